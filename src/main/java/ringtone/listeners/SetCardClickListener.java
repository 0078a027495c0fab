/*
 * Opens SetCardActivity from the Player2 screen, showing the shared interstitial first when it is
 * ready. With an ad ready, AdSetCardLauncher opens the screen after the ad closes. Otherwise a new
 * helper is made with the interstitial unit id, a load begins and the card screen opens at once.
 */
package ringtone.listeners;

import android.content.Intent;
import android.view.View;

import ads.AdHelper;
import config.AdConfigProvider;
import solrelio.ringtonemaker.cutter.caller.Activity.SplashActivity;
import solrelio.ringtonemaker.cutter.caller.NameRingTone.Player2;
import solrelio.ringtonemaker.cutter.caller.SolreLio.Activity.SetCardActivity;
import common.AppUtils;

public class SetCardClickListener implements View.OnClickListener
{
    public final Player2 player;

    public SetCardClickListener(Player2 player)
    {
        this.player = player;
    }

    @Override
    public void onClick(View v) {
        if (SplashActivity.interstitialAd!=null && SplashActivity.interstitialAd.isLoaded())
        {
            SplashActivity.interstitialAd.setAdListener(new AdSetCardLauncher(SetCardClickListener.this));
            SplashActivity.interstitialAd.delegate.show();
        }
        else
        {
            // A helper that exists but is not ready is replaced, not reused.
            SplashActivity.interstitialAd = new AdHelper(player.getApplicationContext());
            SplashActivity.interstitialAd.setAdUnitId(AppUtils.adMobInterstitial);
            SplashActivity.interstitialAd.delegate.loadAd(AdConfigProvider.build().request);
            player.startActivity(new Intent(player, SetCardActivity.class));
        }
    }
}
