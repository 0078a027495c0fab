/*
 * Ad callbacks for the interstitial shown before opening the set-card screen. On close they
 * request the next ad into SplashActivity.interstitialAd, start SetCardActivity from the tune
 * activity, and dismiss the ringtone dialog. On load failure they only request again.
 */
package ui;

import android.content.Intent;
import android.util.Log;

import ads.AdListener;
import config.AdConfigProvider;
import solrelio.ringtonemaker.cutter.caller.Activity.SplashActivity;
import solrelio.ringtonemaker.cutter.caller.SolreLio.Activity.SetCardActivity;

public class SetCardAdListener extends AdListener
{
    public final SetCardDialogListener parentListener;

    public SetCardAdListener(SetCardDialogListener parentListener)
    {
        this.parentListener = parentListener;
    }

    @Override
    public void onAdLoaded()
    {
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
        // Two parent links up, through SetCardDialogListener and RingtoneItemClickListener, to the
        // adapter's activity.
        parentListener.parentListener.adapter.activity.startActivity(new Intent(parentListener.parentListener.adapter.activity, SetCardActivity.class));
        // Dismisses the ringtone dialog after SetCardActivity is started, the same order the no-ad
        // path in SetCardDialogListener uses.
        parentListener.dialog.dismiss();
    }

    @Override
    public void onAdDismissed()
    {

    }

    @Override
    public void onAdFailedToLoad(int errorCode)
    {
        SplashActivity.interstitialAd.delegate.loadAd(AdConfigProvider.build().request);

    }

    @Override
    public void onAdClicked()
    {

    }
}
