/*
 * Builds its rows in code: the nested Holder makes a vertical LinearLayout with a 64 dp image
 * above a centred text, and its show method fills both, fetching the image through the shared
 * Volley queue. The adapter binds MoreAppItem entries and attaches a MoreAppClickListener for each
 * position. CategoryAdapter reuses Holder for its own rows.
 */
package common;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.toolbox.ImageRequest;

import java.util.List;

import app.callbacks.MoreAppClickListener;
import base.AppServices;
import ui.ImageResponseListener;

/**
 * Shows each app's image and name; a tap opens the app's link.
 */
public class MoreAppAdapter extends RecyclerView.Adapter<MoreAppAdapter.Holder> {
    public final List<MoreAppItem> items;
    public final Activity activity;

    public MoreAppAdapter(List<MoreAppItem> items, Activity activity) {
        this.items = items;
        this.activity = activity;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return Holder.create(activity);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        MoreAppItem item = items.get(position);
        holder.show(activity, item.name, item.image);
        // A fresh listener on each bind holds this adapter and the position, so a recycled row
        // opens the link of the item it now shows.
        holder.itemView.setOnClickListener(new MoreAppClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public final ImageView image;
        public final TextView name;

        public Holder(LinearLayout layout, ImageView image, TextView name) {
            super(layout);
            this.image = image;
            this.name = name;
        }

        /** A row of an image above its name. */
        public static Holder create(Activity activity) {
            LinearLayout layout = new LinearLayout(activity);
            layout.setOrientation(LinearLayout.VERTICAL);
            layout.setGravity(Gravity.CENTER_HORIZONTAL);
            // Padding is in raw pixels, unlike the image size below, which scales with density.
            layout.setPadding(16, 16, 16, 16);
            // 64 dp in pixels: at xhdpi density 2.0, 64 * 2.0 = 128 px square.
            int size = (int) (64 * activity.getResources().getDisplayMetrics().density);
            ImageView image = new ImageView(activity);
            layout.addView(image, new LinearLayout.LayoutParams(size, size));
            TextView name = new TextView(activity);
            name.setGravity(Gravity.CENTER);
            layout.addView(name, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new Holder(layout, image, name);
        }

        /** Shows the name at once and the image from its URL when it has loaded. */
        public void show(Activity activity, String text, String imageUrl) {
            name.setText(text);
            // Clears the previous bitmap so a recycled row does not keep showing the old image
            // while the new one loads.
            image.setImageBitmap(null);
            // A max width and height of 0 ask Volley for the image at its full decoded size. With
            // a null error listener, a failed load leaves the row's image empty.
            AppServices.getRequestQueue(activity).add(new ImageRequest(imageUrl, new ImageResponseListener(image),
                    0, 0, ImageView.ScaleType.CENTER_INSIDE, Bitmap.Config.ARGB_8888, null));
        }
    }
}
