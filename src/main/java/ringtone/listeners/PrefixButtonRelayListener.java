/*
 * Relays a click to the greeting text view via performClick, so this button shares that view's
 * click handler.
 */
package ringtone.listeners;

import android.view.View;

import solrelio.ringtonemaker.cutter.caller.NameRingTone.CreateRingtone;

public class PrefixButtonRelayListener implements View.OnClickListener
{
    public final CreateRingtone ringtone;

    public PrefixButtonRelayListener(CreateRingtone ringtone)
    {
        this.ringtone = ringtone;
    }

    @Override
    public void onClick(View v) {
        ringtone.greetingText.performClick();
    }
}
