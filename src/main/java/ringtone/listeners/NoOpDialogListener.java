/*
 * Dialog click listener with an empty body that ignores its Player2 argument, so a button wired to
 * it does nothing beyond what the dialog itself does.
 */
package ringtone.listeners;

import android.content.DialogInterface;

import solrelio.ringtonemaker.cutter.caller.NameRingTone.Player2;

/**
 * NoOpDialogListener - dialog click listener that does nothing
 */
public class NoOpDialogListener implements DialogInterface.OnClickListener{

    public NoOpDialogListener(Player2 player2) {

    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
