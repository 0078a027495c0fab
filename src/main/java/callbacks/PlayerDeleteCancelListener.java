package callbacks;

import android.content.DialogInterface;

import solrelio.ringtonemaker.cutter.caller.Activity.Player;

/**
 * Cancel of the delete confirmation; the dialog closes by itself.
 */
public class PlayerDeleteCancelListener implements DialogInterface.OnClickListener {
    public PlayerDeleteCancelListener(Player player) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
