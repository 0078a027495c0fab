/*
 * Play handler for one row of the tune list. It marks only the clicked song as playing, asks the
 * activity to download that song, and redraws the list.
 */
package ui;

import android.view.View;

import solrelio.ringtonemaker.cutter.caller.SolreLio.Activity.CallerTuneActivity;

public class PlaySongClickListener implements View.OnClickListener
{
    public final CallerTuneActivity.TuneListAdapter adapter;
    public final int position;

    public PlaySongClickListener(CallerTuneActivity.TuneListAdapter adapter, int position)
    {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view)
    {
        // Clearing every flag first keeps at most one song marked as playing. position must be a
        // valid index into songs.
        for (int i = 0; i < CallerTuneActivity.songs.size(); i++)
        {
            CallerTuneActivity.songs.get(i).isPlaying = false;
        }
        CallerTuneActivity.songs.get(position).isPlaying = true;
        adapter.activity.downloadSong(position);
        adapter.notifyDataSetChanged();
    }
}
