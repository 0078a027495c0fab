/*
 * Builds a title-less confirmation dialog on the Player2 screen and shows it on each click. The
 * yes button goes to ConfirmSetRingtoneListener and the no button to CancelDialogListener; both
 * receive this dialog so they can dismiss it.
 */
package ringtone.listeners;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import solrelio.ringtonemaker.cutter.caller.NameRingTone.Player2;
import solrelio.ringtonemaker.cutter.caller.R;

/**
 * Shows confirmation before ringtone is set.
 */

public class SetRingtoneDialogListener implements View.OnClickListener{
  public final Player2 player;

  public SetRingtoneDialogListener(Player2 player) {
    this.player = player;
  }

  @Override
  public void onClick(View v) {
    final Dialog dialog = new Dialog(player);
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    // A transparent window background lets the layout draw its own background.
    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
    dialog.setContentView(R.layout.set_caller_tune_dialog);

    // Back presses and outside taps are ignored, so only one of the two buttons closes the dialog.
    dialog.setCancelable(false);

    ((TextView) dialog.findViewById(R.id.text)).setText("SET RINGTONE");

    Button dialogButton = (Button) dialog.findViewById(R.id.btn_yes);
    dialogButton.setOnClickListener(new ConfirmSetRingtoneListener(this, dialog));

    Button dialogCancel = (Button) dialog.findViewById(R.id.btn_no);
    dialogCancel.setOnClickListener(new CancelDialogListener(this, dialog));
    dialog.show();
  }
}
