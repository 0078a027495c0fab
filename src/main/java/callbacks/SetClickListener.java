/*
 * Starts SetCardActivity from the player it holds each time the view it is set on is clicked; the
 * player itself is not finished.
 */
package callbacks;

import android.content.Intent;
import android.view.View;

import solrelio.ringtonemaker.cutter.caller.Activity.Player;
import solrelio.ringtonemaker.cutter.caller.SolreLio.Activity.SetCardActivity;

/**
 * The set entry of the player: opens the set-card screen.
 */
public class SetClickListener implements View.OnClickListener {
    public final Player player;

    public SetClickListener(Player player) {
        this.player = player;
    }

    @Override
    public void onClick(View v) {
        player.startActivity(new Intent(player, SetCardActivity.class));
    }
}
