/*
 * Previews the ringtone text as speech. It rebuilds CreateRingtone's shared speech buffer from the
 * greeting, name and ringing text, then hands it to the text-to-speech engine. An empty trimmed
 * name gets a toast instead, and a missing engine is only logged.
 */
package ringtone.listeners;

import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import solrelio.ringtonemaker.cutter.caller.NameRingTone.CreateRingtone;

public class SpeakNameClickListener implements View.OnClickListener
{
    public final CreateRingtone ringtone;

    public SpeakNameClickListener(CreateRingtone ringtone)
    {
        this.ringtone = ringtone;
    }

    @Override
    public void onClick(View v) {
        // The buffer is cleared before the name check, so a rejected click also leaves it empty.
        ringtone.speechText.setLength(0);
        String name=ringtone.nameInput.getText().toString().trim();
        if(!name.isEmpty()) {
            // Greeting, name and ringing text are joined in that order with one space between. A
            // "None" choice, in any case, is left out. The name is appended untrimmed.
            if (!ringtone.greetingText.getText().toString().equalsIgnoreCase("None"))
            {
                ringtone.speechText.append(ringtone.greetingText.getText().toString()).append(" ");
            }
            // Example: greeting "Hello", name "Sam" and ringing "Please pick up call" give "Hello
            // Sam Please pick up call"; with greeting "None", the result is "Sam Please pick up
            // call".
            ringtone.speechText.append(ringtone.nameInput.getText().toString());
            if (!ringtone.ringingText.getText().toString().equalsIgnoreCase("None"))
            {
                ringtone.speechText.append(" ").append(ringtone.ringingText.getText().toString());
            }
            if (ringtone.tts!=null)
            {
                // QUEUE_FLUSH drops any speech still queued or playing, so repeated clicks do not
                // stack up.
                ringtone.tts.speak(ringtone.speechText.toString(),TextToSpeech.QUEUE_FLUSH,null);
            }
            else
            {
                Log.e("","===Not Present Speech");
            }
        }
        else
        {
            Toast.makeText(ringtone.getApplicationContext(), "Please Enter the name !", Toast.LENGTH_LONG).show();
        }
    }
}
