package app.callbacks;

import android.os.Handler;

import base.AppServices;

import common.AppUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import solrelio.ringtonemaker.cutter.caller.Activity.SplashActivity;

/**
 * Copies the ad ids from the response into AppUtils, then sets up the shared interstitial and
 * posts navigation. A response it cannot read still posts navigation.
 */
public class AdConfigSuccessListener implements com.android.volley.Response.Listener {

    public final SplashActivity activity;

    public AdConfigSuccessListener(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public void onResponse(Object response) {
        try {
            JSONArray jsonArray = new JSONObject((String) response).getJSONArray("result");
            // Each entry overwrites the earlier values, so the last entry wins. An empty array
            // leaves AppUtils as it was.
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject obj = jsonArray.getJSONObject(i);
                AppUtils.adMobAppId = obj.getString("admob_appid");
                AppUtils.adMobBanner = obj.getString("admob_banner");
                // The key must match the response spelling exactly.
                AppUtils.adMobInterstitial = obj.getString("admob_ineterstitial");
                AppUtils.adMobNative = obj.getString("admob_native");
                // Facebook ad ids must be present in the response but are not stored
                obj.getString("fb_native");
                obj.getString("fb_interstitial");
                obj.getString("fb_nativeBanner");
                // Any value other than "true", in any case, gives false.
                AppUtils.adsEnabled = Boolean.parseBoolean(obj.getString("ads"));
                AppServices.initialize(this.activity, null);
            }


            SplashActivity.interstitialAd = new ads.AdHelper(this.activity.getApplicationContext());
            SplashActivity.interstitialAd.setAdUnitId(AppUtils.adMobInterstitial);
            SplashActivity.interstitialAd.delegate.loadAd(new ads.AdConfig.Builder().build().request);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        new Handler().postDelayed(new SplashNavigationTask(this), 0);
    }
}
