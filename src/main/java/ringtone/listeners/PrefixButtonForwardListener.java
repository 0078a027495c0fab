/*
 * Forwards a click to CreateRingtone's greeting text view, running whatever click handler that
 * view has, such as its prefix picker.
 */
package ringtone.listeners;

import android.view.View;

import solrelio.ringtonemaker.cutter.caller.NameRingTone.CreateRingtone;

public class PrefixButtonForwardListener implements View.OnClickListener
{
    public final CreateRingtone ringtone;

    public PrefixButtonForwardListener(CreateRingtone ringtone)
    {
        this.ringtone = ringtone;
    }

    @Override
    public void onClick(View v) {
        ringtone. greetingText.performClick();
    }
}
