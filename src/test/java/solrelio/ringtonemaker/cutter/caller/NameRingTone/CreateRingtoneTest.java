/*
 * Exercises CreateRingtone, which turns a typed name into spoken text and then saves it as a
 * ringtone, shares it or speaks it aloud. Robolectric's text-to-speech shadow plays the engine:
 * setUp launches the screen and then fires the static engine's onInit with success. Saving and
 * sharing both write the rendered text to an mp3 under SolreLio/NameRingtone on external storage,
 * and the tests read that file back together with its media row. Saving then opens Player2, and
 * the remaining tests cover blank names and the volume bar.
 */
package solrelio.ringtonemaker.cutter.caller.NameRingTone;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.speech.tts.TextToSpeech;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Locale;

import host.AppHost;

@RunWith(RobolectricTestRunner.class)
public class CreateRingtoneTest {
    /**
     * Launched fresh in setUp for each test.
     */
    CreateRingtone screen;

    @Before
    public void setUp() throws Exception {
        AppHost.setUp();
        AppHost.grantStorage();
        screen = (CreateRingtone) AppHost.launch(new Intent(RuntimeEnvironment.getApplication(), CreateRingtone.class));
        // The platform's part: the engine is bound and reports that it is ready.
        ShadowTextToSpeech.addLanguageAvailability(Locale.US);
        // The US locale is registered before onInit fires, so it counts as available when the
        // screen's init callback runs.
        shadowOf(CreateRingtone.tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
    }

    /**
     * Reads title, is_ringtone and is_music, all as strings, from the media row for the path.
     * Fails unless exactly one row matches.
     */
    static String[] ringtoneRow(String path) {
        try (Cursor c = RuntimeEnvironment.getApplication().getContentResolver().query(
                MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, new String[]{"title", "is_ringtone", "is_music"},
                "_data=?", new String[]{path}, null)) {
            assertEquals(1, c.getCount());
            c.moveToFirst();
            return new String[]{c.getString(0), c.getString(1), c.getString(2)};
        }
    }

    @Test
    public void saveRendersTypedNameToRingtoneRowAndOpensPlayer() throws Exception {
        // After item 0 of the list this opens, the rendered text starts with the name itself,
        // unlike the leading Hey in the share test.
        screen.nextText.performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        screen.nameInput.setText("Ab");
        screen.voiceIcon.performClick();

        // By 4500 ms the file is rendered and registered, Player2 is in front, and this screen is
        // finishing.
        Activity front = AppHost.follow(screen, 4500);
        assertTrue(front instanceof Player2);
        assertTrue(screen.isFinishing());
        Player2 player = (Player2) front;
        String name = new File(player.audioUrl).getName();
        // The file name is the lowercased name, then digits, then _namering.mp3.
        assertTrue(name, name.matches("ab\\d+_namering\\.mp3"));
        assertEquals(new File(Environment.getExternalStorageDirectory(), "SolreLio/NameRingtone"),
                new File(player.audioUrl).getParentFile());
        assertEquals("Ab Your Phone is ringing , please answer the phone \n",
                new String(Files.readAllBytes(new File(player.audioUrl).toPath())));
        // The title is the file name without its four-character .mp3.
        String title = name.substring(0, name.length() - 4);
        String[] row = ringtoneRow(player.audioUrl);
        assertEquals(title, row[0]);
        assertEquals("1", row[1]);
        // The row is marked as a ringtone and not as music.
        assertEquals("0", row[2]);
        assertEquals(title, player.title.getText().toString());
        assertTrue(player.ringtoneUri.toString().startsWith("content://media/"));
    }

    @Test
    public void shareRendersRegistersAndOffersTheFile() throws Exception {
        // Shared before the folder exists, so the task makes it.
        new File(Environment.getExternalStorageDirectory(), "SolreLio/NameRingtone").delete();
        screen.nameInput.setText("Cy");
        screen.speakerIcon.performClick();

        Intent chooser = null;
        // Runs up to 100 rounds of a real 50 ms sleep plus 50 ms of main-looper time, stopping
        // once the screen has started an activity.
        for (int i = 0; i < 100 && chooser == null; i++) {
            Thread.sleep(50);
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(50));
            chooser = shadowOf(screen).getNextStartedActivity();
        }
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("audio/*", send.getType());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("file", uri.getScheme());
        assertTrue(uri.getLastPathSegment().matches("cy\\d+_namering\\.mp3"));
        // With no prefix chosen, the text starts with Hey.
        assertEquals("Hey Cy Your Phone is ringing , please answer the phone \n",
                new String(Files.readAllBytes(new File(uri.getPath()).toPath())));
        assertEquals("1", ringtoneRow(uri.getPath())[1]);
        // The progress dialog is closed once the share is offered.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void speakLeavesOutNoneAndEmptyNameOnlyWarns() throws Exception {
        // Item 0 here sets the ringing text to None. After item 2 of the share icon's list, the
        // spoken line is just Hi Di, so None adds nothing after the name.
        screen.playIcon.performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        assertEquals("None", screen.ringingText.getText().toString());
        screen.shareIcon.performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        screen.nameInput.setText("Di");
        screen.contactIcon.performClick();
        assertEquals("Hi Di", shadowOf(CreateRingtone.tts).getLastSpokenText());

        // Spaces alone count as no name. Each of the three actions only shows a toast: it speaks
        // nothing new and leaves no progress dialog showing.
        screen.nameInput.setText("  ");
        for (View action : new View[]{screen.voiceIcon, screen.speakerIcon, screen.contactIcon}) {
            // Reset before each click so the toast that is read belongs to that click.
            ShadowToast.reset();
            action.performClick();
            assertEquals("Please Enter the name !", ShadowToast.getTextOfLatestToast());
        }
        assertEquals("Hi Di", shadowOf(CreateRingtone.tts).getLastSpokenText());
        assertFalse(ShadowDialog.getLatestDialog() instanceof ProgressDialog);
    }

    @Test
    public void volumeBarSetsMusicVolumeAndPercent() {
        // The bar shows its value as a percent, and the test expects 66 to set the music volume to
        // 9.
        screen.volumeSeekBar.setProgress(66);
        assertEquals("66%", screen.volumeText.getText().toString());
        AudioManager audio = (AudioManager) screen.getSystemService(Context.AUDIO_SERVICE);
        assertEquals(9, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
    }
}
