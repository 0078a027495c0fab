/*
 * Holds the player it was made for and finishes that activity on each click, whichever view
 * carries it.
 */
package callbacks;

import android.view.View;

import solrelio.ringtonemaker.cutter.caller.Activity.Player;

/**
 * Back icon of the player: closes it.
 */
public class BackClickListener implements View.OnClickListener {
    public final Player player;

    public BackClickListener(Player player) {
        this.player = player;
    }

    @Override
    public void onClick(View v) {
        player.finish();
    }
}
