/*
 * When the media player reaches the end of its data, calls the crop activity's stopPlayback. The
 * method is synchronized on this listener instance, so completions delivered through it run one at
 * a time.
 */
package listeners;

import android.media.MediaPlayer;

import solrelio.ringtonemaker.cutter.caller.MP3Cutter.Crop_cutteraudio_activity;

public class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {

    public final Crop_cutteraudio_activity activity;

    public PlaybackCompletionListener(Crop_cutteraudio_activity crop_cutteraudio_activity) {
        this.activity = crop_cutteraudio_activity;
    }

    public synchronized void onCompletion(MediaPlayer mediaPlayer) {
        Crop_cutteraudio_activity.stopPlayback(this.activity);
    }
}
