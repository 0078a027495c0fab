/*
 * Reschedules itself on the player's handler every 500 ms while the video plays, copying the
 * position into the seek bar and the time text, and stops scheduling once playback ends or pauses.
 */
package callbacks;

import solrelio.ringtonemaker.cutter.caller.Activity.Player;
import solrelio.ringtonemaker.cutter.caller.R;

/**
 * Moves the seek bar and current time along while the player plays, every 500 ms.
 */
public class ProgressRunnable implements Runnable {
    public final Player player;

    public ProgressRunnable(Player player) {
        this.player = player;
    }

    @Override
    public void run() {
        if (player.videoView.isPlaying()) {
            int currentPosition = player.videoView.getCurrentPosition();
            player.seekBar.setProgress(currentPosition);
            player.currentTimeText.setText(Player.formatTime(currentPosition));
            // Only an exact match with the duration set on prepare resets the bar, icon and time
            // and ends the loop; a position short of it keeps polling.
            if (currentPosition == player.duration) {
                player.seekBar.setProgress(0);
                player.playButton.setBackgroundResource(R.drawable.ic_play);
                player.currentTimeText.setText("00:00");
                player.handler.removeCallbacks(player.progressRunnable);
            } else {
                player.handler.postDelayed(player.progressRunnable, 500);
            }
        } else {
            player.handler.removeCallbacks(player.progressRunnable);
        }
    }
}
