/*
 * Progress listener that moves the crop activity's progress dialog as a sound file is processed.
 * It updates the dialog at most once per 100 ms and answers each report with the activity's
 * isProgressRunning state.
 */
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
    public boolean reportProgress(double fraction) {
        long now = System.currentTimeMillis();
        // Throttle: with the last update at 1000 ms, a report at 1050 is skipped, while one at
        // 1101 updates the dialog and records 1101.
        if (now - Crop_cutteraudio_activity.getLastProgressTime(this.activity) > 100) {
            ProgressDialog progressDialog = Crop_cutteraudio_activity.getProgressDialog(this.activity);
            // The fraction scales the dialog max: max 100 and fraction 0.42 give 42.
            progressDialog.setProgress((int) (progressDialog.getMax() * fraction));
            Crop_cutteraudio_activity.setLastProgressTime(this.activity, now);
        }
        return Crop_cutteraudio_activity.isProgressRunning(this.activity);
    }
}
