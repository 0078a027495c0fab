/*
 * Turns a list tap into a playSong call, reading the path from the fragment's shared cursor.
 */
package song;

import android.provider.MediaStore;
import android.view.View;
import android.widget.AdapterView;

/**
 * Song tap: hands the song's path and position to the fragment's listener.
 */
public class SongListItemClickListener implements AdapterView.OnItemClickListener {
    public final SongListFragment fragment;

    public SongListItemClickListener(SongListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The adapter was built directly on this cursor, so the list position equals the cursor
        // row. The cursor must be moved there before getString reads the DATA column.
        fragment.cursor.moveToPosition(position);
        fragment.listener.playSong(fragment.cursor.getString(fragment.cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA)), position);
    }
}
