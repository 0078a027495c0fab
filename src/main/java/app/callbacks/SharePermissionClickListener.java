/*
 * Share button handler for the main activity that starts the permission request with code 5.
 * MainPermissionsListener maps that code to sharing an image, so no other button may reuse it.
 */
package app.callbacks;

import android.view.View;

import solrelio.ringtonemaker.cutter.caller.Activity.MainActivity;

public class SharePermissionClickListener implements View.OnClickListener {

        public final MainActivity activity;

        public SharePermissionClickListener(MainActivity mainActivity) {
            this.activity = mainActivity;
        }

        @Override
        public void onClick(View v) {
            this.activity.requestPermissions(5);
        }
}
