/*
 * Opens the "Select Text" list of ringing phrases, after stopping any speech so a preview does not
 * keep playing under the dialog. Unlike the prefix picker, the phrase array is fixed here rather
 * than passed in. SuffixChoiceListener writes the picked row into the ringing text view.
 */
package ringtone.listeners;

import android.view.View;

import android.app.AlertDialog;

import solrelio.ringtonemaker.cutter.caller.NameRingTone.CreateRingtone;

public class SuffixDialogClickListener  implements View.OnClickListener
{
    public final CreateRingtone ringtone;

    public SuffixDialogClickListener(CreateRingtone ringtone)
    {
        this.ringtone = ringtone;
    }

    @Override
    public void onClick(View v) {
        if (ringtone.tts!=null)
        {
            ringtone.tts.stop();
        }
        // Row 0 is "None", which SpeakNameClickListener leaves out of the spoken text. Every other
        // row is appended after the name and one space.
        final CharSequence[] sequences =
                {"None",
                        "Your Phone is ringing, please answer the phone",
                        "Please answer the phone",
                        "Your phone is ringing",
                        "Please pick up call",
                        "Someone is calling you, take your phone",
                        "Please receive your call",
                        "Please check your phone, Call is receiving",
                        "Your phone is ringing please take a look"};

        AlertDialog.Builder builder = new AlertDialog.Builder(ringtone);
        builder.setTitle("Select Text");
        // The same array instance goes to the dialog and to the choice listener, so the clicked
        // index matches the shown text.
        builder.setItems(sequences, new SuffixChoiceListener(this, sequences));

        AlertDialog alert = builder.create();
        alert.show();
    }
}
