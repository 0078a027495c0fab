/*
 * Covers the MP3 cutting flow: picking a song in SongActivity, marking and saving a cut in
 * Crop_cutteraudio_activity, and the errors that screen shows. Songs are copied from a test
 * resource into the Music folder on external storage and, for the list, registered in the media
 * table. Loading and saving run off the main thread, so waitFor alternates real sleeps with
 * main-looper idling until a condition holds. The saved cut is checked against the source by frame
 * count, byte length, frame gains and media row, and its result is then fed back to SongActivity.
 */
package solrelio.ringtonemaker.cutter.caller.MP3Cutter;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import helpers.StoragePaths;
import host.AppHost;
import soundfile.SoundFile;
import solrelio.ringtonemaker.cutter.caller.Activity.BackActivity;
import solrelio.ringtonemaker.cutter.caller.R;

@RunWith(RobolectricTestRunner.class)
public class SongCutterTest {
    private File music;

    @Before
    public void setUp() throws Exception {
        AppHost.setUp();
        AppHost.grantStorage();
        music = new File(Environment.getExternalStorageDirectory(), "Music");
        music.mkdirs();
    }

    /**
     * Runs up to 100 rounds, about five seconds in all. Each round is a real 50 ms sleep, which
     * lets other threads progress, then 50 ms of main-looper time, which runs the tasks they
     * posted. The final assert fails the test if the condition never held.
     */
    private static void waitFor(BooleanSupplier done) throws Exception {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertTrue(done.getAsBoolean());
    }

