/*
 * Writes the chosen range of the loaded sound to a file off the UI thread, then reads the new file
 * back with SoundFile.create, using a listener that always continues. Success posts
 * SaveSuccessRunnable and any exception posts SaveErrorRunnable, both on the activity's handler.
 */
package listeners;

import java.io.File;

import soundfile.SoundFile;
import solrelio.ringtonemaker.cutter.caller.MP3Cutter.Crop_cutteraudio_activity;
import solrelio.ringtonemaker.cutter.caller.R;

public class SaveAudioThread extends Thread {


    public final String outPath;
    public final int startTime;
    public final int endTime;
    public final int duration;
    public final CharSequence title;
    public final Crop_cutteraudio_activity activity;

    public SaveAudioThread(Crop_cutteraudio_activity crop_cutteraudio_activity,  String outPath, int start, int end, int duration, CharSequence title) {
        super();
        this.activity = crop_cutteraudio_activity;
        this.outPath = outPath;
        this.startTime = start;
        this.endTime = end;
        this.duration = duration;
        this.title = title;
    }

    @Override
    public void run() {
        File outFile = new File(this.outPath);
        try {
            // The third argument is a length, not an end: start 1200 and end 3000 give 1800.
            Crop_cutteraudio_activity.getSoundFile(activity).writeFile(outFile, this.startTime, this.endTime - this.startTime);
            SoundFile.create(this.outPath, new SaveAudioThread.SaveProgressListener());
            Crop_cutteraudio_activity.getHandler(activity).post(new SaveSuccessRunnable(this, this.outPath, outFile, this.duration));
        } catch (Exception e) {
            CharSequence errMsg;
            Exception finalError;
            // Only this exact exception message maps to no_space_error, and in that case no
            // exception is passed on. Every other failure, including one from reading the file
            // back, gives write_error with the exception attached.
            if ("No space left on device".equals(e.getMessage())) {
                errMsg = activity.getResources().getText(R.string.no_space_error);
                finalError = null;
            } else {
                errMsg = activity.getResources().getText(R.string.write_error);
                finalError = e;
            }

            Crop_cutteraudio_activity.getHandler(activity).post(new SaveErrorRunnable(this, errMsg, finalError));
        }
    }
    class SaveProgressListener implements SoundFile.ProgressListener {
        @Override
        public boolean reportProgress(double done) {
            return true;
        }
    }
}
