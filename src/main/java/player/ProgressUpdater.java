package player;

/**
 * Keeps the play time and seek bar in step with playback, every 500 ms while playing.
 */
public class ProgressUpdater implements Runnable {
    public final MediaPlayerManager manager;

    public ProgressUpdater(MediaPlayerManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        if (manager.mediaPlayer != null && manager.mediaPlayer.isPlaying()) {
            manager.updatePlayTime(manager.mediaPlayer.getCurrentPosition());
            manager.handler.postDelayed(this, 500);
        }
    }
}
