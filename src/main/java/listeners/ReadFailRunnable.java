/*
 * Posted by LoadAudioThread when parsing throws; it shows the read_error text under the ReadError
 * tag with the caught exception, on the handler's thread rather than the loading one.
 */
package listeners;

import solrelio.ringtonemaker.cutter.caller.MP3Cutter.Crop_cutteraudio_activity;
import solrelio.ringtonemaker.cutter.caller.R;

public class ReadFailRunnable implements Runnable {
    public final Exception e;
    public final LoadAudioThread loadThread;
    public ReadFailRunnable(LoadAudioThread loadAudioThread, Exception exception) {
        this.loadThread = loadAudioThread;
        this.e = exception;
    }

    public void run() {
        Crop_cutteraudio_activity.showError(this.loadThread.activity, "ReadError", this.loadThread.activity.getResources().getText(R.string.read_error), this.e);
    }
}
