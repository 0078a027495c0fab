package callbacks;

import android.app.Dialog;
import android.view.View;

import solrelio.ringtonemaker.cutter.caller.Activity.MyCreation;

/**
 * OK of the set-ringtone dialog: sets the selected row as the default ringtone, then closes the
 * dialog.
 */
public class DefaultRingtoneYesListener implements View.OnClickListener {
    public final MyCreation activity;
    public final Dialog dialog;

    public DefaultRingtoneYesListener(MyCreation myCreation, Dialog dialog) {
        this.activity = myCreation;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        MyCreation.setAsDefaultRingtone(this.activity);
        this.dialog.dismiss();
    }
}
