package util;

import android.os.Environment;

import java.io.File;

/**
 * The app's folder on external storage.
 */
public class AppDirectories {
    public static File directory = new File(Environment.getExternalStorageDirectory(), "SolreLio");
}
