/*
 * Makes the crop screen's start marker visible through showStartMarker(true) and sets its alpha to
 * 255, the top of the integer alpha range, so it draws fully opaque.
 */
package listeners;

import solrelio.ringtonemaker.cutter.caller.MP3Cutter.Crop_cutteraudio_activity;

public class ShowStartMarkerRunnable implements Runnable {

    public final Crop_cutteraudio_activity activity;

    public ShowStartMarkerRunnable(Crop_cutteraudio_activity crop_cutteraudio_activity) {
        this.activity = crop_cutteraudio_activity;
    }

    public void run() {
        Crop_cutteraudio_activity.showStartMarker(this.activity, true);
        Crop_cutteraudio_activity.getStartMarker(this.activity).setAlpha(255);
    }
}
