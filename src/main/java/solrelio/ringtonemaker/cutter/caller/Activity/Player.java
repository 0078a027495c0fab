/*
 * Plays one audio file, passed as the audiourl extra, through a VideoView with a seek bar, elapsed
 * and total time labels, and buttons to play, share, delete, set as ringtone and go back, with a
 * banner at the top. onCreate reads the path and shows the file name up to its first dot as the
 * title. It then wires each control to a listener that receives this activity and looks up the
 * file's MediaStore URI into ringtoneUri. Seeking happens only when the user releases the seek
 * bar. setAsRingtone replaces the file's MediaStore row with a new one flagged as a ringtone and
 * makes it the default.
 */
package solrelio.ringtonemaker.cutter.caller.Activity;

import callbacks.BackClickListener;
import callbacks.DeleteClickListener;
import callbacks.NameClickListener;
import callbacks.PlayClickListener;
import callbacks.PlayerDeleteCancelListener;
import callbacks.PlayerDeleteConfirmListener;
import callbacks.ProgressRunnable;
import callbacks.SetClickListener;
import callbacks.SetRingtoneClickListener;
import callbacks.VideoCompletionListener;
import callbacks.VideoErrorListener;
import callbacks.VideoPreparedListener;

import media.CursorHelper;

import common.AppUtils;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import base.BaseActivity;

import java.io.File;
import java.util.concurrent.TimeUnit;

import solrelio.ringtonemaker.cutter.caller.R;

