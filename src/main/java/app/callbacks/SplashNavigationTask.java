/*
 * Runnable that AdConfigSuccessListener posts after reading the ad settings. With a network, it
 * asks the splash to show its interstitial; otherwise it goes straight to the main activity and
 * finishes the splash.
 */
package app.callbacks;

import android.content.Intent;

import solrelio.ringtonemaker.cutter.caller.Activity.MainActivity;
import solrelio.ringtonemaker.cutter.caller.Activity.SplashActivity;

public class SplashNavigationTask implements Runnable {

        public final AdConfigSuccessListener listener;

        public SplashNavigationTask(AdConfigSuccessListener listener) {
            this.listener = listener;
        }

        @Override
        public void run() {
            if (SplashActivity.checkNetwork(this.listener.activity)) {
                this.listener.activity.showInterstitialAd();
            } else {
                this.listener.activity.startActivity(new Intent(this.listener.activity, MainActivity.class));
                this.listener.activity.finish();
            }
        }
}
