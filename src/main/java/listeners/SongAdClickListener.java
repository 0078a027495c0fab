/*
 * Handles the song screen's ad button. With ads enabled it registers error and closed callbacks on
 * the interstitial and shows it, so either outcome opens BackActivity. With ads disabled it opens
 * BackActivity with isBack true directly.
 */
package listeners;

import android.content.Intent;
import android.view.View;

import common.AppUtils;
import solrelio.ringtonemaker.cutter.caller.Activity.BackActivity;
import solrelio.ringtonemaker.cutter.caller.MP3Cutter.SongActivity;

public class SongAdClickListener implements View.OnClickListener {

    public final SongActivity activity;

    public SongAdClickListener(SongActivity songActivity) {
        this.activity = songActivity;
    }

    public void onClick(View view) {
        if (AppUtils.adsEnabled) {
            // Both callbacks are set before showAd, so they are in place whenever the ad ends or
            // fails.
            SongActivity.getInterstitialAd(this.activity).setOnAdErrorCallback(new BackOnAdErrorListener(this));
            SongActivity.getInterstitialAd(this.activity).setOnAdClosedCallback(new BackOnAdClosedListener(this));
            SongActivity.getInterstitialAd(this.activity).showAd();

        } else {
            SongActivity songActivity = this.activity;
           songActivity.startActivity(new Intent(songActivity, BackActivity.class).putExtra("isBack", true));
        }
    }
}
