/*
 * Builds a new confirm dialog on every click from the set_caller_tune_dialog layout, titled SET
 * RINGTONE. Yes goes to ConfirmSetRingtoneListener and no to a DismissListener, and each is given
 * this listener and the dialog.
 */
package callbacks;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import solrelio.ringtonemaker.cutter.caller.Activity.Player;
import solrelio.ringtonemaker.cutter.caller.R;
import ui.DismissListener;

/**
 * Asks in a dialog whether to set the played file as the default ringtone; yes sets it.
 */
public class SetRingtoneClickListener implements View.OnClickListener {
    public final Player player;

    public SetRingtoneClickListener(Player player) {
        this.player = player;
    }

    @Override
    public void onClick(View v) {
        final Dialog dialog = new Dialog(player);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A transparent window background leaves only the layout's own drawing visible, without
        // the default dialog background.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.set_caller_tune_dialog);
        // Back and touches outside cannot close it, so the user has to answer with a button.
        dialog.setCancelable(false);
        ((TextView) dialog.findViewById(R.id.text)).setText("SET RINGTONE");
        ((Button) dialog.findViewById(R.id.btn_yes)).setOnClickListener(new ConfirmSetRingtoneListener(this, dialog));
        ((Button) dialog.findViewById(R.id.btn_no)).setOnClickListener(new DismissListener(this, dialog));
        dialog.show();
    }
}
