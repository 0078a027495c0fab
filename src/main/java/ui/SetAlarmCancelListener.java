package ui;

import android.app.Dialog;
import android.view.View;

/**
 * Closes only the alarm confirmation; the ringtone dialog stays open.
 */
public class SetAlarmCancelListener implements View.OnClickListener
{
    public final Dialog dialog;

    public SetAlarmCancelListener(SetAlarmClickListener parentListener, Dialog dialog)
    {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view)
    {
        dialog.dismiss();
    }
}
