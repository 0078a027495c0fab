/*
 * Click handler that closes the back screen together with the activities below it that share its
 * affinity. Any exception thrown while finishing is printed, not passed on.
 */
package app.callbacks;

import android.view.View;

import solrelio.ringtonemaker.cutter.caller.Activity.BackActivity;

public class BackCloseClickListener implements View.OnClickListener {

        public final BackActivity activity;

        public BackCloseClickListener(BackActivity backActivity) {
            this.activity = backActivity;
        }

        @Override
        public void onClick(View v) {
            try {
                // Only a hint to the runtime; it neither blocks nor forces a collection before the
                // screens close.
                System.gc();
                this.activity.finish();
                this.activity.finishAffinity();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
}
