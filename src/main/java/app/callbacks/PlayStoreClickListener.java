package app.callbacks;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import helpers.AdConfigProvider;

import solrelio.ringtonemaker.cutter.caller.Activity.BackActivity;

public class PlayStoreClickListener implements View.OnClickListener {

        public final solrelio.ringtonemaker.cutter.caller.Activity.BackActivity activity;

        public PlayStoreClickListener(BackActivity backActivity) {
            this.activity = backActivity;
        }

        @Override
        public void onClick(View v) {
            // Builds the store details URL by appending this app's package name. Any app that
            // handles ACTION_VIEW may open it.
            activity.startActivity(new Intent("android.intent.action.VIEW",
                    Uri.parse(AdConfigProvider.newBuilder("https://play.google.com/store/apps/details?id=").append(
                            this.activity.getPackageName()).toString())));
        }
}
