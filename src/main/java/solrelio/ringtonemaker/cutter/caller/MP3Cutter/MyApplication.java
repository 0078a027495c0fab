/*
 * Keeps a static reference to the running application and, at startup, creates the
 * AppDirectories.directory folder with NameRingtone and TrimMusic folders inside it.
 */
package solrelio.ringtonemaker.cutter.caller.MP3Cutter;

import song.AppListener;

import util.AppDirectories;

import android.app.Application;

import java.io.File;

public class MyApplication extends Application {
    public static MyApplication instance;

    public void setListener(AppListener appListener) {
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        AppDirectories.directory.mkdir();
        // mkdirs also creates any missing parent folders, which mkdir alone would not.
        AppDirectories.directory.mkdirs();
        File file = new File(AppDirectories.directory, "NameRingtone");
        file.mkdir();
        file.mkdirs();
        File file2 = new File(AppDirectories.directory, "TrimMusic");
        file2.mkdir();
        file2.mkdirs();
    }
}
