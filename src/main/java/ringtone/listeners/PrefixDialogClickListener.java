/*
 * Opens the "Add Prefix" list built from the greeting array given to the constructor, after
 * stopping any speech so a preview does not keep playing. A picked row goes to
 * PrefixChoiceListener, which writes it into the greeting text view.
 */
package ringtone.listeners;

import android.view.View;

import android.app.AlertDialog;

import solrelio.ringtonemaker.cutter.caller.NameRingTone.CreateRingtone;

public class PrefixDialogClickListener implements View.OnClickListener
{
    public final CreateRingtone ringtone;
    public final CharSequence[] sequences;

    public PrefixDialogClickListener(CreateRingtone ringtone, CharSequence[] sequences)
    {
        this.ringtone = ringtone;
        this.sequences = sequences;
    }

    @Override
    public void onClick(View v) {
        if (ringtone.tts!=null)
        {
            ringtone.tts.stop();
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(ringtone);
        builder.setTitle("Add Prefix");

        // The same array instance goes to the dialog and to the choice listener, so the clicked
        // index matches the shown text.
        builder.setItems(sequences, new PrefixChoiceListener(this, sequences));

        AlertDialog alert = builder.create();
        alert.show();
    }
}