    private File copyTone() throws Exception {
        // Replaces any earlier copy, so each call starts from the same bytes.
        File song = new File(music, "tone.mp3");
        try (InputStream in = getClass().getResourceAsStream("/tone_3s.mp3")) {
            Files.copy(in, song.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        return song;
    }

    /**
     * A press at x 0, a move to dx and a lift at dx, all at y 10, so the marker sees a purely
     * horizontal drag of dx pixels.
     */
    private static void drag(View marker, float dx) {
        marker.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 10, 0));
        marker.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, dx, 10, 0));
        marker.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, dx, 10, 0));
    }

    private static String text(Activity root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** From the chosen song in the list to the saved cut and the result handed back. */
    @Test
    public void cutsTheChosenSongAndReturnsTheResult() throws Exception {
        File song = copyTone();
        ContentValues row = new ContentValues();
        row.put(MediaStore.Audio.Media.DATA, song.getPath());
        row.put(MediaStore.Audio.Media.TITLE, "Tone");
        row.put(MediaStore.Audio.Media.IS_MUSIC, 1);
        // Registers the copy as music so that SongActivity lists it under the title Tone.
        RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, row);

        SongActivity songs = (SongActivity) AppHost.launch(new Intent(RuntimeEnvironment.getApplication(), SongActivity.class));
        ShadowActivity shadowSongs = shadowOf(songs);
        // No song chosen yet: the cut button only asks for one. The animated icon opens the exit
        // screen.
        songs.findViewById(R.id.iv_back).performClick();
        assertEquals("Please Select Audio File", ShadowToast.getTextOfLatestToast());
        songs.findViewById(R.id.addRoundAnimationIcon).performClick();
        Intent exit = shadowSongs.getNextStartedActivity();
        assertEquals(BackActivity.class.getName(), exit.getComponent().getClassName());
        assertTrue(exit.getBooleanExtra("isBack", false));

        // The song list is the first child of the container view, and the only song is its first
        // item.
        ListView list = (ListView) ((ViewGroup) songs.findViewById(R.id.container)).getChildAt(0);
        TextView item = (TextView) list.getChildAt(0);
        assertEquals("Tone", item.getText().toString());
        list.performItemClick(item, 0, list.getItemIdAtPosition(0));
        assertEquals(View.VISIBLE, songs.findViewById(R.id.layoutPlayer).getVisibility());
        assertEquals("tone.mp3", text(songs, R.id.tv_title));
        SoundFile tone = SoundFile.create(song.getPath(), null);
        // Length in whole seconds: frames times samples per frame, divided by the sample rate,
        // with integer division dropping any fraction. It is then formatted as mm:ss.
        int seconds = tone.getNumFrames() * tone.getSamplesPerFrame() / tone.getSampleRate();
        assertEquals(String.format("%02d:%02d", seconds / 60, seconds % 60), text(songs, R.id.tv_total_time));
        // Choosing the song starts it playing, so pause is showing. Pausing brings back play.
        assertEquals(View.VISIBLE, songs.findViewById(R.id.iv_pause).getVisibility());
        songs.findViewById(R.id.iv_pause).performClick();
        assertEquals(View.VISIBLE, songs.findViewById(R.id.iv_play).getVisibility());

        // With a song chosen, the same button now starts the cutter for a result, with request
        // code 4444 and the path in the pos extra.
        songs.findViewById(R.id.iv_back).performClick();
        ShadowActivity.IntentForResult cut = shadowSongs.getNextStartedActivityForResult();
        assertEquals(4444, cut.requestCode);
        assertEquals(song.getPath(), cut.intent.getStringExtra("pos"));
        // Robolectric only records the started intent, so the cutter is built from that intent
        // here.
        Crop_cutteraudio_activity crop = Robolectric.buildActivity(Crop_cutteraudio_activity.class, cut.intent).setup().get();
        // The file loads off the main thread. A visible end marker together with a media player
        // means loading is done.
        waitFor(() -> crop.endMarker.getVisibility() == View.VISIBLE && crop.mediaPlayer != null);
        // 100 heights at 3.2 px a frame fill the 320 px width.
        assertEquals(100, crop.waveformView.heights.length);
        assertEquals("tone.mp3", text(crop, R.id.tv_crop_title));

        // The default screen is 320 px wide: 3.2 px a frame. Frames 20 to 60 are chosen.
        drag(crop.startMarker, 66);
        // Moves the end marker from wherever it sits to 194 px.
        drag(crop.endMarker, 194 - crop.endPixel);
        crop.findViewById(R.id.iv_zoom_in).performClick();
        // After zooming in, the start reads 132 px, twice the 66 px that was dragged.
        assertEquals(132, crop.startPixel);
        crop.findViewById(R.id.iv_zoom_out).performClick();
        // Zooming out brings the end back to 194 px. The times follow from the pixels: 66 px is
        // 20.625 frames and 194 px is 60.625 frames. At 36 ms a frame (1440 ms over the 40 saved
        // frames) that is 0.7425 s and 2.1825 s, shown as 0.74 and 2.18.
        waitFor(() -> crop.endPixel == 194 && "2.18".equals(text(crop, R.id.tv_end_time)));
        assertEquals("0.74", text(crop, R.id.tv_start_time));
        crop.playButton.performClick();
        assertTrue(crop.isPlaying);
        crop.playButton.performClick();
        assertFalse(crop.isPlaying);

        crop.findViewById(R.id.iv_crop_save).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // An empty name only shows a toast, and the dialog stays open.
        dialog.findViewById(R.id.btn_save_name).performClick();
        assertEquals("Please Enter Ringtone Name", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        ((EditText) dialog.findViewById(R.id.et_ringtone_name)).setText("My Cut");
        dialog.findViewById(R.id.btn_save_name).performClick();
        // Saving runs in the background, and the screen finishes once it is done.
        waitFor(crop::isFinishing);

        File saved = new File(StoragePaths.outputDir, "My Cut.mp3");
        SoundFile cutFile = SoundFile.create(saved.getPath(), null);
        // Whole frames 20 through 59 are kept. That is 40 frames of 72 bytes each, which is
        // exactly the file's length, and their gains equal the source's gains at those indices.
        assertEquals(40, cutFile.getNumFrames());
        assertEquals(40 * 72, saved.length());
        int[] gains = SoundFile.create(song.getPath(), null).getFrameGains();
        assertArrayEquals(Arrays.copyOfRange(gains, 20, 60), Arrays.copyOf(cutFile.getFrameGains(), 40));
        try (Cursor c = crop.getContentResolver().query(MediaStore.Audio.Media.getContentUriForPath(saved.getPath()),
                new String[]{"title", "duration", "is_ringtone"}, "_data=?", new String[]{saved.getPath()}, null)) {
            assertTrue(c.moveToFirst());
            assertEquals("My Cut", c.getString(0));
            // 1440 ms is 40 frames at 36 ms each, and the cut is registered as a ringtone.
            assertEquals(1440, c.getInt(1));
            assertEquals(1, c.getInt(2));
        }
        // -1 is RESULT_OK. Handing the cutter's result to SongActivity makes it finish with the
        // result extra set to true.
        assertEquals(-1, shadowOf(crop).getResultCode());
        shadowSongs.receiveResult(cut.intent, -1, shadowOf(crop).getResultIntent());
        assertTrue(songs.isFinishing());
        assertTrue(shadowSongs.getResultIntent().getBooleanExtra("result", false));
    }

    /** Files the cutter can't read show the pinned error text; OK closes the screen. */
    @Test
    public void unreadableFilesShowTheirErrorAndOkCloses() throws Exception {
        File noExtension = new File(music, "notes");
        File text = new File(music, "notes.mp3");
        // The same non-audio bytes are stored under two names, one with an mp3 extension and one
        // with none. The third case names a file that does not exist.
        Files.write(noExtension.toPath(), "not a sound file".getBytes("UTF-8"));
        Files.copy(noExtension.toPath(), text.toPath());
        String[][] cases = {
                {text.getPath(), "Sorry, this app cannot edit files of type mp3"},
                {noExtension.getPath(), "Sorry, this file has no extension, so its type cannot be recognised."},
                {new File(music, "gone.mp3").getPath(), "Error reading the audio file."}};
        for (String[] c : cases) {
            errorOkCloses(openCut(c[0]), c[1]);
        }
    }

    /** A name the file can't be written under shows the write error. */
    @Test
    public void failedWriteShowsTheWriteError() throws Exception {
        File song = copyTone();
        Crop_cutteraudio_activity crop = openCut(song.getPath());
        waitFor(() -> crop.endMarker.getVisibility() == View.VISIBLE);
        crop.findViewById(R.id.iv_crop_save).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_ringtone_name)).setText("no/such/folder");
        dialog.findViewById(R.id.btn_save_name).performClick();
        errorOkCloses(crop, "Error saving the audio file.");
    }

    private static Crop_cutteraudio_activity openCut(String path) {
        // Builds and sets up the cutter directly on a path, without going through SongActivity.
        Intent intent = new Intent().putExtra("pos", path).putExtra("name", "x");
        return Robolectric.buildActivity(Crop_cutteraudio_activity.class, intent).setup().get();
    }

    private static void errorOkCloses(Crop_cutteraudio_activity crop, String message) throws Exception {
        // The progress dialogs are AlertDialogs too.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
        AlertDialog error = ShadowAlertDialog.getLatestAlertDialog();
        // The message must match the expected text exactly.
        assertEquals(message, shadowOf(error).getMessage().toString());
        // OK closes the screen once the looper runs the work the click posted.
        error.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertTrue(crop.isFinishing());
        // Clears the recorded dialogs. The loop above calls this three times, and without the
        // reset the next wait would find this error dialog at once.
        ShadowAlertDialog.reset();
    }
}
