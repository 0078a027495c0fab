/*
 * Closes the given dialog through dismiss on a tap and leaves the crop activity's own state as it
 * was.
 */
package listeners;

import android.app.Dialog;
import android.view.View;

import solrelio.ringtonemaker.cutter.caller.MP3Cutter.Crop_cutteraudio_activity;

public class DialogDismissClickListener implements View.OnClickListener {

    public final Dialog dialog;

    public DialogDismissClickListener(Crop_cutteraudio_activity crop_cutteraudio_activity, Dialog dialog) {
        this.dialog = dialog;
    }

    public void onClick(View view) {
        this.dialog.dismiss();
    }
}
