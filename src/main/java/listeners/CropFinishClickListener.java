/*
 * Finishes the crop activity when the attached view is tapped; nothing is saved and no result is
 * set through setResult here.
 */
package listeners;

import android.view.View;

import solrelio.ringtonemaker.cutter.caller.MP3Cutter.Crop_cutteraudio_activity;

public class CropFinishClickListener implements View.OnClickListener {

    public final Crop_cutteraudio_activity activity;

    public CropFinishClickListener(Crop_cutteraudio_activity crop_cutteraudio_activity) {
        this.activity = crop_cutteraudio_activity;
    }

    public void onClick(View view) {
        this.activity.finish();
    }
}
