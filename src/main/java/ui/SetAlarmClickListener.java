/*
 * Opens a confirmation dialog headed SET ALARM on top of the ringtone dialog. The OK and Cancel
 * buttons get SetAlarmConfirmListener and SetAlarmCancelListener, and each receives this listener
 * and the new dialog.
 */
package ui;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import solrelio.ringtonemaker.cutter.caller.R;

public class SetAlarmClickListener implements View.OnClickListener
{
    public final RingtoneItemClickListener parentListener;
    public final Dialog dialog;

    public SetAlarmClickListener(RingtoneItemClickListener parentListener, Dialog dialog)
    {
        this.parentListener = parentListener;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view)
    {
        // This local dialog hides the field of the same name. The field holds the ringtone dialog,
        // while the local one is the confirmation dialog handed to both buttons.
        final Dialog dialog = new Dialog(parentListener.adapter.activity,
                android.R.style.Theme_Translucent);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(R.layout.confirmation_dialog);
        ((TextView) dialog.findViewById(R.id.dialog_header)).setText("SET ALARM");
        ((Button) dialog.findViewById(R.id.dialog_ok_button)).setOnClickListener(new SetAlarmConfirmListener(this, dialog));
        ((Button) dialog.findViewById(R.id.dialog_cancel_button)).setOnClickListener(new SetAlarmCancelListener(this, dialog));
        // The ringtone dialog stays open underneath.
        dialog.show();
    }
}
