package callbacks;

import callback.Response;
import callback.ResponseCallback;

import solrelio.ringtonemaker.cutter.caller.Activity.MyCreation;

/**
 * Ads initialisation callback for MyCreation; it takes no action.
 */
public class MobileAdsInitListener implements ResponseCallback {
    public MobileAdsInitListener(MyCreation myCreation) {
    }

    @Override
    public void onResponse(Response response) {
    }
}
