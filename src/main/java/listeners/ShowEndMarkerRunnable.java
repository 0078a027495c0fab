/*
 * Makes the crop screen's end marker visible through showEndMarker(true) and sets its alpha to
 * 255, the top of the integer alpha range, so it draws fully opaque.
 */
package listeners;

import solrelio.ringtonemaker.cutter.caller.MP3Cutter.Crop_cutteraudio_activity;

public class ShowEndMarkerRunnable implements Runnable {

    public final Crop_cutteraudio_activity activity;

    public ShowEndMarkerRunnable(Crop_cutteraudio_activity crop_cutteraudio_activity) {
        this.activity = crop_cutteraudio_activity;
    }

    public void run() {
        Crop_cutteraudio_activity.showEndMarker(this.activity, true);
        Crop_cutteraudio_activity.getEndMarker(this.activity).setAlpha(255);
    }
}
