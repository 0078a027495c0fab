/*
 * Posted by SaveAudioThread after a successful write. On the handler thread it passes the thread's
 * title, with the output path, file and duration, to onSaveComplete.
 */
package listeners;

import java.io.File;

import solrelio.ringtonemaker.cutter.caller.MP3Cutter.Crop_cutteraudio_activity;

public class SaveSuccessRunnable implements Runnable {
    public final SaveAudioThread saveThread;
    public final String outPath;
    public final File outFile;
    public final int duration;
    public SaveSuccessRunnable(SaveAudioThread saveAudioThread, String outPath, File outFile, int duration) {
        this.saveThread = saveAudioThread;
        this.outPath = outPath;
        this.outFile = outFile;
        this.duration = duration;
    }

    public void run() {
        Crop_cutteraudio_activity.onSaveComplete(this.saveThread.activity, this.saveThread.title, this.outPath, this.outFile, this.duration);
    }
}
