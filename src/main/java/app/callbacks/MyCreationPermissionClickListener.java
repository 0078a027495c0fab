package app.callbacks;

import android.view.View;

import solrelio.ringtonemaker.cutter.caller.Activity.MainActivity;

public class MyCreationPermissionClickListener implements View.OnClickListener {

        public final MainActivity activity;

        public MyCreationPermissionClickListener(MainActivity mainActivity) {
            this.activity = mainActivity;
        }

        @Override
        public void onClick(View v) {
            // Code 3 matches the startMyCreation branch of MainPermissionsListener. The codes
            // must stay distinct.
            this.activity.requestPermissions(3);
        }
}
