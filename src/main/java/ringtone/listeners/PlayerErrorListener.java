/*
 * Returns true for each playback error, marking it as handled, so the completion listener is not
 * invoked for it.
 */
package ringtone.listeners;

import android.media.MediaPlayer;

import solrelio.ringtonemaker.cutter.caller.NameRingTone.Player2;

/**
 * Reports every playback error as handled.
 */
public class PlayerErrorListener implements MediaPlayer.OnErrorListener
{

    public PlayerErrorListener(Player2 player2) {

    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        return true;
    }
}
