package app.callbacks;

import android.view.View;

import solrelio.ringtonemaker.cutter.caller.Activity.MainActivity;

public class CallerTunePermissionClickListener implements View.OnClickListener {

        public final MainActivity activity;

        public CallerTunePermissionClickListener(MainActivity mainActivity) {
            this.activity = mainActivity;
        }

        @Override
        public void onClick(View v) {
            // Code 1 matches the startCallerTune branch of MainPermissionsListener. The codes
            // must stay distinct.
            this.activity.requestPermissions(1);
        }
}
