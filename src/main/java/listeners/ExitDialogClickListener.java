/*
 * Dialog button handler that finishes the crop activity; the which argument is ignored, so every
 * button wired to it closes the screen.
 */
package listeners;

import android.content.DialogInterface;

import solrelio.ringtonemaker.cutter.caller.MP3Cutter.Crop_cutteraudio_activity;

public class ExitDialogClickListener implements DialogInterface.OnClickListener {

    public final Crop_cutteraudio_activity activity;

    public ExitDialogClickListener(Crop_cutteraudio_activity crop_cutteraudio_activity) {
        this.activity = crop_cutteraudio_activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.activity.finish();
    }
}
