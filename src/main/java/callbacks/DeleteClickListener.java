package callbacks;

import android.view.View;

import solrelio.ringtonemaker.cutter.caller.Activity.Player;

/**
 * Delete icon of the player: asks for confirmation first.
 */
public class DeleteClickListener implements View.OnClickListener {
    public final Player player;

    public DeleteClickListener(Player player) {
        this.player = player;
    }

    @Override
    public void onClick(View v) {
        player.showDeleteDialog();
    }
}
