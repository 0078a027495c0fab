/*
 * Back-button handler for the ringtone dialog that puts an interstitial in front of BackActivity.
 * A loaded shared ad is shown, and ToneAdListener navigates when it closes. Otherwise a new
 * AdHelper replaces the shared one, starts loading for next time, and BackActivity opens at once
 * with isBack true.
 */
package ui;

import android.content.Intent;
import android.view.View;

import solrelio.ringtonemaker.cutter.caller.Activity.BackActivity;
import solrelio.ringtonemaker.cutter.caller.Activity.SplashActivity;
import ads.AdHelper;
import config.AdConfigProvider;
import common.AppUtils;

public class ToneDialogClickListener implements View.OnClickListener
{
    public final RingtoneItemClickListener parentListener;

    public ToneDialogClickListener(RingtoneItemClickListener parentListener)
    {
        this.parentListener = parentListener;
    }

    @Override
    public void onClick(View v)
    {
        // Checking for null first keeps a missing ad on the else branch instead of throwing.
        if (SplashActivity.interstitialAd != null && SplashActivity.interstitialAd.isLoaded()) {

            SplashActivity.interstitialAd.setAdListener(new ToneAdListener(this));
            SplashActivity.interstitialAd.delegate.show();

        }else {

            // no ad ready: set up a new one and continue right away
            SplashActivity.interstitialAd = new AdHelper(parentListener.adapter.activity.getApplicationContext());
            // The instance was just stored in the static field, so other listeners reading
            // SplashActivity.interstitialAd now see this one.
            SplashActivity.interstitialAd.setAdUnitId(AppUtils.adMobInterstitial);
            SplashActivity.interstitialAd.delegate.loadAd(AdConfigProvider.build().request);
            // Starts immediately, without waiting for the load requested above.
            parentListener.adapter.activity.startActivity(new Intent(parentListener.adapter.activity, BackActivity.class).putExtra("isBack", true));

        }
    }
}
