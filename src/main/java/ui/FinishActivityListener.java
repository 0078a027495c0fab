/*
 * Click handler that calls finish on the set-call-tune activity, closing that screen and returning
 * to the screen below it.
 */
package ui;

import android.view.View;

import solrelio.ringtonemaker.cutter.caller.SolreLio.Activity.SetCallTuneActivity;

public class FinishActivityListener implements View.OnClickListener
{
    public final SetCallTuneActivity activity;

    public FinishActivityListener(SetCallTuneActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
