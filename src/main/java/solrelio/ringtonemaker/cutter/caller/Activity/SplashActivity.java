package solrelio.ringtonemaker.cutter.caller.Activity;

import splash.AdsErrorListener;
import splash.AdsRequest;
import splash.AdsSuccessListener;
import splash.SplashAdListener;
import app.callbacks.SplashLaunchTask;

import common.AppUtils;

import ads.AdHelper;

import adsupport.AdConfigProvider;

import network.TimeoutRetryPolicy;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;

import base.BaseActivity;
import base.Helper;

import solrelio.ringtonemaker.cutter.caller.R;

public class SplashActivity extends BaseActivity {
    public static AdHelper interstitialAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // Offline: no ad request is made, and SplashLaunchTask runs after a fixed 3000 ms delay
        // instead.
        if (!isNetworkAvailable()) {
            new Handler().postDelayed(new SplashLaunchTask(this), 3000);
            return;
        }
        AdsRequest adsRequest = new AdsRequest(this, 1, "https://adserver.example/Ad/getAds.php", new AdsSuccessListener(this), new AdsErrorListener(this));
        adsRequest.retryPolicy = new TimeoutRetryPolicy(75000, 1, 1.0f);
        Helper.newRequestQueue(this).add(adsRequest);
    }

    /**
     * With no loaded ad, a new one starts loading into the static field for later use and the app
     * goes straight to MainActivity. Otherwise the loaded ad is shown and SplashAdListener handles
     * what follows.
     */
    public void showInterstitialAd() {
        AdHelper adHelper = interstitialAd;
        if (adHelper == null || !adHelper.isLoaded()) {
            interstitialAd = new AdHelper(getApplicationContext());
            interstitialAd.setAdUnitId(AppUtils.interstitialAdUnitId);
            interstitialAd.delegate.load(AdConfigProvider.get().requestData);
            startActivity(new Intent(this, MainActivity.class));
            finish();
            return;
        }
        interstitialAd.setAdListener(new SplashAdListener(this));
        interstitialAd.delegate.show();
    }

    public static boolean checkNetwork(SplashActivity activity) {
        return activity.isNetworkAvailable();
    }

    public final boolean isNetworkAvailable() {
        // getActiveNetworkInfo returns null when there is no active network, so null counts as
        // offline.
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) getSystemService("connectivity")).getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }
}
