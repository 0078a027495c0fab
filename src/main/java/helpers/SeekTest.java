package helpers;

import android.content.SharedPreferences;
import android.media.MediaPlayer;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Finds out once whether MediaPlayer, after a seek into an MP3, plays from where it was asked to.
 * The answer is kept in the given preferences, so later calls return it at once.
 */
public class SeekTest {
    static final String PREF_SEEK_TEST_RESULT = "seek_test_result";

    public static boolean runSeekTest(SharedPreferences prefs) {
        if (prefs.contains(PREF_SEEK_TEST_RESULT)) {
            return prefs.getBoolean(PREF_SEEK_TEST_RESULT, false);
        }
        boolean result = false;
        File file = null;
        MediaPlayer player = null;
        try {
            // 400 silent frames (about 10.4 s) of MPEG-2 Layer III, 8 kbps, 22050 Hz, mono: each
            // frame is its 4-byte header and 22 zero bytes.
            file = File.createTempFile("seektest", ".mp3");
            byte[] frame = new byte[26];
            frame[0] = (byte) 0xff;
            frame[1] = (byte) 0xf3;
            frame[2] = 0x10;
            frame[3] = (byte) 0xc0;
            FileOutputStream out = new FileOutputStream(file);
            for (int i = 0; i < 400; i++) {
                out.write(frame);
            }
            out.close();
            player = new MediaPlayer();
            player.setDataSource(file.getAbsolutePath());
            player.prepare();
            player.seekTo(5000);
            player.start();
            Thread.sleep(500);
            // Half a second after a seek to 5 s, the position should be close to 5.5 s.
            result = Math.abs(player.getCurrentPosition() - 5500) < 300;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (player != null) {
                player.release();
            }
            if (file != null) {
                file.delete();
            }
        }
        prefs.edit().putBoolean(PREF_SEEK_TEST_RESULT, result).apply();
        return result;
    }
}
