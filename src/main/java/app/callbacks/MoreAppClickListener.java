/*
 * Opens an app link from the more-apps list, starting the view from the adapter's activity; the
 * stored position is looked up in the adapter's items only when the tap happens.
 */
package app.callbacks;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import common.MoreAppAdapter;

public class MoreAppClickListener implements View.OnClickListener {

        public final MoreAppAdapter adapter;
        /**
         * Must still be a valid index into adapter.items at tap time, since the item is read then
         * and not when the listener is made.
         */
        public final int position;

        public MoreAppClickListener(MoreAppAdapter adapter, int position) {
            this.adapter = adapter;
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            // Opens the tapped app's link.
            adapter.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(adapter.items.get(position).link)));
        }
}
