/*
 * Zooms the crop screen's waveform out, then invalidates the waveform view and both markers, so
 * all three redraw at the new zoom level.
 */
package listeners;

import android.view.View;

import solrelio.ringtonemaker.cutter.caller.MP3Cutter.Crop_cutteraudio_activity;

public class ZoomOutClickListener implements View.OnClickListener {

    public final Crop_cutteraudio_activity activity;

    public ZoomOutClickListener(Crop_cutteraudio_activity crop_cutteraudio_activity) {
        this.activity = crop_cutteraudio_activity;
    }

    public void onClick(View view) {
        this.activity.zoomOut();
        Crop_cutteraudio_activity.getWaveformView(this.activity).invalidate();
        Crop_cutteraudio_activity.getEndMarker(this.activity).invalidate();
        Crop_cutteraudio_activity.getStartMarker(this.activity).invalidate();
    }
}
