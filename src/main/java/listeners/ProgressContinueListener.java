/*
 * SoundFile progress listener whose reportProgress always answers true, whatever the fraction, and
 * which keeps no reference to the crop activity.
 */
package listeners;

import soundfile.SoundFile;
import solrelio.ringtonemaker.cutter.caller.MP3Cutter.Crop_cutteraudio_activity;

public class ProgressContinueListener implements SoundFile.ProgressListener {
    @Override
    public boolean reportProgress(double fraction) {
        return true;
    }

    public ProgressContinueListener(Crop_cutteraudio_activity crop_cutteraudio_activity) {

    }
}
