/*
 * Implements ResponseCallback with empty bodies. The activity passed in is not kept, and
 * onResponse has no effect.
 */
package ui;

import callback.ResponseCallback;
import callback.Response;
import solrelio.ringtonemaker.cutter.caller.SolreLio.Activity.CallerTuneActivity;

public class CallerTuneCallback implements ResponseCallback
{
    public CallerTuneCallback(CallerTuneActivity activity)
    {

    }

    @Override
    public void onResponse(Response response)
    {

    }
}
