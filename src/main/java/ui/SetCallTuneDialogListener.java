/*
 * Click handler that builds a new full-screen translucent confirmation from the
 * confirmation_dialog layout on every tap. It titles the dialog for caller tune and wires its OK
 * and cancel buttons to handlers that receive this listener and the new dialog.
 */
package ui;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import solrelio.ringtonemaker.cutter.caller.R;

/**
 * Opens a confirmation dialog for setting the chosen tone as caller tune; the ringtone dialog passed
 * in stays open underneath.
 */
public class SetCallTuneDialogListener implements View.OnClickListener
{
    public final RingtoneItemClickListener parentListener;
    public final Dialog dialog;

    public SetCallTuneDialogListener(RingtoneItemClickListener parentListener, Dialog dialog)
    {
        this.parentListener = parentListener;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view)
    {
        // This local dialog shadows the field, so the button handlers below get the new
        // confirmation, not the dialog passed to the constructor.
        final Dialog dialog = new Dialog(parentListener.adapter.activity,
                android.R.style.Theme_Translucent);
        // requestWindowFeature must come before setContentView, or Android throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(R.layout.confirmation_dialog);
        ((TextView) dialog.findViewById(R.id.dialog_header)).setText("SET CALLER TUNE");
        ((Button) dialog.findViewById(R.id.dialog_ok_button)).setOnClickListener(new AdShowClickListener(this, dialog));
        ((Button) dialog.findViewById(R.id.dialog_cancel_button)).setOnClickListener(new DismissListener(this, dialog));
        dialog.show();
    }
}
