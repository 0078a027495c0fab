package host;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import base.AppServices;
import mediastore.MediaStoreProvider;
import server.StubServer;
import soundfile.SoundFile;
import solrelio.ringtonemaker.cutter.caller.Activity.MainActivity;
import solrelio.ringtonemaker.cutter.caller.Activity.SplashActivity;

/**
 * The app's host, run by Robolectric: `mvn -B test -Dtest=AppHost`. It does what Android and the
 * outside world would: starts the stub server on 127.0.0.1 and points the app at it, registers the
 * media-provider stand-in, lets media files play for their MP3 frames' time, launches the launcher activity and follows each
 * activity that the app starts, printing each screen's visible texts and saving a PNG of it under
 * target/screens.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppHost {
    public static StubServer server;
    public static final List<Activity> screens = new ArrayList<>();

    /** Starts the stub server once and registers the stand-ins for this run. */
    public static void setUp() throws Exception {
        if (server == null) {
            server = StubServer.start(0);
        }
        System.setProperty(AppServices.SERVER_PROPERTY, server.baseUrl());
        AppServices.requestQueue = null;
        Robolectric.buildContentProvider(MediaStoreProvider.class).create("media");
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(
                duration(ReflectionHelpers.getField(source, "dataSource")), 0));
        screens.clear();
    }

    /**
     * The play time of the file's MP3 frames (frames x samples per frame / sample rate), or
     * 3000 ms for a file that holds none, such as the text that Robolectric's text-to-speech writes.
     */
    public static int duration(String path) {
        try {
            SoundFile sound = SoundFile.create(path, null);
            if (sound != null) {
                return (int) (1000L * sound.getNumFrames() * sound.getSamplesPerFrame() / sound.getSampleRate());
            }
        } catch (IOException e) {
            // Not a readable file: the default below.
        }
        return 3000;
    }

    /** The user's answer to the storage permission prompt. */
    public static void grantStorage() {
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** Creates the activity the intent names and brings it to the front. */
    public static Activity launch(Intent intent) throws Exception {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        screens.add(activity);
        show(activity);
        return activity;
    }

    /**
     * Lets time pass for up to the given milliseconds, as the device would, and opens each
     * activity that the app starts meanwhile. Returns the front activity.
     */
    public static Activity follow(Activity front, long millis) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        for (long waited = 0; waited <= millis; waited += 50) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(50));
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                front = launch(next);
            } else {
                Thread.sleep(50);
            }
        }
        return front;
    }

    /** Prints the screen's visible texts and saves a PNG of it. */
    public static void show(Activity activity) throws Exception {
        View root = activity.getWindow().getDecorView();
        shadowOf(getMainLooper()).idle();
        List<String> texts = new ArrayList<>();
        collectTexts(root, texts);
        System.out.println("== " + activity.getClass().getSimpleName() + ": " + String.join(" | ", texts));
        File dir = new File(System.getProperty("start.output", "target/screens"));
        dir.mkdirs();
        if (root.getWidth() > 0 && root.getHeight() > 0) {
            root.measure(View.MeasureSpec.makeMeasureSpec(root.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(root.getHeight(), View.MeasureSpec.EXACTLY));
            root.layout(0, 0, root.getWidth(), root.getHeight());
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream(new File(dir, screens.size() + "-" + activity.getClass().getSimpleName() + ".png"))) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
    }

    public static void collectTexts(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** The start: from the launcher activity to the home screen. */
    @Test
    public void start() throws Exception {
        setUp();
        Activity front = launch(new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class));
        for (int i = 0; i < 200 && !(front instanceof MainActivity); i++) {
            front = follow(front, 50);
        }
        System.out.println("Front screen: " + front.getClass().getSimpleName());
    }
}
