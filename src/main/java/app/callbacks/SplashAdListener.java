package app.callbacks;

import android.content.Intent;
import android.util.Log;

import helpers.AdConfigProvider;

import solrelio.ringtonemaker.cutter.caller.Activity.MainActivity;
import solrelio.ringtonemaker.cutter.caller.Activity.SplashActivity;

public class SplashAdListener extends Ca.b_2 {

    public final SplashActivity activity;

    public SplashAdListener(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public void d() {
        Log.e("onAdLoaded: ", "Admopb ad ;load");
    }

    @Override
    public void H() {
    }

    @Override
    public void a(int errorCode) {
        // Repeats the setup call from AdConfigSuccessListener with a fresh config. The splash
        // stays open.
        SplashActivity.interstitialAd.a.a(AdConfigProvider.getAdConfig().a);

    }

    @Override
    public void c() {
    }

    @Override
    public void e() {
    }

    @Override
    public void a() {
        // Makes the same call, then opens MainActivity and finishes the splash so Back skips it.
        SplashActivity.interstitialAd.a.a(AdConfigProvider.getAdConfig().a);

        this.activity.startActivity(new Intent(this.activity, MainActivity.class));
        this.activity.finish();
    }
}
