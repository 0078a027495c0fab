/*
 * Stop handler for a tune row. It pauses the activity's media player, clears that song's playing
 * flag and redraws the list.
 */
package ui;

import android.view.View;

import solrelio.ringtonemaker.cutter.caller.SolreLio.Activity.CallerTuneActivity;

public class StopSongClickListener implements  View.OnClickListener
{
    public final CallerTuneActivity.TuneListAdapter adapter;
    public final int position;

    public StopSongClickListener(CallerTuneActivity.TuneListAdapter adapter, int position)
    {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view)
    {
        try
        {
            // If pause throws IllegalStateException, the flag stays set and the list is not
            // redrawn; the error is only printed.
            CallerTuneActivity.getMediaPlayer(adapter.activity).pause();
            CallerTuneActivity.songs.get(position).isPlaying = false;
            adapter.notifyDataSetChanged();
        }
        catch (IllegalStateException e)
        {
            e.printStackTrace();
        }
    }
}
