/*
 * Dialog button handler for the creation screen whose onClick takes no action, so pressing the
 * button causes no change from this listener.
 */
package app.callbacks;

import android.content.DialogInterface;

import solrelio.ringtonemaker.cutter.caller.Activity.MyCreation;

public class CancelDialogClickListener implements DialogInterface.OnClickListener {


        public CancelDialogClickListener(MyCreation myCreation) {
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
        }
}
