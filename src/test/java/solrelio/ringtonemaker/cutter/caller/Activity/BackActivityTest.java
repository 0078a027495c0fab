/*
 * Robolectric tests for the screen that lists the server's other apps and handles back, exit and
 * stay. Each test launches the activity through AppHost with an isBack extra, then polls with
 * AppHost.follow wherever data arrives later. One test points the app at a StubServer that serves
 * a JSON file from a temporary folder, to check how a bad answer is handled.
 */
package solrelio.ringtonemaker.cutter.caller.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

import base.AppServices;
import host.AppHost;
import server.StubServer;
import solrelio.ringtonemaker.cutter.caller.R;

@RunWith(RobolectricTestRunner.class)
public class BackActivityTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private Application app;

    @Before
    public void setUp() throws Exception {
        AppHost.setUp();
        app = RuntimeEnvironment.getApplication();
    }

    private BackActivity open(boolean isBack) throws Exception {
        // The isBack extra decides how back and the loading views behave, as
        // backClosesOnlyWithIsBack checks.
        return (BackActivity) AppHost.launch(new Intent(app, BackActivity.class).putExtra("isBack", isBack));
    }

    @Test
    public void listsTheServersAppsAndATapOpensItsLink() throws Exception {
        BackActivity back = open(true);
        // Polls at most 100 times until the adapter is set and at least two rows are laid out,
        // because the list fills in after the launch returns.
        for (int i = 0; i < 100 && (back.adapter == null || back.recyclerView.getChildCount() < 2); i++) {
            AppHost.follow(back, 50);
        }
        assertEquals(2, back.adapter.getItemCount());
        View row = back.recyclerView.getChildAt(1);
        // The row's first child is the image and its second is the name. The image loads
        // separately, which is why a second poll follows.
        ImageView image = (ImageView) ((ViewGroup) row).getChildAt(0);
        for (int i = 0; i < 100 && image.getDrawable() == null; i++) {
            AppHost.follow(back, 50);
        }
        assertTrue(image.getDrawable() instanceof BitmapDrawable);
        assertEquals("Example Weather", ((TextView) ((ViewGroup) row).getChildAt(1)).getText().toString());
        row.performClick();
        assertEquals("https://example.com/app2", shadowOf(app).getNextStartedActivity().getDataString());
    }

    @Test
    public void malformedAnswerLeavesTheListEmpty() throws Exception {
        // The served file holds a single entry with a name and an image but no link field, and the
        // test expects it to yield no items.
        File apps = new File(folder.newFolder("moreapps"), "Exampledevstudio.json");
        Files.write(apps.toPath(), "[{\"appname\":\"No link\",\"appimage\":\"\"}]".getBytes());
        StubServer server = StubServer.start(0, folder.getRoot());
        System.setProperty(AppServices.SERVER_PROPERTY, server.baseUrl());
        AppServices.requestQueue = null;
        try {
            BackActivity back = open(true);
            for (int i = 0; i < 100 && back.items == null; i++) {
                AppHost.follow(back, 50);
            }
            // An empty item list leaves the adapter unset rather than setting an empty one.
            assertTrue(back.items.isEmpty());
            assertNull(back.recyclerView.getAdapter());
        } finally {
            server.stop();
        }
    }

    @Test
    public void backClosesOnlyWithIsBack() throws Exception {
        BackActivity back = open(false);
        assertEquals(View.VISIBLE, back.loadingLayout.getVisibility());
        back.onBackPressed();
        assertFalse(back.isFinishing());

        // Each case gets its own launch, with the other value of the extra.
        back = open(true);
        assertEquals(View.INVISIBLE, back.loadingText.getVisibility());
        back.onBackPressed();
        assertTrue(back.isFinishing());
    }

    @Test
    public void exitAndStay() throws Exception {
        BackActivity back = open(false);
        // Both the stay and exit texts finish the activity. Each is checked on its own launch
        // because the first click leaves the activity finishing.
        back.findViewById(R.id.stayText).performClick();
        assertTrue(back.isFinishing());

        back = open(false);
        back.findViewById(R.id.exitText).performClick();
        assertTrue(back.isFinishing());
    }
}
