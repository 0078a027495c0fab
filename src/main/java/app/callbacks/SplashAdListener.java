/*
 * Interstitial ad callbacks for the splash screen. When the ad closes, the shared interstitial is
 * reloaded, the main activity opens and the splash finishes, so back does not return to it. A
 * failed load only requests a new ad.
 */
package app.callbacks;

import android.content.Intent;
import android.util.Log;

import config.AdConfigProvider;

import solrelio.ringtonemaker.cutter.caller.Activity.MainActivity;
import solrelio.ringtonemaker.cutter.caller.Activity.SplashActivity;

public class SplashAdListener extends ads.AdListener {

    public final SplashActivity activity;

    public SplashAdListener(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public void onAdLoaded() {
        Log.e("onAdLoaded: ", "Admopb ad ;load");
    }

    @Override
    public void onAdImpression() {
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        SplashActivity.interstitialAd.delegate.loadAd(AdConfigProvider.build().request);

    }

    @Override
    public void onAdOpened() {
    }

    @Override
    public void onAdClicked() {
    }

    @Override
    public void onAdClosed() {
        // Reloaded first because the main screen's ad listeners use this same shared interstitial.
        SplashActivity.interstitialAd.delegate.loadAd(AdConfigProvider.build().request);

        this.activity.startActivity(new Intent(this.activity, MainActivity.class));
        this.activity.finish();
    }
}
