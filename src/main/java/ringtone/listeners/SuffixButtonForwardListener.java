/*
 * Forwards a click to CreateRingtone's ringing text view, running whatever click handler that view
 * has.
 */
package ringtone.listeners;

import android.view.View;

import solrelio.ringtonemaker.cutter.caller.NameRingTone.CreateRingtone;

public class SuffixButtonForwardListener implements View.OnClickListener
{
    public final CreateRingtone ringtone;

    public SuffixButtonForwardListener(CreateRingtone ringtone)
    {
        this.ringtone = ringtone;
    }

    @Override
    public void onClick(View v) {
        ringtone.ringingText.performClick();
    }
}
