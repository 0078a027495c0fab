/*
 * Robolectric tests that drive CallerTuneActivity against AppHost's server: each test launches the
 * screen, waits for the catalogue to arrive, then taps rows, dialogs and buttons and checks the
 * views, the static song state, the downloaded file and the rows behind the default tones. The
 * helpers build on one another: await repeats AppHost.follow until a condition holds, awaitSongs
 * and download wait through it, and setFromDialog and assertDefault cover the set-tone flow. setUp
 * runs before every test because the activity keeps its songs and play path in static fields.
 */
package solrelio.ringtonemaker.cutter.caller.SolreLio.Activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.media.RingtoneManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import common.AppUtils;
import host.AppHost;
import solrelio.ringtonemaker.cutter.caller.Activity.BackActivity;
import solrelio.ringtonemaker.cutter.caller.R;

@RunWith(RobolectricTestRunner.class)
public class CallerTuneActivityTest {
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        AppHost.setUp();
        AppHost.grantStorage();
        // Ads start off in every test; only the confirmation test turns them on, to reach the
        // interstitial's error callback.
        AppUtils.adsEnabled = false;
        // songs and playPath are static, so they outlive each activity; cleared here, a test never
        // sees the previous test's list or file, and the null checks in the offline and
        // missing-song tests can hold.
        CallerTuneActivity.songs = null;
        CallerTuneActivity.playPath = null;
    }

    /**
     * The cast needs AppHost.launch to hand back the CallerTuneActivity it started.
     */
    private CallerTuneActivity launch() throws Exception {
        return (CallerTuneActivity) AppHost.launch(new Intent(app, CallerTuneActivity.class));
    }

    /** Lets time pass (the Volley thread, the download's AsyncTask thread, the main looper) until done. */
    private static Activity await(Activity front, BooleanSupplier done) throws Exception {
        // At most 100 rounds of AppHost.follow with 50 each; follow's result replaces front, so
        // the caller gets whichever activity follow last returned, as the card test uses once
        // SetCardActivity opens.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            front = AppHost.follow(front, 50);
        }
        // Fails the test when the condition never came true within the rounds, instead of letting
        // later checks run on a half-loaded screen.
        assertTrue(done.getAsBoolean());
        return front;
    }

    private static void awaitSongs(CallerTuneActivity activity, String... names) throws Exception {
        // Waits for exactly one row per expected name and a filled category strip, so the checks
        // below read a finished list; names are the song files' names without .mp3, in name order,
        // so Temple Bells.mp3 gives Temple Bells.
        await(activity, () -> activity.songListView.getChildCount() == names.length
                && activity.categoryList.getChildCount() > 0);
        for (int i = 0; i < names.length; i++) {
            assertEquals(names[i], CallerTuneActivity.songs.get(i).name);
            // Each song url must lie under the server's /tunes/ path, which ties the list to
            // AppHost's server.
            assertTrue(CallerTuneActivity.songs.get(i).url.startsWith(AppHost.server.baseUrl() + "/tunes/"));
        }
    }

    /**
     * Searches only within the row at position, since every row holds views with the same ids.
     */
    private static View row(CallerTuneActivity activity, int position, int id) {
        return activity.songListView.getChildAt(position).findViewById(id);
    }

    /** Taps a song's title and waits for its download to play. */
    private static void download(CallerTuneActivity activity, int position) throws Exception {
        row(activity, position, R.id.titleTxt).performClick();
        // The progress dialog must show straight after the tap, so the download has not finished
        // synchronously, and it must be gone once the player plays.
        assertTrue(CallerTuneActivity.progressDialog.isShowing());
        await(activity, () -> activity.mediaPlayer != null && activity.mediaPlayer.isPlaying());
        assertFalse(CallerTuneActivity.progressDialog.isShowing());
    }

    /** Opens the row's action dialog and taps the given button, then OK in its confirmation. */
    private static Dialog setFromDialog(CallerTuneActivity activity, int button) {
        // The row's adView opens the dialog of tone buttons; a button then opens a confirmation,
        // which is by then the latest dialog, so both are read from ShadowDialog in that order.
        row(activity, 0, R.id.adView).performClick();
        Dialog tones = ShadowDialog.getLatestDialog();
        tones.findViewById(button).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ok_button).performClick();
        // Hands back the tone dialog so a test can check that OK also closed it.
        return tones;
    }

    private void assertDefault(int type, String flag, String path) {
        // The default uri for the type must lead to a row whose _data is the file and whose flag
        // column is 1; try-with-resources closes the cursor.
        Uri uri = RingtoneManager.getActualDefaultRingtoneUri(app, type);
        try (Cursor row = app.getContentResolver().query(uri, null, null, null, null)) {
            assertTrue(row.moveToFirst());
            assertEquals(path, row.getString(row.getColumnIndexOrThrow("_data")));
            assertEquals(1, row.getInt(row.getColumnIndexOrThrow(flag)));
        }
    }

    @Test
    public void showsTheServersCategoriesAndATapLoadsThatCategorysSongs() throws Exception {
        CallerTuneActivity activity = launch();
        awaitSongs(activity, "Temple Bells");
        // Two category folders give ids 1 and 2 in name order, and the first is loaded at start,
        // which is why Temple Bells shows before any tap.
        assertEquals(2, activity.categories.size());
        assertEquals("Devotional", activity.categories.get(0).name);
        assertEquals("Romantic", activity.categories.get(1).name);
        // Child 0 of a category item is its image and child 1 its title; the image arrives after
        // the list, so it gets its own wait.
        ImageView image = (ImageView) ((ViewGroup) activity.categoryList.getChildAt(1)).getChildAt(0);
        await(activity, () -> image.getDrawable() != null);
        assertEquals("Romantic", ((TextView) ((ViewGroup) activity.categoryList.getChildAt(1)).getChildAt(1)).getText().toString());

        // Tapping Romantic, the second category (id 2), replaces the list with that folder's
        // songs.
        activity.categoryList.getChildAt(1).performClick();
        awaitSongs(activity, "Evening", "Sunrise");
        assertEquals("Sunrise", ((TextView) row(activity, 1, R.id.titleTxt)).getText().toString());
    }

    @Test
    public void downloadsPlaysStopsAndSetsTheSongAsRingtone() throws Exception {
        CallerTuneActivity activity = launch();
        awaitSongs(activity, "Temple Bells");
        download(activity, 0);
        // The download is saved as mysong.mp3 in a SolreLio folder and must match the server's
        // file byte for byte.
        File file = new File(CallerTuneActivity.playPath);
        assertEquals("mysong.mp3", file.getName());
        assertEquals("SolreLio", file.getParentFile().getName());
        assertArrayEquals(Files.readAllBytes(new File("stubs/data/tunes/Devotional/Temple Bells.mp3").toPath()),
                Files.readAllBytes(file.toPath()));

        // Stop must pause the player and clear the song's isPlaying flag; the download icon must
        // then start playback again.
        row(activity, 0, R.id.stopIcon).performClick();
        assertFalse(activity.mediaPlayer.isPlaying());
        assertFalse(CallerTuneActivity.songs.get(0).isPlaying);
        row(activity, 0, R.id.downloadIcon).performClick();
        await(activity, () -> activity.mediaPlayer.isPlaying());

        // Setting the call tune from the dialog must close the tone dialog and make the played
        // file the default ringtone.
        Dialog tones = setFromDialog(activity, R.id.set_calltune_button);
        assertFalse(tones.isShowing());
        assertDefault(RingtoneManager.TYPE_RINGTONE, "is_ringtone", file.getAbsolutePath());
    }

    @Test
    public void aSongTheServerLacksPlaysNothingAndItsRowOffersTheDownloadAgain() throws Exception {
        CallerTuneActivity activity = launch();
        awaitSongs(activity, "Temple Bells");
        // Points the song at a file the server lacks, so its download gets a 404.
        CallerTuneActivity.songs.get(0).url = AppHost.server.baseUrl() + "/tunes/Devotional/Gone.mp3";
        row(activity, 0, R.id.titleTxt).performClick();
        await(activity, () -> !CallerTuneActivity.progressDialog.isShowing());
        AppHost.follow(activity, 0);
        // After the failed download nothing is stored or played, and the row still offers the
        // download.
        assertNull(CallerTuneActivity.playPath);
        assertNull(activity.mediaPlayer);
        assertEquals(View.VISIBLE, row(activity, 0, R.id.downloadIcon).getVisibility());
    }

    @Test
    public void eachConfirmationSetsTheToneItNamesAndTheAdPathSetsTheRingtoneToo() throws Exception {
        CallerTuneActivity activity = launch();
        awaitSongs(activity, "Temple Bells");
        download(activity, 0);
        // ringtonePath is read after the download, as the file every confirmation below must set.
        String path = activity.ringtonePath;

        setFromDialog(activity, R.id.set_notification_button);
        assertDefault(RingtoneManager.TYPE_NOTIFICATION, "is_notification", path);
        setFromDialog(activity, R.id.set_alarm_button);
        assertDefault(RingtoneManager.TYPE_ALARM, "is_alarm", path);
        // The ringtone default is still unset, so the notification and alarm buttons set only
        // their own tone.
        assertNull(RingtoneManager.getActualDefaultRingtoneUri(app, RingtoneManager.TYPE_RINGTONE));

        // With ads on, the interstitial reports an error and its callback sets the ringtone.
        AppUtils.adsEnabled = true;
        Dialog tones = setFromDialog(activity, R.id.set_calltune_button);
        assertFalse(tones.isShowing());
        assertDefault(RingtoneManager.TYPE_RINGTONE, "is_ringtone", path);

        // Cancel closes only the confirmation.
        row(activity, 0, R.id.adView).performClick();
        tones = ShadowDialog.getLatestDialog();
        tones.findViewById(R.id.set_alarm_button).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.dialog_cancel_button).performClick();
        assertFalse(confirm.isShowing());
        assertTrue(tones.isShowing());
    }

    @Test
    public void offlineShowsTheNoInternetLayoutAndRetryLoadsWhenOnline() throws Exception {
        // The current network info is kept so the test can go back online; setting null makes the
        // device look offline.
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        CallerTuneActivity activity = launch();
        // follow with 300 lets the launch and its network check run before the layouts are
        // checked.
        AppHost.follow(activity, 300);
        assertEquals(View.VISIBLE, activity.noInternetLayout.getVisibility());
        assertEquals(View.GONE, activity.listLayout.getVisibility());
        assertNull(CallerTuneActivity.songs);

        // Back online, retry must load the first category and swap the layouts back.
        shadowOf(connectivity).setActiveNetworkInfo(online);
        activity.retryButton.performClick();
        awaitSongs(activity, "Temple Bells");
        assertEquals(View.VISIBLE, activity.listLayout.getVisibility());
        assertEquals(View.GONE, activity.noInternetLayout.getVisibility());

        // A download while offline shows the no-internet layout instead.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        row(activity, 0, R.id.titleTxt).performClick();
        assertEquals(View.VISIBLE, activity.noInternetLayout.getVisibility());
        // The progress dialog must stay closed when the download meets no network.
        assertFalse(CallerTuneActivity.progressDialog.isShowing());
    }

    @Test
    public void setCardOpensTheCardsAndACardOpensSetCallTune() throws Exception {
        CallerTuneActivity activity = launch();
        awaitSongs(activity, "Temple Bells");
        download(activity, 0);
        row(activity, 0, R.id.adView).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.set_card_button).performClick();
        // Waits until the newest screen in AppHost.screens is SetCardActivity, and uses the
        // activity await returns as the cards screen.
        Activity cards = await(activity, () -> AppHost.screens.get(AppHost.screens.size() - 1) instanceof SetCardActivity);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        Intent card = null;
        // Buttons cardButton1 to cardButton12 are found by resource name; each must start
        // SetCallTuneActivity, and the last intent is kept so it can be launched.
        for (int i = 1; i <= 12; i++) {
            cards.findViewById(cards.getResources().getIdentifier("cardButton" + i, "id", cards.getPackageName())).performClick();
            card = shadowOf(cards).getNextStartedActivity();
            assertEquals(SetCallTuneActivity.class.getName(), card.getComponent().getClassName());
        }
        Activity tune = AppHost.launch(card);
        // playButton must start BackActivity with isBack true, and backButton must finish the
        // screen.
        tune.findViewById(R.id.playButton).performClick();
        Intent exit = shadowOf(tune).getNextStartedActivity();
        assertEquals(BackActivity.class.getName(), exit.getComponent().getClassName());
        assertTrue(exit.getBooleanExtra("isBack", false));
        tune.findViewById(R.id.backButton).performClick();
        assertTrue(tune.isFinishing());

        // The cards screen has the same pair of buttons with the same results.
        cards.findViewById(R.id.playButton).performClick();
        assertEquals(BackActivity.class.getName(), shadowOf(cards).getNextStartedActivity().getComponent().getClassName());
        cards.findViewById(R.id.backButton).performClick();
        assertTrue(cards.isFinishing());
    }
}
