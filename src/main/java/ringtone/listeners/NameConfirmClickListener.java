/*
 * Share button on the CreateRingtone screen. It stops any speech, then starts ShareRingtoneTask if
 * the trimmed name has text, or shows a toast otherwise.
 */
package ringtone.listeners;

import android.view.View;
import android.widget.Toast;

import solrelio.ringtonemaker.cutter.caller.NameRingTone.CreateRingtone;

/**
 * NameConfirmClickListener - checks the entered name and starts sharing the ringtone
 */
public class NameConfirmClickListener implements View.OnClickListener
{
    public final CreateRingtone ringtone;

    public NameConfirmClickListener(CreateRingtone ringtone)
    {
        this.ringtone = ringtone;
    }

    @Override
    public void onClick(View v) {
        if (ringtone.tts != null) ringtone.tts.stop();
        String name = ringtone.nameInput.getText().toString().trim();
        if(!name.isEmpty()) {
            // Empties the shared speech buffer before the task runs, so text from an earlier
            // preview is not carried over; a name of only spaces never reaches this point.
            ringtone.speechText.setLength(0);
            ringtone.new ShareRingtoneTask().execute();
            } else {
            Toast.makeText(ringtone.getApplicationContext(), "Please Enter the name !", Toast.LENGTH_LONG).show();
        }
    }

}
