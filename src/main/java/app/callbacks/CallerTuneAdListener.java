/*
 * Interstitial ad callbacks for the caller tune entry in the main activity. When the ad closes,
 * the shared interstitial is reloaded and the caller tune screen opens, but only if the network
 * check passes; otherwise a toast is shown. A failed load just requests a fresh ad.
 */
package app.callbacks;

import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import config.AdConfigProvider;

import solrelio.ringtonemaker.cutter.caller.Activity.MainActivity;
import solrelio.ringtonemaker.cutter.caller.Activity.SplashActivity;
import solrelio.ringtonemaker.cutter.caller.SolreLio.Activity.CallerTuneActivity;

public class CallerTuneAdListener extends ads.AdListener {

    public final MainActivity activity;

    public CallerTuneAdListener(MainActivity mainActivity) {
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
        // Reloading on failure keeps a request pending on the shared SplashActivity interstitial
        // for its next show.
        SplashActivity.interstitialAd.delegate.loadAd(AdConfigProvider.build().request);
    }

    @Override
    public void onAdClosed() {
        SplashActivity.interstitialAd.delegate.loadAd(AdConfigProvider.build().request);

        // The reload above runs either way; only the navigation depends on connectivity.
        if (MainActivity.checkNetwork(this.activity)) {
            this.activity.startActivity(new Intent(this.activity, CallerTuneActivity.class));
        } else {
            Toast.makeText(this.activity, "Please Check your internet Connection.", Toast.LENGTH_SHORT).show();
        }
    }
}
