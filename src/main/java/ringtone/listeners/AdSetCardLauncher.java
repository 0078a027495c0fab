/*
 * Interstitial ad listener used by SetCardClickListener. When the ad closes, it requests the next
 * ad on the shared SplashActivity helper and opens SetCardActivity from the owner's Player2
 * screen. A failed load only requests another ad.
 */
package ringtone.listeners;

import android.content.Intent;
import android.util.Log;

import ads.AdListener;
import config.AdConfigProvider;
import solrelio.ringtonemaker.cutter.caller.Activity.SplashActivity;
import solrelio.ringtonemaker.cutter.caller.SolreLio.Activity.SetCardActivity;

/**
 * Opens the card screen once the interstitial ad is closed.
 */

public class AdSetCardLauncher extends AdListener
{
    /**
     * Supplies the Player2 activity used as the Intent context.
     */
    public final  SetCardClickListener owner;

  public AdSetCardLauncher(final SetCardClickListener owner) {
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
        SplashActivity.interstitialAd.delegate.loadAd(AdConfigProvider.build().request);
        // Player2 is not finished here, so Back from the card screen returns to the player.
        owner.player.startActivity(new Intent(owner.player, SetCardActivity.class));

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
