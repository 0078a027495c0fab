/*
 * Forwards each click on its view to the given manager's pause method and keeps no state besides
 * that manager.
 */
package player;

import android.view.View;

/**
 * Pause button of the song cutter's player.
 */
public class PauseButtonListener implements View.OnClickListener {
    public final MediaPlayerManager manager;

    public PauseButtonListener(MediaPlayerManager manager) {
        this.manager = manager;
    }

    @Override
    public void onClick(View v) {
        manager.pause();
    }
}
