/*
 * Closes the set-ringtone confirmation dialog without setting anything.
 */
package ringtone.listeners;

import android.app.Dialog;
import android.view.View;

/**
 * CancelDialogListener - dismisses the confirmation dialog
 */
public class CancelDialogListener implements View.OnClickListener
{
    public final Dialog dialog;

    /**
     * The owner argument is accepted but not stored; only the dialog is kept.
     */
    public CancelDialogListener(SetRingtoneDialogListener owner, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
