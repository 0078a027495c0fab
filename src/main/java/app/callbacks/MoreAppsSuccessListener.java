/*
 * Volley success listener that fills the back activity's list of other apps. It replaces
 * activity.items with a new list, adds one MoreAppItem for each "moreapp" entry, then builds a
 * MoreAppAdapter and sets it on the activity's recycler view. Invalid JSON or a missing key stops
 * parsing, and this call then sets no adapter.
 */
package app.callbacks;

import common.MoreAppAdapter;
import common.MoreAppItem;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import solrelio.ringtonemaker.cutter.caller.Activity.BackActivity;

public class MoreAppsSuccessListener implements com.android.volley.Response.Listener {

        public final BackActivity activity;

        public MoreAppsSuccessListener(BackActivity backActivity) {
            this.activity = backActivity;
        }

        @Override
        public void onResponse(Object response) {

            JSONArray jsonArray;
            // The list is replaced before parsing, so a failed parse leaves items holding only the
            // entries read before the error.
            activity.items = new ArrayList();
            try {
                JSONObject jObject = new JSONObject((String) response);
                jsonArray = jObject.getJSONArray("moreapp");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jo = jsonArray.getJSONObject(i);
                    activity.items.add(new MoreAppItem(jo.getString("appname"), jo.getString("appimage"), jo.getString("applink")));
                }
                BackActivity.setAdapter(this.activity, new MoreAppAdapter(this.activity.items, this.activity));
                BackActivity.getRecyclerView(this.activity).setAdapter(BackActivity.getAdapter(this.activity));
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
}
