/*
 * Parses the crop screen's input file off the UI thread with SoundFile.create, stores the result
 * on the activity and dismisses the progress dialog. Follow-up work is posted to the activity's
 * handler: an unsupported-extension error on a null result, LoadCompleteRunnable when loading is
 * still wanted, and ReadFailRunnable when anything throws.
 */
package listeners;

import java.util.Locale;

import soundfile.SoundFile;
import solrelio.ringtonemaker.cutter.caller.MP3Cutter.Crop_cutteraudio_activity;
import solrelio.ringtonemaker.cutter.caller.R;

public class LoadAudioThread extends Thread {


    public final Crop_cutteraudio_activity activity;
    public final SoundFile.ProgressListener callback;


    public LoadAudioThread(Crop_cutteraudio_activity crop_cutteraudio_activity, SoundFile.ProgressListener listener) {
        super();
        this.activity = crop_cutteraudio_activity;
        this.callback = listener;
    }

    public void run() {
        try {
            Crop_cutteraudio_activity.setLoadedSoundFile(this.activity,  SoundFile.create(Crop_cutteraudio_activity.getInputFile(this.activity).getAbsolutePath(), callback));
            if (Crop_cutteraudio_activity.getSoundFile(this.activity) == null) {
                Crop_cutteraudio_activity.getProgressDialog(this.activity).dismiss();
                // The lowercased name is split on dots to find the extension: SONG.MP3 gives
                // [song, mp3], so the message is bad_extension, a space and mp3. A name like song,
                // or song with a trailing dot, gives one element because split drops trailing
                // empty strings, and that gives no_extension_error.
                String[] split = Crop_cutteraudio_activity.getInputFile(this.activity).getName().toLowerCase(Locale.ENGLISH).split("\\.");
                String str = split.length < 2 ? activity.getResources().getString(R.string.no_extension_error) : new StringBuilder(activity.getResources().getString(R.string.bad_extension)).append(" ").append(split[split.length - 1]).toString();
                Crop_cutteraudio_activity.getHandler(activity).post(new UnsupportedExtensionRunnable(this, str));
            } else{
                Crop_cutteraudio_activity.getProgressDialog(this.activity).dismiss();
                // If the progress state was cleared while loading, for example by
                // CropCancelListener, the screen is finished instead of completing the load.
                if (Crop_cutteraudio_activity.isProgressRunning(this.activity)) {
                    Crop_cutteraudio_activity.getHandler(this.activity).post(new LoadAudioThread.LoadCompleteRunnable());
                } else {
                    this.activity.finish();
                }
            }
        } catch (Exception e) {
            Crop_cutteraudio_activity.getProgressDialog(this.activity).dismiss();
            e.printStackTrace();
            Crop_cutteraudio_activity.getHandler(this.activity).post(new ReadFailRunnable(this, e));
        }
    }

    class LoadCompleteRunnable implements Runnable {
        public void run() {
            Crop_cutteraudio_activity.finishLoading(LoadAudioThread.this.activity);
        }
    }
}
