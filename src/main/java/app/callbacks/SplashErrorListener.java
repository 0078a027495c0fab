/*
 * Volley error listener for the splash request that takes no action, so a failed request leads to
 * no navigation from this listener.
 */
package app.callbacks;

import solrelio.ringtonemaker.cutter.caller.Activity.SplashActivity;

public class SplashErrorListener implements com.android.volley.Response.ErrorListener {

        public SplashErrorListener(SplashActivity splashActivity) {
        }

        @Override
        public void onErrorResponse(com.android.volley.VolleyError error) {
        }
}
