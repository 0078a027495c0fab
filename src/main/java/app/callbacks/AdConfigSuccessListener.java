package app.callbacks;

import android.os.Handler;

import bb.Lca;

import common.AppUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import solrelio.ringtonemaker.cutter.caller.Activity.SplashActivity;

/**
 * Copies the ad ids from the response into AppUtils, then sets up the shared interstitial and
 * posts navigation.
 */
public class AdConfigSuccessListener implements T.r_2.b_2 {

    public final SplashActivity activity;

    public AdConfigSuccessListener(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public void a(Object response) {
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
                Lca.a().a(this.activity, AppUtils.adMobAppId, null, null);
            }


            SplashActivity.interstitialAd = new Ca.i_2(this.activity.getApplicationContext());
            SplashActivity.interstitialAd.a(AppUtils.adMobInterstitial);
            SplashActivity.interstitialAd.a.a(new Ca.d_2.a_2().a().a);
            new Handler().postDelayed(new SplashNavigationTask(this), 0);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
