package callbacks;

import android.app.Dialog;
import android.view.View;

/**
 * No of the set-ringtone dialog: closes it.
 */
public class CancelDialogListener implements View.OnClickListener {
    public final Dialog dialog;

    public CancelDialogListener(SetRingtoneClickListener owner, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
