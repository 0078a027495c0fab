package ringtone.listeners;

import android.content.DialogInterface;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;

import java.io.File;

import solrelio.ringtonemaker.cutter.caller.NameRingTone.Player2;

/**
 * DeleteRingtoneListener - deletes the played file and its media store entry, then closes the player
 */
public class DeleteRingtoneListener implements DialogInterface.OnClickListener
{
    public final Player2 player;

    public DeleteRingtoneListener(Player2 player) {
        this.player = player;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Nothing happens when no file exists at audioUrl, so the player stays open.
        File file = new File(player.audioUrl);
        if(file.exists()){
            // A file that cannot be deleted keeps its row, and the player stays open.
            if (!file.delete()) return;
            try {
                // The store row is matched on its DATA column with the same path. The player
                // closes even if this throws, since the file is already deleted.
                Uri uri = MediaStore.Audio.Media.getContentUriForPath(player.audioUrl);
                Log.e("","=====Enter ===="+uri);
                player.getContentResolver().delete(uri, MediaStore.MediaColumns.DATA + "=?", new String[]{player.audioUrl});
            } catch (Exception e) {

            }
            player.finish();

        }
    }
}
