/*
 * Dialog button handler that passes the delete action to the creation activity. The button index
 * is not checked, so it acts the same for any button it is attached to.
 */
package app.callbacks;

import android.content.DialogInterface;

import solrelio.ringtonemaker.cutter.caller.Activity.MyCreation;

public class DeleteRingtoneDialogListener implements DialogInterface.OnClickListener {

        public final MyCreation activity;

        public DeleteRingtoneDialogListener(MyCreation myCreation) {
            this.activity = myCreation;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            this.activity.deleteRingtone();
        }
}
