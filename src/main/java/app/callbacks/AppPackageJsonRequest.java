/*
 * Volley string request that sends the running app's package name as the "app_package" form field.
 * It keeps the splash activity so that field can be read when Volley builds the request body.
 */
package app.callbacks;

import java.util.HashMap;
import java.util.Map;

import solrelio.ringtonemaker.cutter.caller.Activity.SplashActivity;

public class AppPackageJsonRequest extends com.android.volley.toolbox.StringRequest {

        public final SplashActivity activity;

        public AppPackageJsonRequest(SplashActivity splashActivity, int method, String url, com.android.volley.Response.Listener successListener, com.android.volley.Response.ErrorListener errorListener) {
            super(method, url, successListener, errorListener);
            this.activity = splashActivity;
        }

        @Override
        public Map<String, String> getParams() {
            Map<String, String> params = new HashMap<String, String>();
            // Read on each getParams call, so the value always matches the installed app id.
            params.put("app_package", this.activity.getPackageName());
            return params;
        }
}
