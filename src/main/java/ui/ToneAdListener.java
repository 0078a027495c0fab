/*
 * Ad callbacks for the interstitial shown from the ringtone dialog's back button. On close they
 * preload the next ad into SplashActivity.interstitialAd and open BackActivity with isBack true. A
 * load failure only requests again. The other callbacks are empty.
 */
package ui;

import android.content.Intent;
import android.util.Log;

import ads.AdListener;
import config.AdConfigProvider;
import solrelio.ringtonemaker.cutter.caller.Activity.BackActivity;
import solrelio.ringtonemaker.cutter.caller.Activity.SplashActivity;

public class ToneAdListener extends AdListener
{
    public final ToneDialogClickListener parentListener;

    public ToneAdListener(ToneDialogClickListener parentListener)
    {
        this.parentListener = parentListener;
    }

    @Override
    public void onAdLoaded()
    {
        // Only logs at error level when the ad loads.
        Log.e("onAdLoaded: ", "Admopb ad ;load");
    }

    @Override
    public void onAdStarted()
    {

    }

    @Override
    public void onAdClosed()
    {
        // preload the next interstitial before moving on
        SplashActivity.interstitialAd.delegate.loadAd(AdConfigProvider.build().request);
        // Reaches the activity through ToneDialogClickListener, then RingtoneItemClickListener,
        // then its adapter. The ringtone dialog is not dismissed here.
        parentListener.parentListener.adapter.activity.startActivity(new Intent(parentListener.parentListener.adapter.activity, BackActivity.class).putExtra("isBack", true));
    }

    @Override
    public void onAdDismissed()
    {

    }

    @Override
    public void onAdFailedToLoad(int errorCode)
    {
        // Retries loading without navigating, so the user stays where the ad failed.
        SplashActivity.interstitialAd.delegate.loadAd(AdConfigProvider.build().request);

    }

    @Override
    public void onAdClicked()
    {

    }
}
