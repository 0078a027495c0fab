package app.callbacks;

import android.content.Intent;
import android.util.Log;

import helpers.AdConfigProvider;

import solrelio.ringtonemaker.cutter.caller.Activity.MainActivity;
import solrelio.ringtonemaker.cutter.caller.Activity.SplashActivity;
import solrelio.ringtonemaker.cutter.caller.MP3Cutter.SongActivity;

public class SongCutterAdListener extends Ca.b_2 {

    public final MainActivity activity;

    public SongCutterAdListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void d() {
        Log.e("onAdLoaded: ", "Admopb ad ;load");
    }

    @Override
    public void H() {
    }

    @Override
    public void c() {
    }

    @Override
    public void e() {
    }

    @Override
    public void a(int errorCode) {
        // Makes the same call on the shared SplashActivity interstitial with a fresh config. There
        // is no navigation here.
        SplashActivity.interstitialAd.a.a(AdConfigProvider.getAdConfig().a);
    }

    @Override
    public void a() {
        // Makes the same call, then opens SongActivity with no connection check, unlike the
        // caller-tune path. MainActivity stays underneath.
        SplashActivity.interstitialAd.a.a(AdConfigProvider.getAdConfig().a);
        this.activity.startActivity(new Intent(this.activity, SongActivity.class));
    }
}
