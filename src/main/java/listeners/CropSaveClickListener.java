/*
 * Handles the save tap on the crop screen: it makes sure the output directory exists, halts any
 * playing preview, and opens the save dialog only once an audio file has been loaded.
 */
package listeners;

import android.view.View;
import android.widget.Toast;

import helpers.StoragePaths;
import solrelio.ringtonemaker.cutter.caller.MP3Cutter.Crop_cutteraudio_activity;

public class CropSaveClickListener implements View.OnClickListener {

    public final Crop_cutteraudio_activity activity;

    public CropSaveClickListener(Crop_cutteraudio_activity crop_cutteraudio_activity) {
        this.activity = crop_cutteraudio_activity;
    }

    public void onClick(View view) {
        StoragePaths.outputDir.mkdir();
        StoragePaths.outputDir.mkdirs();
        // Playback is stopped before the sound-file check, so it happens whether or not a file is
        // loaded.
        if (Crop_cutteraudio_activity.isPlaying(this.activity)) {
            Crop_cutteraudio_activity.stopPlayback(this.activity);
        }
        // With no loaded sound file the user gets a toast, and the save dialog never opens.
        if (Crop_cutteraudio_activity.getSoundFile(this.activity) == null) {
            Toast.makeText(this.activity.context, "Please Select Audio", Toast.LENGTH_SHORT).show();
            return;
        }
        Crop_cutteraudio_activity.showSaveDialog(this.activity);
    }
}
