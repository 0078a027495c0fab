package callbacks;

import android.content.Intent;
import android.view.View;

import solrelio.ringtonemaker.cutter.caller.Activity.BackActivity;
import solrelio.ringtonemaker.cutter.caller.Activity.MyCreation;

/**
 * The animated icon of MyCreation: opens the exit screen with isBack, so Back can close it.
 */
public class AnimatedImageListener implements View.OnClickListener {
    public final MyCreation activity;

    public AnimatedImageListener(MyCreation myCreation) {
        this.activity = myCreation;
    }

    @Override
    public void onClick(View v) {
        this.activity.startActivity(new Intent(this.activity, BackActivity.class).putExtra("isBack", true));
    }
}
