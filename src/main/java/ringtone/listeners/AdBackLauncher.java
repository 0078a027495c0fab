/*
 * Listener for the shared interstitial ad, installed by BackAdClickListener just before the ad is
 * shown. When the ad closes, it requests the next ad and then opens BackActivity with "isBack" set
 * to true. A failed load only requests another ad, so nothing opens from this listener in that
 * case.
 */
package ringtone.listeners;

import android.content.Intent;
import android.util.Log;

import ads.AdListener;
import config.AdConfigProvider;
import solrelio.ringtonemaker.cutter.caller.Activity.BackActivity;
import solrelio.ringtonemaker.cutter.caller.Activity.SplashActivity;

public class AdBackLauncher extends AdListener
{
    /**
     * Its CreateRingtone activity is the context that starts BackActivity.
     */
    public final BackAdClickListener owner;

    public AdBackLauncher(final BackAdClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onAdLoaded() {
        Log.e("onAdLoaded: ","Admopb ad ;load");
    }

    @Override
    public void onAdImpression() {

    }

    @Override
    public void onAdClosed() {
        // The next request goes on the same shared helper, so a later click can find an ad ready.
        SplashActivity.interstitialAd.delegate.loadAd(AdConfigProvider.build().request);
        owner.ringtone.startActivity(new Intent(owner.ringtone, BackActivity.class).putExtra("isBack",true));
    }

    @Override
    public void onAdOpened() {

    }

    @Override
    public void onAdClicked() {

    }

    @Override
    public void onAdFailedToLoad(int errorCode) {

        SplashActivity.interstitialAd.delegate.loadAd(AdConfigProvider.build().request);
    }

}
