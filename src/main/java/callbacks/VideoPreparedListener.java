package callbacks;

import android.media.MediaPlayer;

import solrelio.ringtonemaker.cutter.caller.Activity.Player;

/**
 * Once the file is prepared, the seek bar spans its duration and the total time shows.
 */
public class VideoPreparedListener implements MediaPlayer.OnPreparedListener {
    public final Player player;

    public VideoPreparedListener(Player player) {
        this.player = player;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        player.isPrepared = true;
        player.duration = player.videoView.getDuration();
        player.seekBar.setMax(player.duration);
        player.currentTimeText.setText("00:00");
        player.totalTimeText.setText(Player.formatTime(player.duration));
    }
}
