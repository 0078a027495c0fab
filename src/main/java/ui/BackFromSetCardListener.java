/*
 * Back-button handler for the set-card screen that puts an interstitial in front of going to
 * BackActivity. If the shared ad in SplashActivity is loaded, it is shown and
 * BackFromSetCardAdListener navigates when the ad closes. Otherwise a new ad is created and starts
 * loading for next time, and the user moves on at once.
 */
package ui;

import android.content.Intent;
import android.view.View;

import solrelio.ringtonemaker.cutter.caller.Activity.BackActivity;
import solrelio.ringtonemaker.cutter.caller.Activity.SplashActivity;
import solrelio.ringtonemaker.cutter.caller.SolreLio.Activity.SetCardActivity;
import ads.AdHelper;
import config.AdConfigProvider;
import common.AppUtils;

public class BackFromSetCardListener implements View.OnClickListener {
    public final SetCardActivity activity;

    public BackFromSetCardListener(SetCardActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        // The null check runs first, so a missing ad takes the else branch instead of throwing.
        if (SplashActivity.interstitialAd != null && SplashActivity.interstitialAd.isLoaded()) {

            SplashActivity.interstitialAd.setAdListener(new BackFromSetCardAdListener(this));
            SplashActivity.interstitialAd.delegate.show();

        }else {

            // no ad ready: set up a new one and continue right away
            SplashActivity.interstitialAd = new AdHelper(activity.getApplicationContext());
            // SplashActivity.interstitialAd is static and shared with the other back and tone
            // listeners, so this new instance is the one they check next.
            SplashActivity.interstitialAd.setAdUnitId(AppUtils.adMobInterstitial);
            SplashActivity.interstitialAd.delegate.loadAd(AdConfigProvider.build().request);
            // Navigation does not wait for the load started just above.
            activity.startActivity(new Intent(activity, BackActivity.class).putExtra("isBack", true));

        }
    }
}
