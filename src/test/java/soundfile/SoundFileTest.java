package soundfile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class SoundFileTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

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

    @Test
    public void writesRangeOfWholeFrames() throws Exception {
        SoundFile soundFile = readTone();
        File out = folder.newFile("cut.mp3");
        soundFile.writeFile(out, 20, 40);
        SoundFile cut = SoundFile.create(out.getPath(), null);
        assertEquals(40, cut.getNumFrames());
        assertEquals(40 * 72, out.length());
        assertEquals(soundFile.getFrameGains()[20], cut.getFrameGains()[0]);
    }

    @Test
    public void unreadableFileGivesNull() throws Exception {
        File text = folder.newFile("notes.mp3");
        FileOutputStream out = new FileOutputStream(text);
        out.write("not a sound file".getBytes("UTF-8"));
        out.close();
        assertNull(SoundFile.create(text.getPath(), null));
    }
}
