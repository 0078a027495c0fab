/*
 * Ad-error callback registered by SongAdClickListener; when the interstitial fails it still opens
 * BackActivity with isBack true, so an ad error leads to the same screen as closing the ad.
 */
package listeners;

import android.app.Activity;
import android.content.Intent;

import com.appnext.core.callbacks.OnAdError;

import solrelio.ringtonemaker.cutter.caller.Activity.BackActivity;

public class BackOnAdErrorListener implements OnAdError {

    public final SongAdClickListener clickListener;

    public BackOnAdErrorListener(SongAdClickListener songAdClickListener) {
        this.clickListener = songAdClickListener;
    }

    /**
     * The error text is not inspected; every error takes the same path.
     */
    @Override
    public void adError(String error) {
            Activity songActivity = this.clickListener.activity;
            songActivity.startActivity(new Intent(songActivity, BackActivity.class).putExtra("isBack", true));

    }
}
