/*
 * Shows the splash layout and, when a network connection is up, posts a POST request for ad
 * configuration through the shared request queue, handing success and errors to callback objects
 * that hold this activity. With no connection it skips the request and posts a SplashLaunchTask to
 * run after 3000 ms instead. showInterstitialAd either shows the shared interstitial or, if none
 * is loaded, starts loading one and moves straight on to MainActivity.
 */
package solrelio.ringtonemaker.cutter.caller.Activity;

import app.callbacks.SplashErrorListener;
import app.callbacks.AppPackageJsonRequest;
import app.callbacks.AdConfigSuccessListener;
import app.callbacks.SplashAdListener;
import app.callbacks.SplashLaunchTask;

import common.AppUtils;

import ads.AdHelper;

import config.AdConfigProvider;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;

import base.BaseActivity;
import base.AppServices;

import solrelio.ringtonemaker.cutter.caller.R;

public class SplashActivity extends BaseActivity {
    /**
     * Static, so a loaded ad outlives this activity and can be shown by a later instance; it stays
     * null until showInterstitialAd first runs.
     */
    public static AdHelper interstitialAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        if (!isNetworkAvailable()) {
            new Handler().postDelayed(new SplashLaunchTask(this), 3000);
            return;
        }
        AppPackageJsonRequest adsRequest = new AppPackageJsonRequest(this, Request.Method.POST, "https://adserver.example/Ad/getAds.php", new AdConfigSuccessListener(this), new SplashErrorListener(this));
        // 75000 ms timeout with at most one retry; in Volley the multiplier of 1.0 doubles the
        // timeout to 150000 ms for that retry.
        adsRequest.setRetryPolicy(new DefaultRetryPolicy(75000, 1, 1.0f));
        AppServices.getRequestQueue(this).add(adsRequest);
    }

    public void showInterstitialAd() {
        // With no ready ad, a new one starts loading for a later call and navigation is not held
        // up; this call shows nothing.
        if (interstitialAd == null || !interstitialAd.isLoaded()) {
            interstitialAd = new AdHelper(getApplicationContext());
            interstitialAd.setAdUnitId(AppUtils.adMobInterstitial);
            interstitialAd.delegate.loadAd(AdConfigProvider.build().request);
            startActivity(new Intent(this, MainActivity.class));
            finish();
            return;
        }
        // The listener is attached before show() so the ad's events reach this activity.
        interstitialAd.setAdListener(new SplashAdListener(this));
        interstitialAd.delegate.show();
    }

    /**
     * Static entry point that lets callback classes run the network check on a given activity.
     */
    public static boolean checkNetwork(SplashActivity activity) {
        return activity.isNetworkAvailable();
    }

    public final boolean isNetworkAvailable() {
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when no network is active, which counts as offline.
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }
}
