/*
 * Only dismisses the dialog passed to it and sets nothing, which makes it the no answer beside
 * DefaultRingtoneYesListener.
 */
package callbacks;

import android.app.Dialog;
import android.view.View;

import solrelio.ringtonemaker.cutter.caller.Activity.MyCreation;

/**
 * Cancel of the set-ringtone dialog: closes it.
 */
public class DefaultRingtoneNoListener implements View.OnClickListener {
    public final Dialog dialog;

    public DefaultRingtoneNoListener(MyCreation myCreation, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
    }
}
