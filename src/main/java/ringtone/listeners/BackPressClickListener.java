/*
 * Routes a view click to the CreateRingtone activity's own back-press handling, so this button
 * acts like the system Back key.
 */
package ringtone.listeners;

import android.view.View;

import solrelio.ringtonemaker.cutter.caller.NameRingTone.CreateRingtone;

public class BackPressClickListener implements View.OnClickListener
{
    public final CreateRingtone ringtone;

    public BackPressClickListener(CreateRingtone ringtone)
    {
        this.ringtone = ringtone;
    }

    @Override
    public void onClick(View v) {
        ringtone.onBackPressed();
    }
}
