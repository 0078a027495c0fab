/*
 * Click handler that builds a new translucent confirmation dialog with no title bar from
 * confirmation_dialog on every tap, labels it for notification and wires its buttons. It passes
 * itself to the OK handler, which reads this listener's parentListener to reach the activity and
 * this listener's dialog to close the ringtone dialog as well.
 */
package ui;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import solrelio.ringtonemaker.cutter.caller.R;

/**
 * Opens a confirmation dialog for setting the chosen tone as notification; OK sets it and closes
 * both dialogs, cancel closes only the confirmation.
 */
public class SetNotificationDialogListener implements View.OnClickListener
{
    public final RingtoneItemClickListener parentListener;
    public final Dialog dialog;

    public SetNotificationDialogListener(RingtoneItemClickListener parentListener, Dialog dialog)
    {
        this.parentListener = parentListener;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view)
    {
        final Dialog confirmDialog = new Dialog(parentListener.adapter.activity, android.R.style.Theme_Translucent);
        confirmDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Touches outside do not close the dialog, so only its two buttons end the confirmation.
        confirmDialog.setCanceledOnTouchOutside(false);
        confirmDialog.setContentView(R.layout.confirmation_dialog);
        ((TextView) confirmDialog.findViewById(R.id.dialog_header)).setText("SET NOTIFICATION");
        ((Button) confirmDialog.findViewById(R.id.dialog_ok_button)).setOnClickListener(new SetNotificationConfirmListener(this, confirmDialog));
        ((Button) confirmDialog.findViewById(R.id.dialog_cancel_button)).setOnClickListener(new DismissListener(this, confirmDialog));
        confirmDialog.show();
    }
}
