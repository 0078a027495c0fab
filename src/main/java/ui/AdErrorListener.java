package ui;

import com.appnext.core.callbacks.OnAdError;

import solrelio.ringtonemaker.cutter.caller.SolreLio.Activity.CallerTuneActivity;

/**
 * On an ad error, sets the ringtone and closes both dialogs, as if the ad had closed.
 */
public class AdErrorListener implements OnAdError
{
    public final AdShowClickListener parentListener;

    public AdErrorListener(AdShowClickListener parentListener)
    {
        this.parentListener = parentListener;
    }

    @Override
    public void adError(String error) {
        // Chain: AdShowClickListener, SetCallTuneDialogListener, RingtoneItemClickListener, then
        // the adapter's activity.
        CallerTuneActivity activity = parentListener.parentListener.parentListener.adapter.activity;
        activity.setAsRingtone(activity.ringtonePath);
        parentListener.dialog.dismiss();
        parentListener.parentListener.dialog.dismiss();
    }
}
