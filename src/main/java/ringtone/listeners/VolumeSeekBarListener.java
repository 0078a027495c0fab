/*
 * Maps the CreateRingtone volume seek bar to the music stream volume. Each change shows the
 * progress as a percent label and sets the stream level in proportion to it. Only progress changes
 * act; touch start and stop are ignored.
 */
package ringtone.listeners;

import android.media.AudioManager;
import android.util.Log;
import android.widget.SeekBar;

import solrelio.ringtonemaker.cutter.caller.NameRingTone.CreateRingtone;

public class VolumeSeekBarListener implements SeekBar.OnSeekBarChangeListener
{
    public final CreateRingtone ringtone;
    public final AudioManager audioManager;

    public VolumeSeekBarListener(CreateRingtone ringtone, AudioManager audioManager)
    {
        this.ringtone = ringtone;
        this.audioManager = audioManager;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Progress, shown as a percent, is scaled by the stream's volume steps / 100 and truncated.
        // For example, with 15 steps 60 gives 9, and 66 gives 9.9, which becomes 9.
        float volumeLevel = (float) (progress*audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
        Log.d("Volume",String.valueOf(volumeLevel)+"'1");
        volumeLevel=volumeLevel/100;
        Log.d("Volume",String.valueOf(volumeLevel)+"'2");
        ringtone.volumeText.setText(String.valueOf(progress)+"%");
        // Hardware volume keys on this screen then adjust the music stream too.
        ringtone.setVolumeControlStream(AudioManager.STREAM_MUSIC);
        // Flags 0 sets the level without showing the system volume panel or playing a sound.
        // fromUser is not checked, so changes made by code also set the volume.
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, (int) volumeLevel,0);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
