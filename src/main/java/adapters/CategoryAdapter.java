/*
 * Binds each Category to the same image-above-name row that the more-apps list builds, passing the
 * category's url where that row expects an image URL. Taps go to a CategoryClickListener given
 * this adapter and the row's position.
 */
package adapters;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import common.MoreAppAdapter;
import models.Category;
import ui.CategoryClickListener;
import solrelio.ringtonemaker.cutter.caller.SolreLio.Activity.CallerTuneActivity;

/**
 * The caller-tune categories in one row, each its image above its name; a tap loads that
 * category's songs.
 */
public class CategoryAdapter extends RecyclerView.Adapter<MoreAppAdapter.Holder> {
    public final List<Category> categories;
    public final CallerTuneActivity activity;
    public final CategoryItemCallback callback;

    /**
     * Declares no methods; the adapter only keeps the instance it is given.
     */
    public interface CategoryItemCallback {
    }

    public CategoryAdapter(List<Category> categories, CallerTuneActivity activity, CategoryItemCallback callback) {
        this.categories = categories;
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public MoreAppAdapter.Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return MoreAppAdapter.Holder.create(activity);
    }

    @Override
    public void onBindViewHolder(MoreAppAdapter.Holder holder, int position) {
        Category category = categories.get(position);
        holder.show(activity, category.name, category.url);
        // A new listener on each bind carries the current position, so a recycled row reports the
        // category it now shows.
        holder.itemView.setOnClickListener(new CategoryClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }
}
