/*
 * Dismisses the dialog it was built with when tapped; only the dialog is kept, so the tap changes
 * nothing on the crop activity.
 */
package listeners;

import android.app.Dialog;
import android.view.View;

import solrelio.ringtonemaker.cutter.caller.MP3Cutter.Crop_cutteraudio_activity;

public class DialogCancelClickListener implements View.OnClickListener {

    public final Dialog dialog;

    public DialogCancelClickListener(Crop_cutteraudio_activity crop_cutteraudio_activity, Dialog dialog) {
        this.dialog = dialog;
    }

    public void onClick(View view) {
        this.dialog.dismiss();
    }
}
