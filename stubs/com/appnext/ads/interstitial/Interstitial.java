package com.appnext.ads.interstitial;

import android.content.Context;

import com.appnext.core.callbacks.OnAdClosed;
import com.appnext.core.callbacks.OnAdError;

/**
 * Stand-in for the second ad SDK's interstitial. No ad ever loads, so showAd() reports an error
 * to the error callback and the caller goes on without an ad.
 */
public class Interstitial {
    public final String placementId;
    public OnAdError onAdError;
    public OnAdClosed onAdClosed;

    public Interstitial(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void loadAd() {
    }

    public void setOnAdErrorCallback(OnAdError onAdError) {
        this.onAdError = onAdError;
    }

    public void setOnAdClosedCallback(OnAdClosed onAdClosed) {
        this.onAdClosed = onAdClosed;
    }

    public void showAd() {
        if (onAdError != null) {
            onAdError.adError("No Ads");
        }
    }
}
