/*
 * Closes the Player2 activity on click; nothing else, such as playback, is stopped here first.
 */
package ringtone.listeners;

import android.view.View;

import solrelio.ringtonemaker.cutter.caller.NameRingTone.Player2;

/**
 * FinishClickListener - OnClickListener that closes the activity
 */
public class FinishClickListener implements View.OnClickListener
{
    public final Player2 player;

    public FinishClickListener(Player2 player) {
        this.player = player;
    }

    @Override
    public void onClick(View v) {
        player.finish();
    }
}
