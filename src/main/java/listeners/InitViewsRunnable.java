/*
 * Wraps the crop activity's static initViews in a Runnable, so view setup can be posted to a
 * handler or run later.
 */
package listeners;

import solrelio.ringtonemaker.cutter.caller.MP3Cutter.Crop_cutteraudio_activity;

public class InitViewsRunnable implements Runnable {
    public final Crop_cutteraudio_activity activity;

    public InitViewsRunnable(Crop_cutteraudio_activity crop_cutteraudio_activity) {
        this.activity = crop_cutteraudio_activity;
    }

    public void run() {
        Crop_cutteraudio_activity.initViews(this.activity);
    }
}
