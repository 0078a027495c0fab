package com.appnext.core.callbacks;

/**
 * Stand-in for the second ad SDK's ad-closed callback.
 */
public interface OnAdClosed {
    void onAdClosed();
}
