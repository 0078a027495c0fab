/*
 * Ad-closed callback that SongAdClickListener registers on its interstitial; when the ad is
 * dismissed it opens BackActivity with isBack set to true.
 */
package listeners;

import android.app.Activity;
import android.content.Intent;

import com.appnext.core.callbacks.OnAdClosed;

import solrelio.ringtonemaker.cutter.caller.Activity.BackActivity;

public class BackOnAdClosedListener implements OnAdClosed {

    public final SongAdClickListener clickListener;

    public BackOnAdClosedListener(SongAdClickListener songAdClickListener) {
        this.clickListener = songAdClickListener;
    }

    @Override
    public void onAdClosed() {
            // The activity is reached through the registering click listener, so this callback
            // holds no activity of its own.
            Activity songActivity = this.clickListener.activity;
            songActivity.startActivity(new Intent(songActivity, BackActivity.class).putExtra("isBack", true));
    }
}
