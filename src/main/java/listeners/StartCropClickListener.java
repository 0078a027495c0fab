/*
 * Starts the crop screen for the song selected on SongActivity. It stops playback, hides the
 * layout and sends the full path and file name as extras with request code 4444; with no
 * selection, a toast asks for a file.
 */
package listeners;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import player.MediaPlayerManager;
import solrelio.ringtonemaker.cutter.caller.MP3Cutter.Crop_cutteraudio_activity;
import solrelio.ringtonemaker.cutter.caller.MP3Cutter.SongActivity;

public class StartCropClickListener implements View.OnClickListener {

    public final SongActivity activity;


    public StartCropClickListener(SongActivity songActivity) {
        this.activity = songActivity;
    }

    public void onClick(View view) {
        if (this.activity.currentPath != null) {
            MediaPlayerManager.getInstance().stop();
            this.activity.layout.setVisibility(View.GONE);
            String path = this.activity.currentPath;
            // The name is the text after the last slash: /sdcard/Music/a.mp3 gives a.mp3, and a
            // path with no slash gives the whole path, since lastIndexOf returns -1.
            String filename = path.substring(path.lastIndexOf("/") + 1);
            Intent intent = new Intent(this.activity, Crop_cutteraudio_activity.class);
            intent.putExtra("pos", this.activity.currentPath);
            intent.putExtra("name", filename);
            this.activity.startActivityForResult(intent, 4444);
        } else {
            Toast.makeText(this.activity, "Please Select Audio File", Toast.LENGTH_SHORT).show();
        }
    }
}
