/*
 * Each row's click listener keeps its adapter and a fixed position, and on a tap passes that
 * category's id to the activity's fetchLyrics.
 */
package ui;

import android.view.View;

import adapters.CategoryAdapter;

/**
 * Category tap: loads that category's songs.
 */
public class CategoryClickListener implements View.OnClickListener
{
    public final CategoryAdapter adapter;
    public final int position;

    public CategoryClickListener(CategoryAdapter adapter, int position)
    {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v)
    {
        // The id is stored as a string and parsed here, so a non-numeric id throws
        // NumberFormatException.
        adapter.activity.fetchLyrics(Integer.parseInt(adapter.categories.get(position).id));
    }
}
