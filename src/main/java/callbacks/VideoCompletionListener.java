package callbacks;

import android.media.MediaPlayer;

import solrelio.ringtonemaker.cutter.caller.Activity.Player;
import solrelio.ringtonemaker.cutter.caller.R;

/**
 * At the end of the file the player goes back to the start, with the play icon showing.
 */
public class VideoCompletionListener implements MediaPlayer.OnCompletionListener {
    public final Player player;

    public VideoCompletionListener(Player player) {
        this.player = player;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        player.playButton.setBackgroundResource(R.drawable.ic_play);
        player.videoView.seekTo(0);
        player.seekBar.setProgress(0);
        player.currentTimeText.setText("00:00");
        player.handler.removeCallbacks(player.progressRunnable);
    }
}
