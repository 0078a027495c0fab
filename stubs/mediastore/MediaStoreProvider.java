/*
 * Keeps media rows in the SQLite database media.db, created on first open with identical audio and
 * images tables; every call maps its uri to a table with table(), and where() and args() put _id=?
 * and the uri's id first when the uri ends in a row id, so .../audio/media/7 with selection
 * title=? and arguments [a] runs _id=? AND (title=?) with [7, a].
 */
package mediastore;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.List;

/**
 * Stand-in for Android's media provider (authority "media", the MediaStore), for hosts without
 * one: register it with Robolectric.buildContentProvider(MediaStoreProvider.class).create("media").
 * content://media/VOLUME/audio/media[/ID] and content://media/VOLUME/images/media[/ID] are two
 * SQLite tables, whatever the volume (external, internal, ...). Selection, arguments and sort
 * order go to SQLite as given; an insert returns the request uri with the new row's id appended.
 * openFile opens the row's _data file, or a file in the cache folder when the row has none (as
 * for MediaStore.Images.Media.insertImage).
 */
public class MediaStoreProvider extends ContentProvider {

    private static final String COLUMNS = "_id INTEGER PRIMARY KEY AUTOINCREMENT, _data TEXT, title TEXT,"
            + " _display_name TEXT, mime_type TEXT, artist TEXT, album TEXT, duration INTEGER, _size INTEGER,"
            + " relative_path TEXT, date_added INTEGER DEFAULT (strftime('%s','now')), date_modified INTEGER,"
            + " is_pending INTEGER DEFAULT 0, is_ringtone INTEGER DEFAULT 0, is_notification INTEGER DEFAULT 0,"
            + " is_alarm INTEGER DEFAULT 0, is_music INTEGER DEFAULT 0";

    private SQLiteOpenHelper helper;

    @Override
    public boolean onCreate() {
        helper = new SQLiteOpenHelper(getContext(), "media.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE audio (" + COLUMNS + ")");
                db.execSQL("CREATE TABLE images (" + COLUMNS + ")");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        Cursor cursor = helper.getReadableDatabase().query(table(uri), projection, where(uri, selection),
                args(uri, selectionArgs), null, null, sortOrder);
        cursor.setNotificationUri(getContext().getContentResolver(), uri);
        return cursor;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        long id = helper.getWritableDatabase().insert(table(uri), null, values);
        if (id == -1) {
            return null;
        }
        Uri row = ContentUris.withAppendedId(uri, id);
        getContext().getContentResolver().notifyChange(row, null);
        return row;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return changed(uri, helper.getWritableDatabase().update(table(uri), values, where(uri, selection),
                args(uri, selectionArgs)));
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return changed(uri, helper.getWritableDatabase().delete(table(uri), where(uri, selection),
                args(uri, selectionArgs)));
    }

    @Override
    public String getType(Uri uri) {
        // Gives null for every uri, while Android's media provider answers with a MIME type.
        return null;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        File file = new File(getContext().getCacheDir(), table(uri) + "_" + ContentUris.parseId(uri));
        try (Cursor cursor = query(uri, new String[]{"_data"}, null, null, null)) {
            if (!cursor.moveToFirst()) {
                throw new FileNotFoundException(uri.toString());
            }
            if (cursor.getString(0) != null) {
                file = new File(cursor.getString(0));
            }
        }
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode));
    }

    private int changed(Uri uri, int count) {
        if (count > 0) {
            getContext().getContentResolver().notifyChange(uri, null);
        }
        return count;
    }

    /** "audio" or "images", from VOLUME/audio/media[/ID] or VOLUME/images/media[/ID]. */
    private static String table(Uri uri) {
        List<String> path = uri.getPathSegments();
        if (path.size() < 3 || path.size() > 4 || !path.get(2).equals("media")
                || !(path.get(1).equals("audio") || path.get(1).equals("images"))) {
            throw new IllegalArgumentException("Unknown URI " + uri);
        }
        return path.get(1);
    }

    /** The selection, limited to the uri's row when it names one. */
    private static String where(Uri uri, String selection) {
        if (uri.getPathSegments().size() < 4) {
            return selection;
        }
        return TextUtils.isEmpty(selection) ? "_id=?" : "_id=? AND (" + selection + ")";
    }

    /** The selection arguments, after the row id when the uri names one. */
    private static String[] args(Uri uri, String[] selectionArgs) {
        if (uri.getPathSegments().size() < 4) {
            return selectionArgs;
        }
        String[] args = new String[selectionArgs == null ? 1 : selectionArgs.length + 1];
        args[0] = uri.getLastPathSegment();
        if (selectionArgs != null) {
            System.arraycopy(selectionArgs, 0, args, 1, selectionArgs.length);
        }
        return args;
    }
}
