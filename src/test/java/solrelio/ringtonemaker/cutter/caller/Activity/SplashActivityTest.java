/*
 * Checks that SplashActivity ends on MainActivity in three cases: the ad config comes from the
 * server in full, it comes without its keys, or it cannot be fetched because there is no network.
 * Each test launches the splash and follows the front activity until MainActivity appears. It then
 * reads the ad fields that AppUtils was left with.
 */
package solrelio.ringtonemaker.cutter.caller.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

import base.AppServices;

import common.AppUtils;
import host.AppHost;
import server.StubServer;
import util.AppDirectories;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    @Before
    public void setUp() throws Exception {
        AppHost.setUp();
    }

    @Test
    public void onlineStartStoresTheServersAdConfigAndOpensHome() throws Exception {
        File root = AppDirectories.directory;
        // Both folders under AppDirectories.directory already exist before the splash is launched.
        assertTrue(new File(root, "NameRingtone").isDirectory());
        assertTrue(new File(root, "TrimMusic").isDirectory());

        Activity front = AppHost.launch(new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class));
        // Follows in 50 ms steps, at most 100 of them (about five seconds), and stops once
        // MainActivity is in front.
        for (int i = 0; i < 100 && !(front instanceof MainActivity); i++) {
            front = AppHost.follow(front, 50);
        }
        assertTrue(front instanceof MainActivity);
        // By the time home opens, AppUtils holds the two ids and the enabled flag that the test
        // expects from the server's config.
        assertEquals("test-interstitial", AppUtils.adMobInterstitial);
        assertEquals("test-banner", AppUtils.adMobBanner);
        assertTrue(AppUtils.adsEnabled);
    }

    @Test
    public void anAdConfigMissingItsKeysStillOpensHome() throws Exception {
        File data = Files.createTempDirectory("stub").toFile();
        // The stub serves this data folder, so the config sits at ads/<package name>.json and
        // holds only admob_appid.
        File entry = new File(data, "ads/" + RuntimeEnvironment.getApplication().getPackageName() + ".json");
        entry.getParentFile().mkdirs();
        Files.writeString(entry.toPath(), "{\"admob_appid\":\"only-this\"}");
        StubServer server = StubServer.start(0, data);
        // Points the app at this server through the system property before the splash starts.
        System.setProperty(AppServices.SERVER_PROPERTY, server.baseUrl());
        try {
            Activity front = AppHost.launch(new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class));
            for (int i = 0; i < 100 && !(front instanceof MainActivity); i++) {
                front = AppHost.follow(front, 50);
            }
            assertTrue(front instanceof MainActivity);
            // The one key present is still stored even though the others are missing.
            assertEquals("only-this", AppUtils.adMobAppId);
        } finally {
            server.stop();
        }
    }

    @Test
    public void offlineStartOpensHomeAfterThreeSeconds() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // With no active network, nothing is fetched. The banner id is cleared first so that the
        // last check shows it was never set.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        AppUtils.adMobBanner = "";
        Activity splash = AppHost.launch(new Intent(app, SplashActivity.class));
        // The splash is still in front at 2800 ms and home is in front by 3200 ms, so the switch
        // happens between the two.
        assertEquals(splash, AppHost.follow(splash, 2800));
        assertTrue(AppHost.follow(splash, 400) instanceof MainActivity);
        assertEquals("", AppUtils.adMobBanner);
    }
}
