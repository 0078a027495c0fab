package adapters;

import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.toolbox.ImageRequest;

import java.util.List;

import base.AppServices;
import models.Category;
import ui.CategoryClickListener;
import ui.ImageResponseListener;
import solrelio.ringtonemaker.cutter.caller.SolreLio.Activity.CallerTuneActivity;

/**
 * The caller-tune categories in one row, each its image above its name; a tap loads that
 * category's songs.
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
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER_HORIZONTAL);
        layout.setPadding(24, 16, 24, 16);
        int size = (int) (48 * activity.getResources().getDisplayMetrics().density);
        ImageView image = new ImageView(activity);
        layout.addView(image, new LinearLayout.LayoutParams(size, size));
        TextView name = new TextView(activity);
        name.setGravity(Gravity.CENTER);
        layout.addView(name, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new Holder(layout, image, name);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        Category category = categories.get(position);
        holder.name.setText(category.name);
        holder.image.setImageBitmap(null);
        AppServices.getRequestQueue(activity).add(new ImageRequest(category.url, new ImageResponseListener(holder.image),
                0, 0, ImageView.ScaleType.CENTER_INSIDE, Bitmap.Config.ARGB_8888, null));
        holder.itemView.setOnClickListener(new CategoryClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public final ImageView image;
        public final TextView name;

        public Holder(LinearLayout layout, ImageView image, TextView name) {
            super(layout);
            this.image = image;
            this.name = name;
        }
    }
}
