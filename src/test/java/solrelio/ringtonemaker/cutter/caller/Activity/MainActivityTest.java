/*
 * Robolectric tests of the home screen's buttons. Each test starts from a MainActivity launched in
 * setUp with ads enabled, taps a view and inspects the next intent recorded by the shadow
 * application. They cover the feature screens with storage granted, the no-network toast, the
 * Dexter permission flow when storage is denied, the write-settings request, sharing, and the
 * store and back pages.
 */
package solrelio.ringtonemaker.cutter.caller.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Process;
import android.provider.MediaStore;

import com.karumi.dexter.DexterActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import common.AppUtils;
import host.AppHost;
import solrelio.ringtonemaker.cutter.caller.MP3Cutter.SongActivity;
import solrelio.ringtonemaker.cutter.caller.NameRingTone.CreateRingtone;
import solrelio.ringtonemaker.cutter.caller.R;
import solrelio.ringtonemaker.cutter.caller.SolreLio.Activity.CallerTuneActivity;
import util.AppDirectories;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private Application app;
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        AppHost.setUp();
        app = RuntimeEnvironment.getApplication();
        AppUtils.adsEnabled = true;
        main = (MainActivity) AppHost.launch(new Intent(app, MainActivity.class));
    }

    /**
     * Returns null when the tap started no activity, which the no-network and write-settings
     * checks rely on.
     */
    private Intent click(int id) {
        main.findViewById(id).performClick();
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void grantedFeatureButtonsOpenTheirScreens() throws Exception {
        AppHost.grantStorage();
        // The song screen is reached through AppHost.follow rather than the recorded intent, and
        // opening it leaves the app's folder created on external storage.
        main.findViewById(R.id.songButton).performClick();
        assertTrue(AppHost.follow(main, 100) instanceof SongActivity);
        assertTrue(AppDirectories.directory.isDirectory());
        assertEquals(CallerTuneActivity.class.getName(), click(R.id.callerTuneButton).getComponent().getClassName());
        assertEquals(CreateRingtone.class.getName(), click(R.id.createButton).getComponent().getClassName());
        assertEquals(MyCreation.class.getName(), click(R.id.myCreationButton).getComponent().getClassName());

        // With no active network, the caller tune button starts nothing and only shows a toast.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        assertNull(click(R.id.callerTuneButton));
        assertEquals("Please Check your internet Connection.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void deniedStorageOpensNothingAndMissingWriteSettingsIsAskedFor() throws Exception {
        // Storage is not granted here, so the tap goes to Dexter's permission activity. Denying
        // both requested permissions leaves that activity as the current screen.
        main.findViewById(R.id.songButton).performClick();
        Activity dexter = AppHost.follow(main, 0);
        assertTrue(dexter instanceof DexterActivity);
        ShadowActivity.PermissionsRequest request = shadowOf(dexter).getLastRequestedPermission();
        dexter.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertEquals(dexter, AppHost.follow(dexter, 100));

        AppHost.grantStorage();
        // With storage granted but the WRITE_SETTINGS app op errored, the create button opens the
        // system page for that permission for this package instead of CreateRingtone.
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OP_WRITE_SETTINGS,
                Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ERRORED);
        Intent settings = click(R.id.createButton);
        assertEquals("android.settings.action.MANAGE_WRITE_SETTINGS", settings.getAction());
        assertEquals("package:" + app.getPackageName(), settings.getDataString());
        // Only the settings intent is started, and the create screen does not follow it.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void shareSendsTheTextWithTheStoredImage() {
        AppHost.grantStorage();
        // Sharing wraps an ACTION_SEND intent in a chooser. Its text joins shareText and
        // developerUrl with a newline and a label.
        Intent chooser = click(R.id.shareLayout);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(AppUtils.shareText + "\nCreated By :" + AppUtils.developerUrl, send.getStringExtra(Intent.EXTRA_TEXT));
        Uri image = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The stream must point at an existing row in the media store's external images table, so
        // the image was inserted there before sharing.
        try (Cursor row = app.getContentResolver().query(image, null, null, null, null)) {
            assertTrue(row.moveToFirst());
        }
        assertTrue(image.toString().startsWith(MediaStore.Images.Media.EXTERNAL_CONTENT_URI.toString()));
    }

    @Test
    public void moreAppsRateAndBackOpenTheirPages() {
        assertEquals(AppUtils.developerUrl, click(R.id.moreAppsLayout).getDataString());
        // Rate opens the Play Store details page built from the package name.
        assertEquals("https://play.google.com/store/apps/details?id=" + app.getPackageName(), click(R.id.rateText).getDataString());
        main.onBackPressed();
        Intent back = shadowOf(app).getNextStartedActivity();
        assertEquals(BackActivity.class.getName(), back.getComponent().getClassName());
        // Back from the home screen opens BackActivity without isBack, the case in which
        // BackActivityTest expects back not to finish it.
        assertFalse(back.hasExtra("isBack"));
    }
}
