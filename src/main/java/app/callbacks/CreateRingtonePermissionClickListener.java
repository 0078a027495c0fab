package app.callbacks;

import android.view.View;

import solrelio.ringtonemaker.cutter.caller.Activity.MainActivity;

public class CreateRingtonePermissionClickListener implements View.OnClickListener {

        public final MainActivity activity;

        public CreateRingtonePermissionClickListener(MainActivity mainActivity) {
            this.activity = mainActivity;
        }

        @Override
        public void onClick(View v) {
            // Code 2 matches the startCreateRingtone branch of MainPermissionsListener. The codes
            // must stay distinct.
            this.activity.requestPermissions(2);
        }
}
