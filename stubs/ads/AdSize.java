package ads;

import android.content.Context;

/**
 * Stand-in for the ad SDK's banner size: the adaptive width in dp that the caller asked for.
 */
public class AdSize {
    public final int width;

    public AdSize(int width) {
        this.width = width;
    }

    public static AdSize getAdaptiveSize(Context context, int width) {
        return new AdSize(width);
    }
}
