package base;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.Volley;

import callback.Response;
import callback.ResponseCallback;

/**
 * The app's shared services: one Volley request queue, and the ads initialisation.
 */
public class AppServices {
    /** Set to a base URL such as http://127.0.0.1:8080 to send every request to that server. */
    public static final String SERVER_PROPERTY = "app.server";

    public static RequestQueue requestQueue;

    /**
     * Builds the queue once. With the server setting, each request keeps its path and goes to
     * that server instead of the host its URL names.
     */
    public static synchronized RequestQueue getRequestQueue(Context context) {
        if (requestQueue == null) {
            final String server = System.getProperty(SERVER_PROPERTY);
            HurlStack stack = server == null ? new HurlStack()
                    : new HurlStack(new ServerUrlRewriter(server));
            requestQueue = Volley.newRequestQueue(context.getApplicationContext(), stack);
        }
        return requestQueue;
    }

    /**
     * Starts the ads SDK. The stand-in SDK has nothing to start, so completion is reported at once.
     */
    public static void initialize(Context context, ResponseCallback callback) {
        if (callback != null) {
            callback.onResponse(new Response());
        }
    }
}
