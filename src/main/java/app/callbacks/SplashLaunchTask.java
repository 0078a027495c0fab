/*
 * Runnable that opens the main activity from the splash screen and then finishes the splash, so
 * pressing back from the main screen does not show the splash again.
 */
package app.callbacks;

import android.content.Intent;

import solrelio.ringtonemaker.cutter.caller.Activity.MainActivity;
import solrelio.ringtonemaker.cutter.caller.Activity.SplashActivity;

public class SplashLaunchTask implements Runnable {

    public final SplashActivity activity;

        public SplashLaunchTask(SplashActivity splashActivity) {
            this.activity = splashActivity;
        }

        @Override
        public void run() {
            this.activity.startActivity(new Intent(this.activity, MainActivity.class));
            this.activity.finish();
        }
}
