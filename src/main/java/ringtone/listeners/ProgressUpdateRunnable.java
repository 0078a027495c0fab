/*
 * Polling step for Player2's progress. While the videoView plays, it copies the position to the
 * bar and the elapsed label, then reposts itself after 500 ms. It stops reposting when the
 * position equals the stored duration or when playback has stopped.
 */
package ringtone.listeners;

import solrelio.ringtonemaker.cutter.caller.NameRingTone.Player2;
import solrelio.ringtonemaker.cutter.caller.R;

/**
 * Keeps the progress bar and elapsed time in step with playback.
 */

public class ProgressUpdateRunnable implements Runnable
{
    public final Player2 player;

    public ProgressUpdateRunnable(Player2 player)
    {
        this.player = player;
    }

    @Override
    public void run() {
        if (player.videoView.isPlaying()) {
            int currentPosition = player.videoView.getCurrentPosition();
            player. progressBar.setProgress(currentPosition);
            player. currentTimeText.setText(Player2.formatTime(currentPosition));

            // The check is exact equality, so a poll that lands just before the end keeps the loop
            // going, and the next poll takes the not-playing branch.
            if (currentPosition == player.duration) {
                player.progressBar.setProgress(0);
                player.  playButton.setBackgroundResource(R.drawable.ic_play);
                player.currentTimeText.setText("00:00");
                player.handler.removeCallbacks(player. progressUpdater);
            } else {
                player. handler.postDelayed(player. progressUpdater, 500);
            }
        } else {
            // Once playback has stopped, the bar and label are filled to the full duration.
            player.progressBar.setProgress(player.duration);
            player. currentTimeText.setText(Player2.formatTime(player.duration));
            player. handler.removeCallbacks(player.progressUpdater);
        }
    }
}
