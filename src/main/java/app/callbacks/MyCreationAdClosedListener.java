/*
 * Ad-closed callback that opens the creation list screen from the main activity once the ad is
 * dismissed. MyCreationAdErrorListener takes the failed-ad path to the same screen.
 */
package app.callbacks;

import android.content.Intent;

import com.appnext.core.callbacks.OnAdClosed;

import solrelio.ringtonemaker.cutter.caller.Activity.MainActivity;
import solrelio.ringtonemaker.cutter.caller.Activity.MyCreation;

public class MyCreationAdClosedListener implements OnAdClosed {

        public final MainActivity activity;

        public MyCreationAdClosedListener(MainActivity mainActivity) {
            this.activity = mainActivity;
        }

        @Override
        public void onAdClosed() {
            this.activity.startActivity(new Intent(this.activity, MyCreation.class));
        }
}
