/*
 * Handles the confirm click in the set-call-tune step. When ads are enabled it shows the
 * activity's interstitial and leaves the ringtone work to the ad callbacks. Otherwise it sets the
 * ringtone and dismisses both dialogs at once, so either path ends in the same state.
 */
package ui;

import android.app.Dialog;
import android.view.View;

import solrelio.ringtonemaker.cutter.caller.SolreLio.Activity.CallerTuneActivity;
import common.AppUtils;

public class AdShowClickListener implements View.OnClickListener
{
    public final SetCallTuneDialogListener parentListener;
    public final Dialog dialog;

    public AdShowClickListener(SetCallTuneDialogListener parentListener, Dialog dialog)
    {
        this.parentListener = parentListener;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view)
    {
        if (AppUtils.adsEnabled)
        {
            // Both callbacks are registered before showAd. Each one sets the ringtone, so the
            // ringtone is set whether the ad closes or reports an error.
            CallerTuneActivity.getInterstitialAd(parentListener.parentListener.adapter.activity).setOnAdErrorCallback(new AdErrorListener(this));
            CallerTuneActivity.getInterstitialAd(parentListener.parentListener.adapter.activity).setOnAdClosedCallback(new AdClosedListener(this));
            CallerTuneActivity.getInterstitialAd(parentListener.parentListener.adapter.activity).showAd();
        }
        else
        {
            CallerTuneActivity activity = parentListener.parentListener.adapter.activity;
            activity.setAsRingtone(activity.ringtonePath);
            // Same order as the ad callbacks use: this listener's dialog first, then the parent's.
            dialog.dismiss();
            parentListener.dialog.dismiss();
        }
    }
}
