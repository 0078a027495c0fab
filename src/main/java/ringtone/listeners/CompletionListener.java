package ringtone.listeners;

import android.media.MediaPlayer;
import android.view.View;

import solrelio.ringtonemaker.cutter.caller.NameRingTone.Player2;
import solrelio.ringtonemaker.cutter.caller.R;

/**
 * Resets the player controls when playback ends.
 */
public class CompletionListener implements MediaPlayer.OnCompletionListener
{
    public final Player2 player;

    public CompletionListener(Player2 player) {
        this.player = player;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        player.videoView.setVisibility(View.GONE);
        player. playButton.setBackgroundResource(R.drawable.ic_play);
        // Rewinding to 0 matches the reset bar, because play seeks to the bar's progress.
        player.videoView.seekTo(0);
        player. progressBar.setProgress(0);
        player.currentTimeText.setText("00:00");
        // Stops the polling runnable from reposting. With isPlaying false, the next play-button
        // press takes the start branch.
        player.handler.removeCallbacks(player.progressUpdater);
        player.isPlaying = false;
    }
}
