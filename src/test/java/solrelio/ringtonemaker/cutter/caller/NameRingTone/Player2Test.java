/*
 * Tests Player2, the screen that plays one rendered name file, deletes it or sets it as the
 * ringtone. setUp creates an empty ab1_namering.mp3 under SolreLio/NameRingtone, registers it in
 * the media table by path alone and launches Player2 on it through the audiourl extra. Playback is
 * driven through the VideoView shadow. rows() counts the media rows for the path, showing what a
 * delete or a ringtone choice did to the table.
 */
package solrelio.ringtonemaker.cutter.caller.NameRingTone;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowVideoView;

import java.io.File;
import java.time.Duration;

import host.AppHost;
import solrelio.ringtonemaker.cutter.caller.R;

@RunWith(RobolectricTestRunner.class)
public class Player2Test {
    ContentResolver resolver;
    String path;
    Player2 player;

    @Before
    public void setUp() throws Exception {
        AppHost.setUp();
        resolver = RuntimeEnvironment.getApplication().getContentResolver();
        // An empty file: the tests only need it to exist and to be registered.
        File file = new File(Environment.getExternalStorageDirectory(), "SolreLio/NameRingtone/ab1_namering.mp3");
        file.getParentFile().mkdirs();
        file.createNewFile();
        path = file.getPath();
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DATA, path);
        resolver.insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values);
        player = (Player2) AppHost.launch(new Intent(RuntimeEnvironment.getApplication(), Player2.class)
                .putExtra("audiourl", path));
    }

    /**
     * Number of media rows whose _data is the test file; 0 after a successful delete.
     */
    int rows() {
        try (Cursor c = resolver.query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, null, "_data=?",
                new String[]{path}, null)) {
            return c.getCount();
        }
    }

    @Test
    public void deleteAfterConfirmRemovesFileAndRowAndClosesButKeepsAFileItCannotDelete() {
        // The title is the file name without .mp3.
        assertEquals("ab1_namering", player.title.getText().toString());
        player.deleteIcon.performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Idling the main looper runs the work the dialog click posted, before the checks.
        shadowOf(getMainLooper()).idle();
        assertTrue(new File(path).exists());
        assertFalse(player.isFinishing());

        // Swapping the file for a folder with a child makes a plain delete fail, so the row stays
        // and the screen stays open.
        new File(path).delete();
        new File(path, "inside").mkdirs();
        player.deleteIcon.performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(1, rows());
        assertFalse(player.isFinishing());
        // Emptying the folder lets the next delete succeed. It removes the path and its row and
        // closes the screen.
        new File(path, "inside").delete();

        player.deleteIcon.performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertFalse(new File(path).exists());
        assertEquals(0, rows());
        assertTrue(player.isFinishing());
    }

    @Test
    public void playPauseKeepsBarAndTimesInStep() {
        ShadowVideoView video = shadowOf(player.videoView);
        assertEquals(path, video.getVideoPath());
        // Once onPrepared is fired by hand, 3000 ms becomes the 00:03 total and the bar's maximum.
        video.setDuration(3000);
        video.getOnPreparedListener().onPrepared(null);
        assertEquals("00:03", player.totalTimeText.getText().toString());
        assertEquals(3000, player.progressBar.getMax());

        player.playButton.performClick();
        assertTrue(player.videoView.isPlaying());
        player.videoView.seekTo(2100);
        // While playing, half a second of looper time lets the screen pick up the 2100 ms position
        // for the bar, and the time shows 00:02 in whole seconds.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(2100, player.progressBar.getProgress());
        assertEquals("00:02", player.currentTimeText.getText().toString());

        player.playButton.performClick();
        assertEquals(ShadowVideoView.PAUSE, video.getCurrentVideoState());
        // Completion resets the bar and the time to zero and clears isPlaying.
        video.getOnCompletionListener().onCompletion(null);
        assertEquals(0, player.progressBar.getProgress());
        assertEquals("00:00", player.currentTimeText.getText().toString());
        assertFalse(player.isPlaying);
    }

    @Test
    public void setRingtoneDialogMakesTheFileTheDefault() {
        // The ringtone layout opens a plain Dialog, and yes makes the file the default ringtone.
        player.rwLayout.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btn_yes).performClick();
        assertFalse(dialog.isShowing());
        Uri set = RingtoneManager.getActualDefaultRingtoneUri(player, RingtoneManager.TYPE_RINGTONE);
        try (Cursor c = resolver.query(set, new String[]{"_data", "is_ringtone"}, null, null, null)) {
            assertTrue(c.moveToFirst());
            assertEquals(path, c.getString(0));
            assertEquals(1, c.getInt(1));
        }
        // There is still exactly one row for the path, so the existing row is marked and no second
        // row is added.
        assertEquals(1, rows());
    }
}
