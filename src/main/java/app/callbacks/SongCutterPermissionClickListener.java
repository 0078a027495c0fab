package app.callbacks;

import android.view.View;

import solrelio.ringtonemaker.cutter.caller.Activity.MainActivity;

public class SongCutterPermissionClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public SongCutterPermissionClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onClick(View v) {
        // Code 4 matches the startSongCutter branch of MainPermissionsListener. Keep the numbers
        // distinct.
        this.activity.requestPermissions(4);
    }
}
