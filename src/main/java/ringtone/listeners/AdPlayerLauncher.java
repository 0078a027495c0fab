/*
 * Interstitial ad listener that carries the saved ringtone's path past the ad. When the ad closes,
 * it requests the next ad, opens Player2 with the path under "audiourl" and finishes the
 * CreateRingtone screen. A failed load only requests another ad and opens nothing.
 */
package ringtone.listeners;

import android.content.Intent;
import android.util.Log;

import ads.AdListener;
import config.AdConfigProvider;
import solrelio.ringtonemaker.cutter.caller.Activity.SplashActivity;
import solrelio.ringtonemaker.cutter.caller.NameRingTone.CreateRingtone;
import solrelio.ringtonemaker.cutter.caller.NameRingTone.Player2;

public class AdPlayerLauncher extends AdListener
{
    public final CreateRingtone ringtone;
    /**
     * Path handed to Player2; it is not read until the ad closes.
     */
    public final String audioUrl;

    public AdPlayerLauncher(final CreateRingtone ringtone, String audioUrl) {
        this.ringtone = ringtone;
        this.audioUrl = audioUrl;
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
        Intent intent=new Intent(ringtone, Player2.class);
        intent.putExtra("audiourl",audioUrl);
        ringtone.startActivity(intent);
        // Finishing after startActivity takes the editor off the back stack, so Back from the
        // player does not return to it.
        ringtone.finish();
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
