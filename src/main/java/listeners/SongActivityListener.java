/*
 * Receives a Response through ResponseCallback and takes no action on it; the song activity passed
 * in is not kept.
 */
package listeners;

import callback.Response;
import callback.ResponseCallback;
import solrelio.ringtonemaker.cutter.caller.MP3Cutter.SongActivity;

public class SongActivityListener implements ResponseCallback {

    public SongActivityListener(SongActivity songActivity) {
    }

    @Override
    public void onResponse(Response response) {
    }
}
