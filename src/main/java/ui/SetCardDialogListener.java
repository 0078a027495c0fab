/*
 * Card-button handler in the ringtone dialog that puts an interstitial in front of
 * SetCardActivity. A loaded shared ad is shown, and SetCardAdListener finishes the step when it
 * closes. Otherwise a fresh ad starts loading and the activity opens at once. On either path the
 * ringtone dialog is dismissed right after SetCardActivity starts, on the ad path only once the ad
 * closes.
 */
package ui;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import ads.AdHelper;
import config.AdConfigProvider;
import common.AppUtils;
import solrelio.ringtonemaker.cutter.caller.Activity.SplashActivity;
import solrelio.ringtonemaker.cutter.caller.SolreLio.Activity.SetCardActivity;

public class SetCardDialogListener implements View.OnClickListener
{
    public final RingtoneItemClickListener parentListener;
    public final Dialog dialog;

    public SetCardDialogListener(RingtoneItemClickListener parentListener, Dialog dialog)
    {
        this.parentListener = parentListener;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view)
    {
        // Checking for null first keeps a missing ad on the else branch instead of throwing.
        if (SplashActivity.interstitialAd != null && SplashActivity.interstitialAd.isLoaded()) {

            SplashActivity.interstitialAd.setAdListener(new SetCardAdListener(this));
            SplashActivity.interstitialAd.delegate.show();

        }else {

            // no ad ready: set up a new one and continue right away
            SplashActivity.interstitialAd = new AdHelper(parentListener.adapter.activity.getApplicationContext());
            // The static SplashActivity.interstitialAd is shared with the back and tone listeners,
            // so they will check this new instance next.
            SplashActivity.interstitialAd.setAdUnitId(AppUtils.adMobInterstitial);
            SplashActivity.interstitialAd.delegate.loadAd(AdConfigProvider.build().request);
            parentListener.adapter.activity.startActivity(new Intent(parentListener.adapter.activity, SetCardActivity.class));
            // Dismissing comes after startActivity, matching SetCardAdListener.
            dialog.dismiss();
        }


    }
}
