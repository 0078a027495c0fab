/*
 * Prepares playback for the crop screen on a background thread. It runs the seek test against the
 * activity's private preferences and stores the result, then builds a MediaPlayer for the input
 * file and hands it to the activity once it is prepared. An IOException releases the player and
 * posts ReadErrorRunnable to the activity's handler.
 */
package listeners;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;

import java.io.IOException;

import helpers.SeekTest;
import solrelio.ringtonemaker.cutter.caller.MP3Cutter.Crop_cutteraudio_activity;

public class MediaLoaderThread extends Thread {

    public final Crop_cutteraudio_activity activity;

    public MediaLoaderThread(Crop_cutteraudio_activity crop_cutteraudio_activity) {
        super();
        this.activity = crop_cutteraudio_activity;
    }

    @Override
    public void run() {
        Crop_cutteraudio_activity.setSeekResult(this.activity, SeekTest.runSeekTest(this.activity.getPreferences(Context.MODE_PRIVATE)));
        System.out.println("Seek test done, creating media player.");
        MediaPlayer player = new MediaPlayer();
        try {
            player.setDataSource(Crop_cutteraudio_activity.getInputFile(this.activity).getAbsolutePath());
            player.setAudioStreamType(AudioManager.STREAM_MUSIC);
            // prepare blocks until the file is ready, which is why it runs on this thread; the
            // player reaches the activity only after it succeeds.
            player.prepare();
            Crop_cutteraudio_activity.setMediaPlayer(this.activity, player);
        } catch (IOException ex) {
            player.release();
            Crop_cutteraudio_activity.getHandler(this.activity).post(new ReadErrorRunnable(this, ex));
        }
    }
}
