package listeners;

import android.app.ProgressDialog;

import soundfile.SoundFile;
import solrelio.ringtonemaker.cutter.caller.MP3Cutter.Crop_cutteraudio_activity;

public class SaveProgressDialogListener implements SoundFile.ProgressListener {

    public final Crop_cutteraudio_activity activity;

    public SaveProgressDialogListener(Crop_cutteraudio_activity crop_cutteraudio_activity) {
        this.activity = crop_cutteraudio_activity;
    }

    @Override
    public boolean reportProgress(double d) {
        long savesInMillisecond = System.currentTimeMillis();
        // Updates at most once every 100 ms so frequent reports do not flood the dialog.
        if (savesInMillisecond - Crop_cutteraudio_activity.getLastProgressTime(this.activity) > 100) {
            ProgressDialog PrgDialog = Crop_cutteraudio_activity.getProgressDialog(this.activity);
            int savesInProg = Crop_cutteraudio_activity.getProgressDialog(this.activity).getMax();
            double ProgressDripValue = savesInProg;
            // The fraction scales the dialog max: max 100 and d 0.42 give 42.
            PrgDialog.setProgress((int) (ProgressDripValue * d));
            Crop_cutteraudio_activity.setLastProgressTime(this.activity, savesInMillisecond);
        }
        // Returns false once the dialog is cancelled, which asks the reader to stop.
        return Crop_cutteraudio_activity.isProgressRunning(this.activity);
    }
}
