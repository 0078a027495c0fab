/*
 * Posted by LoadAudioThread when parsing gives no sound file. It shows the extension message that
 * thread built under the UnsupportedExtension tag, passing a new Exception because there is no
 * caught one.
 */
package listeners;

import solrelio.ringtonemaker.cutter.caller.MP3Cutter.Crop_cutteraudio_activity;

public class UnsupportedExtensionRunnable implements Runnable {
    public final String message;
    public final LoadAudioThread loadThread;
    public UnsupportedExtensionRunnable(LoadAudioThread loadAudioThread, String message) {
        this.loadThread = loadAudioThread;
        this.message = message;
    }

    public void run() {
        Crop_cutteraudio_activity.showError(this.loadThread.activity, "UnsupportedExtension", this.message, new Exception());
    }
}
