/*
 * Retry handler that checks the network again. With a connection it shows the list layout, hides
 * the no-internet layout, and starts loading categories and lyrics. Without one it shows only the
 * no-internet layout.
 */
package ui;

import android.view.View;

import solrelio.ringtonemaker.cutter.caller.SolreLio.Activity.CallerTuneActivity;

public class ToggleViewListener implements View.OnClickListener {
    public final CallerTuneActivity activity;

    public ToggleViewListener(CallerTuneActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        if (CallerTuneActivity.hasNetwork(activity))
        {
            activity.listLayout.setVisibility(View.VISIBLE);
            activity.noInternetLayout.setVisibility(View.GONE);
            // Loading starts only after the layouts are switched, so the list area is visible when
            // the results arrive.
            CallerTuneActivity.loadCategories(activity);
            CallerTuneActivity.fetchLyrics(activity, 1);
        }
        else
        {
            activity.listLayout.setVisibility(View.GONE);
            activity.noInternetLayout.setVisibility(View.VISIBLE);
        }
    }
}
