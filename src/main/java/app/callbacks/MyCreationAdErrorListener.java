/*
 * Ad error callback that opens the creation list screen anyway, so a failed ad does not keep the
 * user from it. The error message is not read.
 */
package app.callbacks;

import android.content.Intent;

import com.appnext.core.callbacks.OnAdError;

import solrelio.ringtonemaker.cutter.caller.Activity.MainActivity;
import solrelio.ringtonemaker.cutter.caller.Activity.MyCreation;

public class MyCreationAdErrorListener implements OnAdError {

        public final MainActivity activity;

        public MyCreationAdErrorListener(MainActivity mainActivity) {
            this.activity = mainActivity;
        }

        @Override
        public void adError(String error) {
            this.activity.startActivity(new Intent(this.activity, MyCreation.class));
        }
}
