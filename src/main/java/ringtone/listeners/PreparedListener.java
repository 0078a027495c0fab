package ringtone.listeners;

import android.media.MediaPlayer;

import solrelio.ringtonemaker.cutter.caller.NameRingTone.Player2;

/**
 * Sets up the progress bar and time labels once the audio is ready.
 */
public class PreparedListener implements MediaPlayer.OnPreparedListener
{
    public final Player2 player;

    public PreparedListener(Player2 player) {
        this.player = player;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        // The duration in milliseconds becomes the bar's maximum, so all progress values are
        // positions in milliseconds.
        player.duration = player.videoView.getDuration();
        player.progressBar.setMax(player.duration);
        player.currentTimeText.setText("00:00");
        player.totalTimeText.setText(Player2.formatTime(player.duration));
    }
}
