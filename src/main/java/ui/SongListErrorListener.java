/*
 * Volley error listener that keeps nothing from its constructor and does nothing with any error it
 * receives.
 */
package ui;

import solrelio.ringtonemaker.cutter.caller.SolreLio.Activity.CallerTuneActivity;
import com.android.volley.VolleyError;
import com.android.volley.Response;

public class SongListErrorListener implements Response.ErrorListener
{
    public SongListErrorListener(CallerTuneActivity activity)
    {

    }

    @Override
    public void onErrorResponse(VolleyError error) {

    }
}
