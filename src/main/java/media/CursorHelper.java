package media;

import android.database.Cursor;

/**
 * Reads values of the current row of a media store cursor.
 */
public class CursorHelper {
    public static String getIdString(Cursor cursor) {
        return cursor.getString(cursor.getColumnIndexOrThrow("_id"));
    }

    public static String getId(Cursor cursor) {
        return getIdString(cursor);
    }
}
