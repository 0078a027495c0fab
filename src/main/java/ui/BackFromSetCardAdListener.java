/*
 * Ad callbacks for leaving the set-card screen through an interstitial. Only close and load
 * failure do anything: both request a new ad into the shared SplashActivity.interstitialAd, and a
 * close then opens BackActivity from the parent's set-card activity.
 */
package ui;

import android.content.Intent;
import android.util.Log;

import ads.AdListener;
import config.AdConfigProvider;
import solrelio.ringtonemaker.cutter.caller.Activity.BackActivity;
import solrelio.ringtonemaker.cutter.caller.Activity.SplashActivity;

public class BackFromSetCardAdListener extends AdListener
{
    public final BackFromSetCardListener parentListener;

    public BackFromSetCardAdListener(BackFromSetCardListener parentListener)
    {
        this.parentListener = parentListener;
    }

    @Override
    public void onAdLoaded()
    {
        // Only logs at error level; nothing else happens on load.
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
        parentListener.activity.startActivity(new Intent(parentListener.activity, BackActivity.class).putExtra("isBack", true));
    }

    @Override
    public void onAdDismissed()
    {

    }

    @Override
    public void onAdFailedToLoad(int errorCode)
    {
        // A failed load only retries. No navigation happens on this path, so the user stays on the
        // set-card screen.
        SplashActivity.interstitialAd.delegate.loadAd(AdConfigProvider.build().request);

    }

    @Override
    public void onAdClicked()
    {

    }
}
