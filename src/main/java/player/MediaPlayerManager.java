/*
 * Keeps one lazily created manager that owns a MediaPlayer along with the views that control and
 * show it. setDataSource must run before start can do anything: it releases any earlier player and
 * prepares a new one synchronously. The button setters attach click listeners that call start and
 * pause. The seek bar setter sends user drags to seekTo. start posts progressUpdater on a
 * main-looper handler, and that updater polls the position into the time label and seek bar.
 * Completion and reset remove that callback and put the buttons back in the play state.
 */
package player;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import java.util.Locale;

/**
 * The song cutter's one media player, with its play and pause buttons, seek bar and times.
 */
public class MediaPlayerManager implements SeekBar.OnSeekBarChangeListener, MediaPlayer.OnCompletionListener {
    public static final String TAG = "MediaPlayerManager";
    /**
     * Created on the first getInstance call.
     */
    public static MediaPlayerManager instance;

    public MediaPlayer mediaPlayer;
    public View playButton;
    public View pauseButton;
    public SeekBar seekBar;
    public TextView playTimeView;
    public TextView timeText;
    public boolean usingDefaultUi;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Runnable progressUpdater = new ProgressUpdater(this);

    public static MediaPlayerManager getInstance() {
        if (instance == null) {
            instance = new MediaPlayerManager();
        }
        return instance;
    }

    public void setDataSource(Context context, Uri uri) throws Exception {
        // Releasing first means only one native player is held at a time, and any pending progress
        // callback is dropped.
        reset();
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setDataSource(context, uri);
        mediaPlayer.setOnCompletionListener(this);
        // prepare blocks until the source is ready, so getDuration is valid once this returns; a
        // failure propagates to the caller as the declared Exception.
        mediaPlayer.prepare();
    }

    public void setPlayButton(View playButton) {
        this.playButton = playButton;
        playButton.setOnClickListener(new PlayButtonListener(this));
    }

    public void setPauseButton(View pauseButton) {
        this.pauseButton = pauseButton;
        pauseButton.setOnClickListener(new PauseButtonListener(this));
    }

    public void setSeekBar(SeekBar seekBar) {
        this.seekBar = seekBar;
        seekBar.setOnSeekBarChangeListener(this);
    }

    public void setTimeText(TextView timeText) {
        this.timeText = timeText;
        // When a player exists, seekBar must already be set, because it is dereferenced here
        // without a check.
        if (mediaPlayer != null) {
            timeText.setText(formatTime(mediaPlayer.getDuration()));
            // The bar's range is the duration in milliseconds, so its progress values can be
            // passed straight to seekTo.
            seekBar.setMax(mediaPlayer.getDuration());
        }
    }

    public void updatePlayTime(int position) {
        if (playTimeView != null) {
            playTimeView.setText(formatTime(position));
        }
        if (seekBar != null) {
            seekBar.setProgress(position);
        }
    }

    public void start() {
        if (mediaPlayer == null) {
            return;
        }
        mediaPlayer.start();
        showPlaying(true);
        // ProgressUpdater reposts itself every 500 ms only while the player reports playing, so
        // the loop ends by itself after a pause.
        handler.post(progressUpdater);
    }

    public void pause() {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
        // The buttons flip even when nothing was playing, so the UI ends in the play state either
        // way.
        showPlaying(false);
    }

    public void stop() {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
        }
        showPlaying(false);
    }

    /**
     * Releases the player; the next song needs setDataSource again.
     */
    public void reset() {
        // Removed before release, so a queued update cannot read a released player.
        handler.removeCallbacks(progressUpdater);
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        showPlaying(false);
    }

    public void showPlaying(boolean playing) {
        if (playButton != null && pauseButton != null) {
            playButton.setVisibility(playing ? View.GONE : View.VISIBLE);
            pauseButton.setVisibility(playing ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        handler.removeCallbacks(progressUpdater);
        // Only the shown time and the bar go back to 0; the player itself is not seeked here.
        updatePlayTime(0);
        showPlaying(false);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only drags by the user seek. Progress set by updatePlayTime arrives with fromUser false
        // and is ignored, which avoids a seek feedback loop.
        if (fromUser && mediaPlayer != null) {
            mediaPlayer.seekTo(progress);
            updatePlayTime(progress);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    /**
     * Example: 125400 ms is 125 s, shown as 02:05. Minutes are not capped at 59, so 3700000 ms
     * shows 61:40.
     */
    public static String formatTime(int millis) {
        int seconds = millis / 1000;
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
