/*
 * Routes a tap on a view to the song screen's onBackPressed, so the on-screen back control behaves
 * like the system back key.
 */
package listeners;

import android.view.View;

import solrelio.ringtonemaker.cutter.caller.MP3Cutter.SongActivity;

public class BackButtonClickListener implements View.OnClickListener {

    public final SongActivity activity;

    public BackButtonClickListener(SongActivity songActivity) {
        this.activity = songActivity;
    }

    @Override
    public void onClick(View view) {

        this.activity.onBackPressed();
    }
}
