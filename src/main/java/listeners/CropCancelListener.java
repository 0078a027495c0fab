/*
 * When the progress dialog is canceled, passes false to the crop activity's setProgressRunning,
 * the state that LoadAudioThread and SaveProgressDialogListener read back through
 * isProgressRunning.
 */
package listeners;

import android.content.DialogInterface;

import solrelio.ringtonemaker.cutter.caller.MP3Cutter.Crop_cutteraudio_activity;

public class CropCancelListener implements DialogInterface.OnCancelListener {

    public final Crop_cutteraudio_activity activity;

    public CropCancelListener(Crop_cutteraudio_activity crop_cutteraudio_activity) {
        this.activity = crop_cutteraudio_activity;
    }

    public void onCancel(DialogInterface dialogInterface) {
        Crop_cutteraudio_activity.setProgressRunning(this.activity, false);
    }
}
