/*
 * Drives the Player screen under Robolectric through playback, deletion and setting a ringtone,
 * each test opening it on a file that MyCreationTest.add makes in StoragePaths.outputDir. Every
 * test starts from AppHost.setUp with ads switched off, then clicks the screen's buttons and
 * answers its dialogs. Results are read back from the screen's text views, the file system, the
 * media table and the default ringtone setting.
 */
package solrelio.ringtonemaker.cutter.caller.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.media.RingtoneManager;
import android.provider.MediaStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowVideoView;

import java.io.File;

import common.AppUtils;
import helpers.StoragePaths;
import host.AppHost;
import solrelio.ringtonemaker.cutter.caller.R;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PlayerTest {
    /**
     * The Robolectric application, used to build the launch intents and to reach the content
     * resolver for the media table.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        AppHost.setUp();
        AppUtils.adsEnabled = false;
    }

    @Test
    public void playPausesAndSeeksWithTheTimes() throws Exception {
        Player player = open(MyCreationTest.add(StoragePaths.outputDir, "play_me", 100));
        ShadowVideoView video = shadowOf(player.videoView);
        // The shadow reports a length of 125000 ms, and firing onPrepared by hand makes the screen
        // read it: 125 s is 2 min 5 s, shown as 02:05.
        video.setDuration(125000);
        video.getOnPreparedListener().onPrepared(null);
        assertEquals("02:05", player.totalTimeText.getText().toString());

        // Sets the bar to 65000 ms and then ends a touch by hand. The current time shows 01:05 and
        // the total keeps 02:05.
        player.seekBar.setProgress(65000);
        player.onStopTrackingTouch(player.seekBar);
        assertEquals("01:05", player.currentTimeText.getText().toString());
        assertEquals("02:05", player.totalTimeText.getText().toString());

        // The same button toggles. The first click plays from the 65000 ms the seek left, and the
        // second pauses.
        player.playButton.performClick();
        assertTrue(player.videoView.isPlaying());
        assertEquals(65000, player.videoView.getCurrentPosition());
        player.playButton.performClick();
        assertFalse(player.videoView.isPlaying());
    }

    @Test
    public void deleteAsksThenRemovesFileAndRowAndClosesButKeepsAFileItCannotDelete() throws Exception {
        File file = MyCreationTest.add(StoragePaths.outputDir, "delete_me", 100);
        Player player = open(file);

        // Cancelling leaves the file and keeps the screen open. Confirming deletes the file and
        // finishes the screen.
        player.deleteButton.performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        AppHost.follow(player, 0);
        assertTrue(file.exists());
        assertFalse(player.isFinishing());

        player.deleteButton.performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppHost.follow(player, 0);
        assertFalse(file.exists());
        assertTrue(player.isFinishing());

        // The path becomes a directory with a child inside, which a plain file delete cannot
        // remove, so here the confirmed delete fails.
        File stuck = MyCreationTest.add(StoragePaths.outputDir, "stuck", 50);
        stuck.delete();
        new File(stuck, "inside").mkdirs();
        player = open(stuck);
        player.deleteButton.performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppHost.follow(player, 0);
        // After the failed delete the screen stays open. The query has no filter and still finds
        // exactly one row, so delete_me's row is gone and stuck's row is kept.
        assertFalse(player.isFinishing());
        try (Cursor rows = app.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Audio.Media.TITLE}, null, null, null)) {
            assertEquals(1, rows.getCount());
            rows.moveToFirst();
            assertEquals("stuck", rows.getString(0));
        }
    }

    @Test
    public void setRingtoneAsksThenMakesTheFileTheDefault() throws Exception {
        File file = MyCreationTest.add(StoragePaths.outputDir, "ring_me", 100);
        Player player = open(file);
        player.setRingtoneButton.performClick();
        // The ringtone prompt is a plain Dialog with its own yes and no buttons, not an
        // AlertDialog.
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btn_no).performClick();
        assertFalse(dialog.isShowing());
        // No closes the prompt and leaves no default ringtone set.
        assertNull(RingtoneManager.getActualDefaultRingtoneUri(app, RingtoneManager.TYPE_RINGTONE));

        player.setRingtoneButton.performClick();
        dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btn_yes).performClick();
        assertFalse(dialog.isShowing());
        // After yes, the default ringtone URI leads to a media row whose _data is this file and
        // whose is_ringtone is 1.
        try (Cursor c = app.getContentResolver().query(RingtoneManager.getActualDefaultRingtoneUri(app, RingtoneManager.TYPE_RINGTONE),
                new String[]{"_data", "is_ringtone"}, null, null, null)) {
            assertTrue(c.moveToFirst());
            assertEquals(file.getPath(), c.getString(0));
            assertEquals(1, c.getInt(1));
        }
    }

    /**
     * Launches Player with the file's path in the audiourl extra and returns the activity that
     * AppHost.launch hands back.
     */
    private Player open(File file) throws Exception {
        return (Player) AppHost.launch(new Intent(app, Player.class).putExtra("audiourl", file.getPath()));
    }
}
