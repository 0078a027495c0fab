/*
 * Lists the device's music from the media store, sorted by title, in a plain ListView, and passes
 * a tapped row to the listener given at construction. onCreateView runs the query and stores the
 * cursor in a public field, which SongListItemClickListener reads back to find the tapped song's
 * file path.
 */
package song;

import android.app.Fragment;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;

/**
 * The device's songs from the media store; a tap hands the song's path to the listener.
 */
public class SongListFragment extends Fragment {
    public final OnSongSelectedListener listener;
    public Cursor cursor;

    public interface OnSongSelectedListener {
        void playSong(String path, int position);
    }

    public SongListFragment(OnSongSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only rows flagged as music are kept. _ID is in the projection because
        // SimpleCursorAdapter needs an _id column, and DATA is the column the click listener later
        // reads.
        cursor = getActivity().getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Audio.Media._ID, MediaStore.Audio.Media.TITLE, MediaStore.Audio.Media.DATA},
                MediaStore.Audio.Media.IS_MUSIC + " != 0", null, MediaStore.Audio.Media.TITLE);
        ListView listView = new ListView(getActivity());
        listView.setAdapter(new SimpleCursorAdapter(getActivity(), android.R.layout.simple_list_item_1, cursor,
                new String[]{MediaStore.Audio.Media.TITLE}, new int[]{android.R.id.text1}, 0));
        listView.setOnItemClickListener(new SongListItemClickListener(this));
        return listView;
    }
}
