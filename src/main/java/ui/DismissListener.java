/*
 * Click handler that dismisses the given dialog. The parent listener passed to the constructor is
 * not stored.
 */
package ui;

import android.app.Dialog;
import android.view.View;

public class DismissListener implements View.OnClickListener
{
    public final Dialog dialog;

    public DismissListener(View.OnClickListener parentListener, Dialog dialog)
    {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view)
    {
        dialog.dismiss();
    }
}
