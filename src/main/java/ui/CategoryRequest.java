/*
 * Volley string request that sends a category id as a form parameter. The activity argument is not
 * stored. Method, URL and both listeners go straight to StringRequest, and only the id is kept for
 * getParams.
 */
package ui;

import java.util.HashMap;
import java.util.Map;

import solrelio.ringtonemaker.cutter.caller.SolreLio.Activity.CallerTuneActivity;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

public class CategoryRequest extends StringRequest
{
    public final int categoryId;

    public CategoryRequest(CallerTuneActivity activity, int method, String url,
                           Response.Listener successListener,
                           Response.ErrorListener errorListener, int categoryId)
    {
        super(method, url, successListener, errorListener);
        this.categoryId = categoryId;
    }

    @Override
    public Map<String, String> getParams()
    {
        Map<String, String> params = new HashMap<>();
        // The single parameter is id, written in decimal, so categoryId 7 is sent as id=7. Volley
        // puts these params in the body of POST and PUT requests.
        params.put("id", String.valueOf(categoryId));
        return params;
    }
}
