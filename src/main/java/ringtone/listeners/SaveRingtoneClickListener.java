/*
 * Save button on CreateRingtone. It stops any speech, then runs SaveRingtoneTask when the trimmed
 * name has text, or shows a toast asking for a name.
 */
package ringtone.listeners;

import android.view.View;
import android.widget.Toast;

import solrelio.ringtonemaker.cutter.caller.NameRingTone.CreateRingtone;

public class SaveRingtoneClickListener implements View.OnClickListener
{
    public final CreateRingtone ringtone;

    public SaveRingtoneClickListener(CreateRingtone ringtone)
    {
        this.ringtone = ringtone;
    }

    @Override
    public void onClick(View v) {
        if (ringtone.tts!=null)
        {
            ringtone.tts.stop();
        }

        String name=ringtone.nameInput.getText().toString().trim();

        if(name.isEmpty()) {
            Toast.makeText(ringtone.getApplicationContext(), "Please Enter the name !", Toast.LENGTH_LONG).show();
        } else {
            // Empties the shared speech buffer before the task starts; a name of only spaces never
            // gets here.
            ringtone.speechText.setLength(0);
            ringtone.new SaveRingtoneTask().execute();
        }
    }

}
