package callbacks;

import android.content.Intent;
import android.view.View;

import solrelio.ringtonemaker.cutter.caller.Activity.Player;
import solrelio.ringtonemaker.cutter.caller.NameRingTone.CreateRingtone;

/**
 * The name entry of the player: opens the name ringtone maker.
 */
public class NameClickListener implements View.OnClickListener {
    public final Player player;

    public NameClickListener(Player player) {
        this.player = player;
    }

    @Override
    public void onClick(View v) {
        player.startActivity(new Intent(player, CreateRingtone.class));
    }
}
