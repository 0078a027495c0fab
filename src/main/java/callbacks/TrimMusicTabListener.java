/*
 * Switches MyCreation to tab index 0 through its static showTab with the activity it holds;
 * NameRingtoneTabListener does the same with index 1.
 */
package callbacks;

import android.view.View;

import solrelio.ringtonemaker.cutter.caller.Activity.MyCreation;

/**
 * The TrimMusic tab: lists the cut songs.
 */
public class TrimMusicTabListener implements View.OnClickListener {
    public final MyCreation activity;

    public TrimMusicTabListener(MyCreation myCreation) {
        this.activity = myCreation;
    }

    @Override
    public void onClick(View v) {
        MyCreation.showTab(this.activity, 0);
    }
}
