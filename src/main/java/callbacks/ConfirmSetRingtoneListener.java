package callbacks;

import android.app.Dialog;
import android.view.View;

/**
 * Yes of the set-ringtone dialog: sets the played file as the default ringtone, then closes the
 * dialog.
 */
public class ConfirmSetRingtoneListener implements View.OnClickListener {
    public final SetRingtoneClickListener owner;
    public final Dialog dialog;

    public ConfirmSetRingtoneListener(SetRingtoneClickListener owner, Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        owner.player.setAsRingtone(owner.player.filePath);
        dialog.dismiss();
    }
}
