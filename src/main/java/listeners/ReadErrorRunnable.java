/*
 * Posted by MediaLoaderThread when the media player cannot read the file; on the handler thread it
 * shows the read_error text under the ReadError tag and passes the original IOException along.
 */
package listeners;

import java.io.IOException;

import solrelio.ringtonemaker.cutter.caller.MP3Cutter.Crop_cutteraudio_activity;
import solrelio.ringtonemaker.cutter.caller.R;

public class ReadErrorRunnable implements Runnable {
    public final IOException error;
    public final MediaLoaderThread loaderThread;
    public ReadErrorRunnable(MediaLoaderThread mediaLoaderThread, IOException error) {
        this.loaderThread = mediaLoaderThread;
        this.error = error;
    }

    public void run() {
        Crop_cutteraudio_activity.showError(this.loaderThread.activity, "ReadError", this.loaderThread.activity.getResources().getText(R.string.read_error), this.error);
    }
}
