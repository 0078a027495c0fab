/*
 * Runnable for SaveRingtoneTask that closes the task's progress dialog, then hands the saved path
 * to showAdAndOpenPlayer on the task's CreateRingtone screen.
 */
package ringtone.listeners;

import solrelio.ringtonemaker.cutter.caller.NameRingTone.CreateRingtone;

public class DismissAndApplyRunnable implements Runnable {
  public final CreateRingtone.SaveRingtoneTask task;

  public DismissAndApplyRunnable(CreateRingtone.SaveRingtoneTask task) {
    this.task = task;
  }

  @Override
  public void run() {
    task.progressDialog.dismiss();
    task.ringtone.showAdAndOpenPlayer(task.ringtonePath);
  }
}
