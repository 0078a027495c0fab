/*
 * OK handler of the notification confirmation. It holds the SetNotificationDialogListener that
 * built the confirmation, and that listener's own dialog field is the ringtone dialog underneath.
 */
package ui;

import android.app.Dialog;
import android.view.View;

import solrelio.ringtonemaker.cutter.caller.SolreLio.Activity.CallerTuneActivity;

/**
 * Sets the downloaded tone as notification, then closes the confirmation and the ringtone dialog.
 */
public class SetNotificationConfirmListener implements View.OnClickListener
{
    public final SetNotificationDialogListener parentListener;
    public final Dialog dialog;

    public SetNotificationConfirmListener(SetNotificationDialogListener parentListener, Dialog dialog)
    {
        this.parentListener = parentListener;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view)
    {
        // The activity is found through the dialog listener, then its RingtoneItemClickListener's
        // adapter.
        CallerTuneActivity activity = parentListener.parentListener.adapter.activity;
        activity.setAsNotification(activity.ringtonePath);
        dialog.dismiss();
        parentListener.dialog.dismiss();
    }
}
