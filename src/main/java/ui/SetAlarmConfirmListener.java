/*
 * OK handler of the alarm confirmation. It reaches the activity through the SetAlarmClickListener
 * that opened the confirmation and sets the activity's ringtonePath as alarm, then dismisses the
 * confirmation and the parent's dialog.
 */
package ui;

import android.app.Dialog;
import android.view.View;

import solrelio.ringtonemaker.cutter.caller.SolreLio.Activity.CallerTuneActivity;

/**
 * Sets the downloaded tone as alarm, then closes the confirmation and the ringtone dialog.
 */
public class SetAlarmConfirmListener implements View.OnClickListener
{
    public final SetAlarmClickListener parentListener;
    public final Dialog dialog;

    public SetAlarmConfirmListener(SetAlarmClickListener parentListener, Dialog dialog)
    {
        this.parentListener = parentListener;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view)
    {
        // Two hops up the listener chain lead to the adapter that holds the activity.
        CallerTuneActivity activity = parentListener.parentListener.adapter.activity;
        activity.setAsAlarm(activity.ringtonePath);
        dialog.dismiss();
        parentListener.dialog.dismiss();
    }
}
