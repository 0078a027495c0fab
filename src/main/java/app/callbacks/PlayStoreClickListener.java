/*
 * Click handler usable from any BaseActivity that opens this app's Play Store details page with a
 * view intent. The link is built from the running package name, so it follows the installed app
 * id.
 */
package app.callbacks;

import android.content.Intent;
import android.net.Uri;
import android.view.View;


import base.BaseActivity;

public class PlayStoreClickListener implements View.OnClickListener {

        public final BaseActivity activity;

        public PlayStoreClickListener(BaseActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse(new StringBuilder("https://play.google.com/store/apps/details?id=").append(
                            this.activity.getPackageName()).toString())));
        }
}
