/*
 * Row click handler for the tune list. If the row's song is already marked as playing, it resumes
 * the media player and redraws the list. Otherwise it forwards the click to the row's title view
 * so that view's own handler runs.
 */
package ui;

import android.view.View;

import solrelio.ringtonemaker.cutter.caller.SolreLio.Activity.CallerTuneActivity;

public class SongItemClickListener implements View.OnClickListener
{
    public final  CallerTuneActivity.TuneListAdapter adapter;
    public final int position;
    public final CallerTuneActivity.ViewHolder holder;

    public SongItemClickListener(CallerTuneActivity.TuneListAdapter adapter,
                                 int position, CallerTuneActivity.ViewHolder holder)
    {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(View v)
    {
        if(CallerTuneActivity.songs.get(position).isPlaying)
        {
            try
            {
                // start throws IllegalStateException in states that do not allow it. The error is
                // only printed, and the list is then not redrawn.
                CallerTuneActivity.getMediaPlayer(adapter.activity).start();
                adapter.notifyDataSetChanged();
            }
            catch (IllegalStateException e)
            {
                e.printStackTrace();
            }
            // Returns so that the title click below only runs for songs not marked as playing.
            return;
        }
        // performClick runs whatever listener the title view has. Nothing more happens if it has
        // none.
        holder.titleText.performClick();
    }
}
