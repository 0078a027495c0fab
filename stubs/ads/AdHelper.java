package ads;

import android.content.Context;

/**
 * Stand-in for the ad SDK's interstitial ad. No ad ever loads: isLoaded() stays false, so every
 * caller takes its no-ad path, and show() has nothing to show.
 */
public class AdHelper {
    public final Delegate delegate = new Delegate();
    public String adUnitId;
    public AdListener adListener;

    public AdHelper(Context context) {
    }

    public boolean isLoaded() {
        return false;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public static class Delegate {
        public void loadAd(Object request) {
        }

        public void show() {
        }
    }
}
