package com.appnext.core.callbacks;

/**
 * Stand-in for the second ad SDK's ad-error callback.
 */
public interface OnAdError {
    void adError(String error);
}
