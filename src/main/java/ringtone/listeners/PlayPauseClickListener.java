/*
 * Toggles Player2 playback, keeping the videoView, polling Runnable, button icon and isPlaying
 * flag in step. Pausing cancels progress polling; starting resumes from the progress bar position
 * and schedules the first poll.
 */
package ringtone.listeners;

import android.view.View;

import solrelio.ringtonemaker.cutter.caller.NameRingTone.Player2;
import solrelio.ringtonemaker.cutter.caller.R;

/**
 * Starts/Pauses the player
 */

public class PlayPauseClickListener implements View.OnClickListener
{
    public final Player2 player;

    public PlayPauseClickListener(Player2 player) {
        this.player = player;
    }

    @Override
    public void onClick(View v) {
        // The flag flips after either branch.
        if (player.isPlaying) {
            player.videoView.pause();
            player.handler.removeCallbacks(player.progressUpdater);
            player.playButton.setBackgroundResource(R.drawable.ic_play);
        } else {
            // After playback ends, CompletionListener resets the bar to 0, so a finished clip
            // restarts from the beginning.
            player.videoView.seekTo(player.progressBar.getProgress());
            player.videoView.start();
            // The first update comes after 500 ms; ProgressUpdateRunnable then reposts itself at
            // the same interval.
            player.handler.postDelayed(player.progressUpdater, 500);
            player.videoView.setVisibility(View.VISIBLE);
            player.playButton.setBackgroundResource(R.drawable.ic_pause);
        }
        player.isPlaying = !player.isPlaying;
    }

}
