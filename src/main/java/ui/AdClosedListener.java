/*
 * Handles the interstitial closing during the set-call-tune step. It climbs a chain of parent
 * listeners to reach the tune activity, then finishes the step the ad interrupted.
 */
package ui;

import com.appnext.core.callbacks.OnAdClosed;

import solrelio.ringtonemaker.cutter.caller.SolreLio.Activity.CallerTuneActivity;

/**
 * After the ad closes, sets the ringtone, then dismisses the confirmation and ringtone
 * dialogs.
 */
public class AdClosedListener implements OnAdClosed
{
    public final AdShowClickListener parentListener;

    public AdClosedListener(AdShowClickListener parentListener)
    {
        this.parentListener = parentListener;
    }

    @Override
    public void onAdClosed() {
        // Three parent links up from the ad click listener, then the adapter; every link on the
        // way must be non-null.
        CallerTuneActivity activity = parentListener.parentListener.parentListener.adapter.activity;
        activity.setAsRingtone(activity.ringtonePath);
        // The dialog held by AdShowClickListener goes first, then the one held by its parent.
        parentListener.dialog.dismiss();
        parentListener.parentListener.dialog.dismiss();
    }
}
