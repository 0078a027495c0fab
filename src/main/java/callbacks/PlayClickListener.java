/*
 * Toggles playback of the player's video view and keeps the progress updates and the play/pause
 * icon in step with it.
 */
package callbacks;

import android.view.View;

import solrelio.ringtonemaker.cutter.caller.Activity.Player;
import solrelio.ringtonemaker.cutter.caller.R;

/**
 * Play button of the player: pauses while playing, otherwise plays from the seek bar position.
 */
public class PlayClickListener implements View.OnClickListener {
    public final Player player;

    public PlayClickListener(Player player) {
        this.player = player;
    }

    @Override
    public void onClick(View v) {
        if (player.videoView.isPlaying()) {
            player.videoView.pause();
            // Drops the pending progress update so the seek bar stays at the paused position.
            player.handler.removeCallbacks(player.progressRunnable);
            player.playButton.setBackgroundResource(R.drawable.ic_play);
        } else {
            // Seeks first, so a seek bar dragged while paused sets where playback resumes.
            player.videoView.seekTo(player.seekBar.getProgress());
            player.videoView.start();
            player.handler.postDelayed(player.progressRunnable, 500);
            player.playButton.setBackgroundResource(R.drawable.ic_pause);
        }
    }
}
