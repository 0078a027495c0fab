/*
 * Save button of the ringtone-name dialog. A non-empty name triggers saveRingtone with the start
 * and end positions fixed when the listener was built, then closes the dialog. An empty name shows
 * a toast and leaves the dialog open.
 */
package listeners;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import solrelio.ringtonemaker.cutter.caller.MP3Cutter.Crop_cutteraudio_activity;

public class RingtoneNameSaveListener implements View.OnClickListener {

    public final Crop_cutteraudio_activity activity;

    public final EditText nameInput;

    public final int startPosition;

    public final int endPosition;


    public final Dialog dialog;

    public RingtoneNameSaveListener(Crop_cutteraudio_activity crop_cutteraudio_activity, EditText editText, int start, int end, Dialog dialog) {
        this.activity = crop_cutteraudio_activity;
        this.nameInput = editText;
        this.startPosition = start;
        this.endPosition = end;
        this.dialog = dialog;
    }

    public void onClick(View view) {
        String ringtoneName =  nameInput.getText().toString();
        // The empty-pattern match is true only for a zero-length string, so a name made only of
        // spaces still passes and is saved.
        if (!ringtoneName.matches("")) {
            Crop_cutteraudio_activity.saveRingtone(this.activity, ringtoneName, startPosition, endPosition);
            this.dialog.dismiss();
            return;
        }
        Toast.makeText(this.activity.context, "Please Enter Ringtone Name", Toast.LENGTH_SHORT).show();
    }
}
