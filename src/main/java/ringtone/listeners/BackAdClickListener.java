/*
 * Click handler on the CreateRingtone screen that opens BackActivity, showing the shared
 * interstitial first when one is ready. With an ad ready, AdBackLauncher opens BackActivity only
 * after the ad closes. Otherwise the helper is rebuilt, a load is started and BackActivity opens
 * at once.
 */
package ringtone.listeners;

import android.content.Intent;
import android.view.View;

import ads.AdHelper;
import config.AdConfigProvider;
import solrelio.ringtonemaker.cutter.caller.Activity.BackActivity;
import solrelio.ringtonemaker.cutter.caller.Activity.SplashActivity;
import solrelio.ringtonemaker.cutter.caller.NameRingTone.CreateRingtone;
import common.AppUtils;

public class BackAdClickListener implements View.OnClickListener
{
    public final CreateRingtone ringtone;

    public BackAdClickListener(CreateRingtone ringtone)
    {
        this.ringtone = ringtone;
    }

    @Override
    public void onClick(View v) {
        if (SplashActivity.interstitialAd!=null && SplashActivity.interstitialAd.isLoaded())
        {
            SplashActivity.interstitialAd.setAdListener(new AdBackLauncher(BackAdClickListener.this));
            SplashActivity.interstitialAd.delegate.show();
        }
        else
        {
            // A helper that exists but is not loaded is replaced, not reused, and it is built on
            // the application context.
            SplashActivity.interstitialAd = new AdHelper(ringtone.getApplicationContext());
            SplashActivity.interstitialAd.setAdUnitId(AppUtils.adMobInterstitial);
            SplashActivity.interstitialAd.delegate.loadAd(AdConfigProvider.build().request);
            ringtone.startActivity(new Intent(ringtone, BackActivity.class).putExtra("isBack",true));
        }
    }
}
