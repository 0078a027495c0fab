/*
 * Interstitial ad callbacks for the crop screen. Closing the ad reloads the shared interstitial
 * held by SplashActivity, returns RESULT_OK with result=true to the caller and finishes the crop
 * screen. A load failure only requests a new ad.
 */
package listeners;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import ads.AdListener;
import config.AdConfigProvider;
import solrelio.ringtonemaker.cutter.caller.Activity.SplashActivity;
import solrelio.ringtonemaker.cutter.caller.MP3Cutter.Crop_cutteraudio_activity;

public class CropAdListener extends AdListener {

    public final Crop_cutteraudio_activity activity;

    public CropAdListener(Crop_cutteraudio_activity crop_cutteraudio_activity) {
        this.activity = crop_cutteraudio_activity;
    }

    @Override
    public void onAdClosed() {
        // Requests the next ad right away, so the shared interstitial has one ready for its next
        // showing.
        SplashActivity.interstitialAd.delegate.loadAd(AdConfigProvider.build().request);
        Intent intent = new Intent();
        intent.putExtra("result", true);
        // The caller receives result=true, then this screen closes.
        this.activity.setResult(Activity.RESULT_OK, intent);
        this.activity.finish();
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        // A failed load is retried with a fresh request, and the screen stays open.
        SplashActivity.interstitialAd.delegate.loadAd(AdConfigProvider.build().request);
    }

    @Override
    public void onAdLeftApplication() {
    }

    @Override
    public void onAdLoaded() {
        Log.e("onAdLoaded: ", "Admopb ad ;load");
    }

    @Override
    public void onAdClicked() {
    }

    @Override
    public void onAdOpened() {
    }
}
