/*
 * Runnable for ShareRingtoneTask that closes the task's progress dialog, then opens a system
 * chooser to send CreateRingtone's ringtoneUri as audio. Any exception while starting it is
 * logged, not rethrown.
 */
package ringtone.listeners;

import android.content.Intent;
import android.util.Log;

import solrelio.ringtonemaker.cutter.caller.NameRingTone.CreateRingtone;

/**
 * ShareFileRunnable - Runnable for sharing the ringtone file
 */
public class ShareFileRunnable implements Runnable {
  public final CreateRingtone.ShareRingtoneTask task;

  public ShareFileRunnable(CreateRingtone.ShareRingtoneTask task) {
    this.task = task;
  }

  @Override
  public void run() {
    task.progressDialog.dismiss();
    try {
      Intent intent = new Intent(Intent.ACTION_SEND);
      intent.setType("audio/*");
      // ringtoneUri is read when this runs, not when the Runnable is built.
      intent.putExtra(Intent.EXTRA_STREAM, task.ringtone.ringtoneUri);
      task.ringtone.startActivity(Intent.createChooser(intent, "Share File"));
    } catch (Exception e) {
      Log.e("", "Error :: " + e.getMessage());
    }
  }
}
