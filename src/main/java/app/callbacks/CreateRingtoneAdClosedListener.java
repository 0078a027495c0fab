/*
 * Ad-closed callback that sends the main activity on to the create ringtone screen, so navigation
 * waits until the user dismisses the ad.
 */
package app.callbacks;

import android.content.Intent;

import com.appnext.core.callbacks.OnAdClosed;

import solrelio.ringtonemaker.cutter.caller.Activity.MainActivity;
import solrelio.ringtonemaker.cutter.caller.NameRingTone.CreateRingtone;

public class CreateRingtoneAdClosedListener implements OnAdClosed {

        public final MainActivity activity;

        public CreateRingtoneAdClosedListener(MainActivity mainActivity) {
            this.activity = mainActivity;
        }

        @Override
        public void onAdClosed() {
            // CreateRingtoneAdErrorListener starts the same screen when the ad fails, so both
            // outcomes lead here.
            this.activity.startActivity(new Intent(this.activity, CreateRingtone.class));
        }
}
