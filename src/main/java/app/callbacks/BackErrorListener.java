/*
 * Volley error listener for the back screen that takes no action, so a failed request changes no
 * state here.
 */
package app.callbacks;

import solrelio.ringtonemaker.cutter.caller.Activity.BackActivity;

public class BackErrorListener implements com.android.volley.Response.ErrorListener {

        public BackErrorListener(BackActivity backActivity) {
        }

        @Override
        public void onErrorResponse(com.android.volley.VolleyError error) {
        }
}
