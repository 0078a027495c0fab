package adapters;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import models.Category;
import solrelio.ringtonemaker.cutter.caller.SolreLio.Activity.CallerTuneActivity;

/**
 * The caller-tune categories in one row; a tap loads that category's songs.
 */
public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.Holder> {
    public final List<Category> categories;
    public final CallerTuneActivity activity;
    public final CategoryItemCallback callback;

    public interface CategoryItemCallback {
    }

    public CategoryAdapter(List<Category> categories, CallerTuneActivity activity, CategoryItemCallback callback) {
        this.categories = categories;
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView name = new TextView(activity);
        name.setGravity(Gravity.CENTER);
        name.setPadding(24, 16, 24, 16);
        return new Holder(name);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        Category category = categories.get(position);
        holder.name.setText(category.name);
        holder.name.setOnClickListener(v -> activity.fetchLyrics(Integer.parseInt(category.id)));
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public final TextView name;

        public Holder(TextView name) {
            super(name);
            this.name = name;
        }
    }
}
