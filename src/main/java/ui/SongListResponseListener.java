/*
 * Builds the shared static songs list from the result array of the reply, one Song per entry with
 * playing set to false. It then copies each song's name into the activity's names list and
 * installs the adapter.
 */
package ui;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import solrelio.ringtonemaker.cutter.caller.SolreLio.Activity.CallerTuneActivity;
import models.Song;
import com.android.volley.Response;

/**
 * Parses the song list response and installs a new TuneListAdapter on songListView.
 */
public class SongListResponseListener implements Response.Listener
{
    public final CallerTuneActivity activity;

    public SongListResponseListener(CallerTuneActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response)
    {
        String responseString = (String) response;
        activity.names = new ArrayList<>();
        // Both lists are replaced before parsing, so a JSON error leaves them empty or partial,
        // and a new adapter shows what was parsed.
        CallerTuneActivity.songs = new ArrayList<>();
        try
        {
            JSONObject obj = new JSONObject(responseString);
            JSONArray resultArray = obj.getJSONArray("result");
            for (int i = 0; i < resultArray.length(); i++)
            {
                JSONObject songObj = resultArray.getJSONObject(i);
                // Keys are case-sensitive. A missing key throws JSONException and stops parsing at
                // that entry.
                String id = songObj.getString("Song_id");
                String name = songObj.getString("Song_nm");
                String url = songObj.getString("Song_url");
                CallerTuneActivity.songs.add(new Song(id, name, url, false));
            }
            // Names are copied in a second pass, so after a parse error names stays empty while
            // songs may hold the entries read so far.
            for (int j = 0; j < CallerTuneActivity.songs.size(); j++)
            {
                activity.names.add(CallerTuneActivity.songs.get(j).name);
            }
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
        // Runs after the catch, so the list view gets a new adapter even when parsing failed.
        // TuneListAdapter is an inner class of the activity, which is why it is created with
        // activity.new.
        CallerTuneActivity.setSongAdapter(activity, activity.new TuneListAdapter());
        activity.songListView.setAdapter(CallerTuneActivity.getSongAdapter(activity));
    }
}
