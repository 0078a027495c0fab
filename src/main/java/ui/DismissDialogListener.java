/*
 * Close-button handler for the ringtone dialog. The parent listener argument is ignored, and a
 * click only dismisses the dialog.
 */
package ui;

import android.app.Dialog;
import android.view.View;

public class DismissDialogListener implements View.OnClickListener
{
    public final Dialog dialog;

    public DismissDialogListener(RingtoneItemClickListener parentListener, Dialog dialog)
    {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view)
    {
        dialog.dismiss();
    }
}
