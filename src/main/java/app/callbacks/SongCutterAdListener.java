/*
 * Interstitial ad callbacks for the song cutter entry. Closing the ad reloads the shared
 * SplashActivity interstitial and opens the song screen without a network check; a failed load
 * just requests another ad.
 */
package app.callbacks;

import android.content.Intent;
import android.util.Log;

import config.AdConfigProvider;

import solrelio.ringtonemaker.cutter.caller.Activity.MainActivity;
import solrelio.ringtonemaker.cutter.caller.Activity.SplashActivity;
import solrelio.ringtonemaker.cutter.caller.MP3Cutter.SongActivity;

public class SongCutterAdListener extends ads.AdListener {

    public final MainActivity activity;

    public SongCutterAdListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onAdLoaded() {
        Log.e("onAdLoaded: ", "Admopb ad ;load");
    }

    @Override
    public void onAdImpression() {
    }

    @Override
    public void onAdOpened() {
    }

    @Override
    public void onAdClicked() {
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        // Keeps a request pending on the shared ad for its next show; no navigation happens on
        // this path.
        SplashActivity.interstitialAd.delegate.loadAd(AdConfigProvider.build().request);
    }

    @Override
    public void onAdClosed() {
        SplashActivity.interstitialAd.delegate.loadAd(AdConfigProvider.build().request);
        this.activity.startActivity(new Intent(this.activity, SongActivity.class));
    }
}
