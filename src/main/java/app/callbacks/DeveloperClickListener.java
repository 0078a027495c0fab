/*
 * Click handler that opens AppUtils.developerUrl from the main activity with a view intent,
 * letting the system choose the handler. The URL is read at click time, not when the listener is
 * built.
 */
package app.callbacks;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import common.AppUtils;

import solrelio.ringtonemaker.cutter.caller.Activity.MainActivity;

public class DeveloperClickListener implements View.OnClickListener {

        public final MainActivity activity;

        public DeveloperClickListener(MainActivity mainActivity) {
            this.activity = mainActivity;
        }

        @Override
        public void onClick(View v) {
            this.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(AppUtils.developerUrl)));
        }
}
