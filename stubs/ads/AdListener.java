package ads;

/**
 * Stand-in for the ad SDK's ad listener: every callback has an empty default. With the stand-in
 * SDK no ad loads, so none of them is called.
 */
public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdClosed() {
    }

    public void onAdOpened() {
    }

    public void onAdClicked() {
    }

    public void onAdStarted() {
    }

    public void onAdDismissed() {
    }

    public void onAdImpression() {
    }

    public void onAdLeftApplication() {
    }

}
