package soundfile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.Test;

public class SoundFileTest {
    // tone_3s.mp3: lame, 16 kbps mono 16 kHz (MPEG-2), ID3v2 tag and Info frame; 1 s of a loud
    // tone, 1 s of silence, 1.5 s of a quiet tone.
    private SoundFile readTone() throws Exception {
        return SoundFile.create(new File(getClass().getResource("/tone_3s.mp3").toURI()).getPath(), null);
    }

    @Test
    public void readsFramesAndLevels() throws Exception {
        SoundFile soundFile = readTone();
        assertEquals(16000, soundFile.getSampleRate());
        assertEquals(576, soundFile.getSamplesPerFrame());
        assertEquals(100, soundFile.getNumFrames());
        // Loud tone, silence, quiet tone.
        int[] gains = soundFile.getFrameGains();
        assertTrue(gains[10] > gains[70]);
        assertEquals(0, gains[40]);
        assertTrue(gains[70] > 0);
    }
}
