package ringtone.listeners;

import android.view.View;

import solrelio.ringtonemaker.cutter.caller.NameRingTone.Player2;

/**
 * Hands the click to the player's delete confirmation.
 */
public class ActionClickListener implements View.OnClickListener {
  public final Player2 player;

  public ActionClickListener(Player2 player) {
    this.player = player;
  }

  @Override
  public void onClick(View v) {
    // This listener holds no state; every click goes straight to the player's confirmDelete().
    player.confirmDelete();
  }
}
