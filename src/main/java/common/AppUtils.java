package common;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.ViewGroup;

import ads.AdSize;
import ads.AdView;
import config.AdConfigProvider;

/**
 * App-wide settings: the ad ids and the "ads" flag that the splash stores from the server, and the
 * share and developer texts.
 */
public class AppUtils {
    public static String adMobAppId = "";
    public static String adMobBanner = "";
    public static String adMobInterstitial = "";
    public static String adMobNative = "";
    public static boolean adsEnabled = false;
    public static String developerUrl = "https://play.google.com/store/apps/developer?id=Exampledevstudio";
    public static String shareText = "Make ringtones from your songs and from your name with this app.";

    /**
     * Puts a banner sized to the screen width into the container.
     */
    public static void loadBanner(Activity activity, ViewGroup container) {
        showAd(activity, container, adMobBanner);
    }

    /**
     * Puts the native ad into the container.
     */
    public static void showNativeAd(Activity activity, ViewGroup container) {
        showAd(activity, container, adMobNative);
    }

    public static void showAd(Activity activity, ViewGroup container, String adUnitId) {
        AdView adView = new AdView(activity);
        adView.setAdUnitId(adUnitId);
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        adView.setAdSize(AdSize.getAdaptiveSize(activity, (int) (metrics.widthPixels / metrics.density)));
        container.removeAllViews();
        container.addView(adView);
        adView.loadAd(AdConfigProvider.build());
    }
}
