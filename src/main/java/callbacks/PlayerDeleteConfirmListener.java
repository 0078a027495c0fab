package callbacks;

import android.content.DialogInterface;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;

import solrelio.ringtonemaker.cutter.caller.Activity.Player;

/**
 * Deletes the played file and its media store row, then closes the player.
 */
public class PlayerDeleteConfirmListener implements DialogInterface.OnClickListener {
    public final Player player;

    public PlayerDeleteConfirmListener(Player player) {
        this.player = player;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        File file = new File(player.filePath);
        if (file.exists()) {
            // A file that cannot be deleted keeps its row, and the player stays open.
            if (!file.delete()) return;
            Uri uri = MediaStore.Audio.Media.getContentUriForPath(player.filePath);
            player.getContentResolver().delete(uri, MediaStore.MediaColumns.DATA + "=?", new String[]{player.filePath});
            player.finish();
        }
    }
}
