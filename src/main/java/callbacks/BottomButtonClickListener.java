package callbacks;

import android.view.View;

import solrelio.ringtonemaker.cutter.caller.Activity.BackActivity;

/**
 * The exit screen's stay button: closes the exit screen only.
 */
public class BottomButtonClickListener implements View.OnClickListener {
    public final BackActivity activity;

    public BottomButtonClickListener(BackActivity backActivity) {
        this.activity = backActivity;
    }

    @Override
    public void onClick(View v) {
        this.activity.finish();
    }
}
