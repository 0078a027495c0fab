/*
 * Switches MyCreation to tab index 1 through its static showTab, passing the activity it holds;
 * TrimMusicTabListener does the same with index 0.
 */
package callbacks;

import android.view.View;

import solrelio.ringtonemaker.cutter.caller.Activity.MyCreation;

/**
 * The NameRingtone tab: lists the spoken name ringtones.
 */
public class NameRingtoneTabListener implements View.OnClickListener {
    public final MyCreation activity;

    public NameRingtoneTabListener(MyCreation myCreation) {
        this.activity = myCreation;
    }

    @Override
    public void onClick(View v) {
        MyCreation.showTab(this.activity, 1);
    }
}
