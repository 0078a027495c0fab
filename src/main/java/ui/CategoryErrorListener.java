package ui;

import solrelio.ringtonemaker.cutter.caller.SolreLio.Activity.CallerTuneActivity;
import network.RequestError;
import network.NetworkRequest;

/**
 * Category request errors are ignored; the list keeps its previous adapter.
 */
public class CategoryErrorListener implements NetworkRequest.ErrorListener
{
    public CategoryErrorListener(CallerTuneActivity activity)
    {

    }

    @Override
    public void onError(RequestError error) {

    }
}
