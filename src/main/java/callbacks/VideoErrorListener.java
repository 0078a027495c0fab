package callbacks;

import android.media.MediaPlayer;

import solrelio.ringtonemaker.cutter.caller.Activity.Player;

/**
 * Playback errors are taken as handled, so no system error dialog shows.
 */
public class VideoErrorListener implements MediaPlayer.OnErrorListener {
    public VideoErrorListener(Player player) {
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        return true;
    }
}
