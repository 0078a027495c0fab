package ui;

import solrelio.ringtonemaker.cutter.caller.SolreLio.Activity.CallerTuneActivity;
import network.RequestError;
import network.NetworkRequest;

/**
 * Request errors are ignored; the song list keeps whatever it showed before.
 */
public class SongListErrorListener implements NetworkRequest.ErrorListener
{
    public SongListErrorListener(CallerTuneActivity activity)
    {

    }

    @Override
    public void onError(RequestError error) {

    }
}
