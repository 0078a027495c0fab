/*
 * Turns the category reply into Category objects and shows them in the activity's category list.
 * It reads the data array and builds one Category per entry from its id, name and image fields. It
 * then wraps the list in a new CategoryAdapter and attaches that adapter to the list view.
 */
package ui;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import solrelio.ringtonemaker.cutter.caller.SolreLio.Activity.CallerTuneActivity;
import adapters.CategoryAdapter;
import models.Category;
import com.android.volley.Response;

public class CategoryResponseListener implements Response.Listener
{
    public final CallerTuneActivity activity;

    public CategoryResponseListener(CallerTuneActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response)
    {
        String responseString = (String) response;
        // The list is replaced before parsing. Because the adapter is only set inside the try, a
        // parse error leaves the list empty or partial while the view keeps its old adapter.
        activity.categories = new ArrayList<>();
        try
        {
            JSONObject obj = new JSONObject(responseString);
            JSONArray dataArray = obj.getJSONArray("data");
            for (int i = 0; i < dataArray.length(); i++)
            {
                JSONObject categoryObj = dataArray.getJSONObject(i);
                // getString throws JSONException when a key is missing, and that skips every later
                // entry.
                String id = categoryObj.getString("category_id");
                String name = categoryObj.getString("category_name");
                String url = categoryObj.getString("category_image");
                activity.categories.add(new Category(id, name, url));
            }

            // The adapter's item callback is a CategoryAdapterListener that points back to this
            // listener.
            CallerTuneActivity.setCategoryAdapter(activity, new CategoryAdapter(activity.categories, activity, new CategoryAdapterListener(this)));

            CallerTuneActivity.getCategoryList(activity).setAdapter(CallerTuneActivity.getCategoryAdapter(activity));
        }
        catch (JSONException e)
        {
            // Errors are only printed; the user sees nothing.
            e.printStackTrace();
        }
    }
}