public class Player extends BaseActivity implements SeekBar.OnSeekBarChangeListener{
    public LinearLayout adContainer;
    public TextView totalTimeText;
    public TextView currentTimeText;
    public VideoView videoView;
    public SeekBar seekBar;
    public ImageView playButton;
    public ImageView setRingtoneButton;
    public ImageView deleteButton;
    public ImageView shareButton;
    public ImageView backButton;
    public TextView titleText;
    public LinearLayout nameLayout;
    public LinearLayout setLayout;
    public int duration=0;
    /**
     * Created while the activity is constructed on the main thread, so runnables posted to it run
     * on the UI thread.
     */
    public Handler handler=new Handler();
    public boolean isPrepared=false;
    public Uri ringtoneUri;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.playerdialog);
        adContainer=(LinearLayout)findViewById(R.id.ad_view_container);
        AppUtils.loadBanner(this,adContainer);
        // A VM policy built from an empty builder replaces whatever VM policy was set before with
        // one that checks nothing.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        backButton=(ImageView) findViewById(R.id.imgright);
        backButton.setOnClickListener(new BackClickListener(this));
        playButton = (ImageView) findViewById(R.id.imgPlay);
        // Gives null when the extra is missing, which overwrites the field's empty default.
        filePath=getIntent().getStringExtra("audiourl");
        titleText=(TextView)findViewById(R.id.title);
        try {
            // Takes the text before the first dot, so song.final.mp3 gives song; any exception,
            // such as a null path, leaves the title unchanged.
            titleText.setText(new File(filePath).getName().split("\\.")[0]);
        } catch (Exception ex) { }
        shareButton=(ImageView)findViewById(R.id.imgShare);
        seekBar = (SeekBar) findViewById(R.id.seekBar);
        seekBar.setOnSeekBarChangeListener(this);
        totalTimeText=(TextView) findViewById(R.id.totalTime);
        currentTimeText=(TextView) findViewById(R.id.currentTime);
        videoView = (VideoView) findViewById(R.id.VideoView);
        videoView.setVideoPath(filePath);
        // playClickListener and progressRunnable are field initializers, so they already exist
        // when onCreate runs even though they are declared below it.
        playButton.setOnClickListener(playClickListener);
        videoView.setOnErrorListener(new VideoErrorListener(this));
        videoView.setOnPreparedListener(new VideoPreparedListener(this));
        videoView.setOnCompletionListener(new VideoCompletionListener(this));
        setRingtoneButton=(ImageView)findViewById(R.id.setRingtoneButton);
        setRingtoneButton.setOnClickListener(new SetRingtoneClickListener(this));
        deleteButton=(ImageView)findViewById(R.id.deleteButton);
        deleteButton.setOnClickListener(new DeleteClickListener(this));
        nameLayout=(LinearLayout)findViewById(R.id.nameRingtoneLayout);
        nameLayout.setOnClickListener(new NameClickListener(this));
        setLayout=(LinearLayout)findViewById(R.id.setLayout);
        setLayout.setOnClickListener(new SetClickListener(this));
        // Runs after the path is read, so ringtoneUri comes from the same path the VideoView
        // plays.
        findRingtoneUri(Player.this, filePath);
    }
    public View.OnClickListener playClickListener = new PlayClickListener(this);
    public Runnable progressRunnable = new ProgressRunnable(this);

    /**
     * Minutes are whole minutes and seconds are the remainder: 125000 ms gives 2 minutes and 125 -
     * 120 = 5 seconds, printed as 02:05; 100 minutes or more print with extra digits.
     */
    public static String formatTime(long millis) {
        return String.format("%02d:%02d", TimeUnit.MILLISECONDS.toMinutes(millis),
                TimeUnit.MILLISECONDS.toSeconds(millis)
                        - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millis)));
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        int progress = seekBar.getProgress();
        // Progress is used directly as a millisecond position, so this holds only while the seek
        // bar's range is in milliseconds.
        videoView.seekTo(progress);
        currentTimeText.setText(formatTime(progress));
    }
    public void showDeleteDialog(){
        AlertDialog.Builder alertdialogbuilder = new AlertDialog.Builder(this);
        // The positive button hands off to PlayerDeleteConfirmListener and the negative one to
        // PlayerDeleteCancelListener; back can also dismiss the dialog.
        alertdialogbuilder.setTitle("Are you sure?").setMessage("Delete Ringtone")
                .setPositiveButton("Delete",new PlayerDeleteConfirmListener(this))
                .setNegativeButton("Cancel",new PlayerDeleteCancelListener(this))
                .setCancelable(true)
                .show();
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        switch(item.getItemId())
        {
            // Item 0 is consumed with no action; any other id goes to the superclass.
            case 0:
                break;
            default:
                return super.onContextItemSelected(item);
        }
        return true;
    }
    /**
     * Starts empty when the instance is created and is overwritten in onCreate with the audiourl
     * extra.
     */
    public String filePath="";
    /**
     * Same lookup as in MyCreation: each matching row overwrites ringtoneUri, leaving the lowest
     * _id, and with no match ringtoneUri keeps its previous value, null at first.
     */
    public void findRingtoneUri(Context context, String filePath) {
        String columns[] = new String[] { MediaStore.Audio.Media.DATA, MediaStore.Audio.Media._ID };

        Cursor cur = managedQuery(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, columns,
                MediaStore.Audio.Media.DATA + "  like ?",
                new String[] { "%" + filePath + "%" },
                " _id DESC");

        int ringtoneCount = cur.getCount();
        Log.e("","count"+ringtoneCount);

        if (ringtoneCount > 0) {
            cur.moveToFirst();
            for (int i = 0; i < ringtoneCount; i++) {
                Uri uri = Uri.withAppendedPath(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, CursorHelper.getIdString(cur));
                Log.e("","=== uri ==="+uri);
                ringtoneUri =uri;
                cur.moveToNext();
            }
        }
    }
    public void setAsRingtone(String filePath)
    {
        // The name is the text between the last slash and the last dot, so /x/TrimMusic/tone.mp3
        // gives tone; a file name with no dot throws StringIndexOutOfBoundsException here, outside
        // the try block below.
        String fileName=filePath.substring(filePath.lastIndexOf("/") + 1);
        String name= fileName.substring(0, fileName.lastIndexOf("."));
        ContentValues contentValues = new ContentValues();
        contentValues.put(MediaStore.MediaColumns.DATA, filePath);
        contentValues.put(MediaStore.MediaColumns.TITLE, name);
        contentValues.put(MediaStore.MediaColumns.SIZE, new File(filePath).length());
        contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "audio/mp3");
        contentValues.put(MediaStore.MediaColumns.ARTIST, getResources().getString(R.string.app_name));
        contentValues.put(MediaStore.Audio.Media.IS_RINGTONE, true);
        contentValues.put(MediaStore.Audio.Media.IS_NOTIFICATION, false);
        contentValues.put(MediaStore.Audio.Media.IS_ALARM, false);
        contentValues.put(MediaStore.Audio.Media.IS_MUSIC, false);
        try {
            // The volume URI is chosen from the path, and any existing row with the same DATA is
            // deleted first, so the insert leaves one fresh row flagged as a ringtone.
            Uri uri = MediaStore.Audio.Media.getContentUriForPath(filePath);
            getContentResolver().delete(uri, MediaStore.MediaColumns.DATA + "=?", new String[] { filePath });
            Uri newUri = getApplicationContext().getContentResolver().insert(uri, contentValues);
            Log.e("","=====Enter ===="+newUri);
            // The inserted row's URI becomes the default ringtone; any exception from the delete,
            // the insert or this call is caught and shown as a failure toast.
            RingtoneManager.setActualDefaultRingtoneUri(getApplicationContext(),
                    RingtoneManager.TYPE_RINGTONE, newUri);
            Toast.makeText(getApplicationContext(), "Changed default ringtone", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            Log.e("","Error"+e.getMessage());
            Toast.makeText(getApplicationContext(), "Could not change default ringtone", Toast.LENGTH_SHORT).show();
        }
    }
}
