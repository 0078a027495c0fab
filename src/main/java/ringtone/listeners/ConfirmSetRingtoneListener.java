/*
 * Yes button of the set-ringtone dialog: it applies the player's audio path as the default
 * ringtone, then closes the dialog.
 */
package ringtone.listeners;

import android.app.Dialog;
import android.view.View;

/**
 * ConfirmSetRingtoneListener - OnClickListener for the confirm button
 */
public class ConfirmSetRingtoneListener implements View.OnClickListener
{
    public final SetRingtoneDialogListener owner;
    public final Dialog dialog;

    public ConfirmSetRingtoneListener(SetRingtoneDialogListener setRingtoneDialogListener, Dialog dialog) {
        this.owner = setRingtoneDialogListener;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The path is read from the owner's Player2 at click time, not when the dialog was built.
        owner.player.setAsDefaultRingtone(owner.player.audioUrl);
        dialog.dismiss();
    }
}
