/*
 * Volley string request for the back screen whose form body carries one "data" field with a fixed
 * value. It is sent with whatever method, URL and listeners the caller passes.
 */
package app.callbacks;

import java.util.LinkedHashMap;
import java.util.Map;

import solrelio.ringtonemaker.cutter.caller.Activity.BackActivity;

public class BackJsonRequest extends com.android.volley.toolbox.StringRequest {

    public BackJsonRequest(BackActivity backActivity, int method, String url, com.android.volley.Response.Listener successListener, com.android.volley.Response.ErrorListener errorListener) {
        super(method, url, successListener, errorListener);
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = new LinkedHashMap();
        params.put("data", "Exampledevstudio");
        return params;
    }
}
