/*
 * Keeps the crop screen's start and end time fields in step with the marker positions. Each field
 * is rewritten only when its pixel position differs from the last one written and the user is not
 * editing it. The update timer is posted again 100 ms later on every run.
 */
package listeners;

import android.widget.TextView;

import solrelio.ringtonemaker.cutter.caller.MP3Cutter.Crop_cutteraudio_activity;

public class WaveformRefreshRunnable implements Runnable {
    public final Crop_cutteraudio_activity activity;
    public WaveformRefreshRunnable(Crop_cutteraudio_activity crop_cutteraudio_activity) {
        this.activity = crop_cutteraudio_activity;
    }

    public void run() {
        // Example: a start pixel of 250, a last value of 240 and an unfocused field set the text
        // to formatTime(250) and record 250, so the next run skips it; a focused field is never
        // overwritten.
        if (Crop_cutteraudio_activity.getStartPixel(this.activity) != Crop_cutteraudio_activity.getLastStartPixel(this.activity) && !Crop_cutteraudio_activity.getStartText(this.activity).hasFocus()) {
            TextView startText =  Crop_cutteraudio_activity.getStartText(this.activity);
            int startOffset = Crop_cutteraudio_activity.getStartPixel(this.activity);
            startText.setText(Crop_cutteraudio_activity.formatTime(this.activity, startOffset));
            Crop_cutteraudio_activity.setLastStartPixel(this.activity, Crop_cutteraudio_activity.getStartPixel(this.activity));
        }
          if (Crop_cutteraudio_activity.getEndPixel(this.activity) != Crop_cutteraudio_activity.getLastEndPixel(this.activity) && !Crop_cutteraudio_activity.getEndText(this.activity).hasFocus()) {
            TextView endText =  Crop_cutteraudio_activity.getEndText(this.activity);
            int endPixel = Crop_cutteraudio_activity.getEndPixel(this.activity);
            endText.setText(Crop_cutteraudio_activity.formatTime(this.activity, endPixel));
            Crop_cutteraudio_activity.setLastEndPixel(this.activity, Crop_cutteraudio_activity.getEndPixel(this.activity));
        }
            Crop_cutteraudio_activity.getHandler(this.activity).postDelayed(Crop_cutteraudio_activity.getUpdateTimer(this.activity), 100);
    }
}
