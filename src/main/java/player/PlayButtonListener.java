package player;

import android.view.View;

/**
 * Play button of the song cutter's player.
 */
public class PlayButtonListener implements View.OnClickListener {
    public final MediaPlayerManager manager;

    public PlayButtonListener(MediaPlayerManager manager) {
        this.manager = manager;
    }

    @Override
    public void onClick(View v) {
        manager.start();
    }
}
