package ads;

import android.content.Context;
import android.view.View;

/**
 * Stand-in for the ad SDK's banner view: an empty view, since no ad ever loads.
 */
public class AdView extends View {
    public String adUnitId;
    public AdSize adSize;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void loadAd(AdConfig config) {
    }

    /** No ad loads, so the banner takes no height (a plain View would fill its container). */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), 0);
    }
}
