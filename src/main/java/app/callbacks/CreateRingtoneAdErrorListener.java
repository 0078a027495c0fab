/*
 * Ad error callback that still opens the create ringtone screen from the main activity, so a
 * failed ad does not keep the user from reaching it. The error text is not read.
 */
package app.callbacks;

import android.content.Intent;

import com.appnext.core.callbacks.OnAdError;

import solrelio.ringtonemaker.cutter.caller.Activity.MainActivity;
import solrelio.ringtonemaker.cutter.caller.NameRingTone.CreateRingtone;

public class CreateRingtoneAdErrorListener implements OnAdError {

        public final MainActivity activity;

        public CreateRingtoneAdErrorListener(MainActivity mainActivity) {
            this.activity = mainActivity;
        }

        @Override
        public void adError(String error) {
            this.activity.startActivity(new Intent(this.activity, CreateRingtone.class));
        }
}
