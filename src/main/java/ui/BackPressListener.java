/*
 * Click handler that forwards an on-screen back control to the call-tune activity's onBackPressed,
 * so it behaves like the system back key.
 */
package ui;

import android.view.View;

import solrelio.ringtonemaker.cutter.caller.SolreLio.Activity.CallerTuneActivity;

public class BackPressListener implements View.OnClickListener
{
    public final CallerTuneActivity activity;

    public BackPressListener(CallerTuneActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        activity.onBackPressed();
    }
}
