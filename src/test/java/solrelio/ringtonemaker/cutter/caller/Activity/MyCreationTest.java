/*
 * Robolectric tests of the saved-creations screen. Each test writes files with matching media
 * store rows through add, launches the screen and reads the visible rows through titles, while
 * menu drives each row's context menu. They check that the trim and name tabs each show their own
 * folder's files newest first, that deleting handles files that are gone or can't be removed, and
 * that setting a default ringtone needs OK.
 */
package solrelio.ringtonemaker.cutter.caller.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import common.AppUtils;
import helpers.StoragePaths;
import host.AppHost;
import solrelio.ringtonemaker.cutter.caller.R;

/**
 * A fixed 360 by 640 dp xhdpi screen gives the list a known size for laying out its rows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MyCreationTest {
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        AppHost.setUp();
        AppHost.grantStorage();
        AppUtils.adsEnabled = false;
    }

    @Test
    public void tabsListTheirRowsNewestFirstAndATapOpensThePlayer() throws Exception {
        // The DATE_ADDED values set the expected order, because the list shows larger values
        // first.
        add(StoragePaths.outputDir, "trim_old", 100);
        File newest = add(StoragePaths.outputDir, "trim_new", 200);
        add(new File(StoragePaths.outputDir.getParentFile(), "NameRingtone"), "name_one", 300);
        // A file outside both app folders, which neither tab may list.
        add(app.getCacheDir(), "other", 400);
        MainActivity main = (MainActivity) AppHost.launch(new Intent(app, MainActivity.class));
        main.findViewById(R.id.myCreationButton).performClick();
        MyCreation my = (MyCreation) AppHost.follow(main, 100);
        assertEquals(List.of("trim_new", "trim_old"), titles(my));

        // Switching to the name tab shows that folder's row and hides the trim list view.
        my.nameRingtoneLayout.performClick();
        assertEquals(List.of("name_one"), titles(my));
        assertEquals(View.VISIBLE, my.nameRingtoneView.getVisibility());
        assertEquals(View.GONE, my.trimMusicView.getVisibility());
        my.trimMusicLayout.performClick();
        assertEquals(List.of("trim_new", "trim_old"), titles(my));

        // Row 0 is trim_new, the newest, so the player gets that file's path and title.
        my.listView.performItemClick(my.listView.getChildAt(0), 0, 0);
        Player player = (Player) AppHost.follow(my, 100);
        assertEquals(newest.getPath(), player.filePath);
        assertEquals("trim_new", player.titleText.getText().toString());
    }

    @Test
    public void deleteAsksThenRemovesFileAndRowAndKeepsTheRowOfAFileItCannotDelete() throws Exception {
        // By DATE_ADDED the expected order is del_missing (300), del_gone (200), del_kept (100),
        // del_stuck (50). del_missing keeps its media row but loses its file, and del_stuck
        // becomes a non-empty directory, which File.delete cannot remove.
        File kept = add(StoragePaths.outputDir, "del_kept", 100);
        File gone = add(StoragePaths.outputDir, "del_gone", 200);
        File missing = add(StoragePaths.outputDir, "del_missing", 300);
        missing.delete();
        File stuck = add(StoragePaths.outputDir, "del_stuck", 50);
        stuck.delete();
        new File(stuck, "inside").mkdirs();
        MyCreation my = (MyCreation) AppHost.launch(new Intent(app, MyCreation.class));

        // Row 1 is del_gone, so OK removes both its file and its row.
        menu(my, 1, 0);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppHost.follow(my, 0);
        assertFalse(gone.exists());
        assertEquals(List.of("del_missing", "del_kept", "del_stuck"), titles(my));

        // Row 0 is now del_missing. With no file the delete fails and the error dialog shows, yet
        // its row is gone afterwards.
        menu(my, 0, 0);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppHost.follow(my, 0);
        assertEquals("Unable to delete file", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertEquals(List.of("del_kept", "del_stuck"), titles(my));
        assertTrue(kept.exists());

        int toasts = ShadowToast.shownToastCount();
        // Row 1 is now del_stuck. The delete fails and the error dialog shows, but the row stays
        // and no toast is added.
        menu(my, 1, 0);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppHost.follow(my, 0);
        assertEquals("Unable to delete file", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertEquals(List.of("del_kept", "del_stuck"), titles(my));
        assertEquals(toasts, ShadowToast.shownToastCount());
    }

    @Test
    public void setAsDefaultRingtoneOkSetsTheRowAndCancelDoesNot() throws Exception {
        add(StoragePaths.outputDir, "ring_a", 100);
        add(StoragePaths.outputDir, "ring_b", 200);
        MyCreation my = (MyCreation) AppHost.launch(new Intent(app, MyCreation.class));
        // Newest first puts ring_b at row 0, and its media store id gives the URI the default
        // ringtone should become.
        Uri rowB = Uri.withAppendedPath(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, String.valueOf(my.listView.getItemIdAtPosition(0)));

        // Item 2 opens the set-ringtone dialog. Cancel closes it and leaves no default ringtone
        // set.
        menu(my, 0, 2);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.cancelButton).performClick();
        assertFalse(dialog.isShowing());
        assertNull(RingtoneManager.getActualDefaultRingtoneUri(app, RingtoneManager.TYPE_RINGTONE));

        menu(my, 0, 2);
        dialog = ShadowDialog.getLatestDialog();
        assertEquals("SET RINGTONE", ((TextView) dialog.findViewById(R.id.deleteText)).getText().toString());
        dialog.findViewById(R.id.okButton).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(rowB, RingtoneManager.getActualDefaultRingtoneUri(app, RingtoneManager.TYPE_RINGTONE));
    }

    /** Taps the menu image of the row, then the context menu's item (0 Delete, 1 Share, 2 Set as Default Ringtone). */
    static void menu(MyCreation my, int row, int item) throws Exception {
        // Calls AppHost.follow before reaching into the rows, as titles does.
        AppHost.follow(my, 0);
        my.listView.getChildAt(row).findViewById(R.id.item_image).performClick();
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(item);
    }

    /**
     * Reads the singer_name text of each laid-out row, so only rows that fit on the screen are
     * counted.
     */
    static List<String> titles(MyCreation my) throws Exception {
        AppHost.follow(my, 0);
        ListView list = my.listView;
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            titles.add(((TextView) list.getChildAt(i).findViewById(R.id.singer_name)).getText().toString());
        }
        return titles;
    }

    /** A file in the folder and its media store row, as the app's makers save them. */
    static File add(File folder, String title, long dateAdded) throws Exception {
        folder.mkdirs();
        File file = new File(folder, title + ".mp3");
        // The file is created empty, and its existence is what the delete test checks.
        file.createNewFile();
        ContentValues values = new ContentValues();
        values.put(MediaStore.Audio.Media.DATA, file.getPath());
        values.put(MediaStore.Audio.Media.TITLE, title);
        values.put(MediaStore.Audio.Media.DATE_ADDED, dateAdded);
        // The row records the path, the title and the DATE_ADDED that the list order uses.
        RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values);
        return file;
    }
}
