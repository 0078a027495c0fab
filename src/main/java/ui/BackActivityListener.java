/*
 * Click handler on the set-call-tune screen. It opens BackActivity with the boolean extra isBack
 * set to true and does not finish the current activity.
 */
package ui;

import android.content.Intent;
import android.view.View;

import solrelio.ringtonemaker.cutter.caller.Activity.BackActivity;
import solrelio.ringtonemaker.cutter.caller.SolreLio.Activity.SetCallTuneActivity;

public class BackActivityListener implements View.OnClickListener
{
    public final SetCallTuneActivity activity;

    public BackActivityListener(SetCallTuneActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, BackActivity.class).putExtra("isBack", true));
    }
}
