/*
 * Posted by SaveAudioThread when writing fails. It shows the chosen message under the WriteError
 * tag; the exception is null in the no-space case and is the caught one otherwise.
 */
package listeners;

import solrelio.ringtonemaker.cutter.caller.MP3Cutter.Crop_cutteraudio_activity;

public class SaveErrorRunnable implements Runnable {
    public final SaveAudioThread saveThread;
    public final Exception exception;
    public final CharSequence errorMsg;
    public SaveErrorRunnable(SaveAudioThread saveAudioThread, CharSequence errorMsg, Exception exception) {
        this.saveThread = saveAudioThread;
        this.errorMsg = errorMsg;
        this.exception = exception;
    }

    public void run() {
        Crop_cutteraudio_activity.showError(this.saveThread.activity, "WriteError", this.errorMsg, this.exception);
    }
}
