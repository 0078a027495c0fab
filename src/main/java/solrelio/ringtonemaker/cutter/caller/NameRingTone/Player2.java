/*
 * Plays one audio file through a VideoView, with play/pause, a seek bar, and elapsed and total
 * time labels. The file path arrives in the "audiourl" extra. The screen also offers actions to
 * set the file as a ringtone or delete it. Most behavior lives in listener classes that receive
 * this activity and work on its public fields, such as videoView, progressBar, handler and
 * isPlaying. onCreate finds the views, sets the source and, last, looks up the file's media store
 * Uri into ringtoneUri for the listeners to use.
 */
package solrelio.ringtonemaker.cutter.caller.NameRingTone;

import ringtone.listeners.DeleteRingtoneListener;
import ringtone.listeners.FinishClickListener;
import ringtone.listeners.PlayerErrorListener;
import ringtone.listeners.PreparedListener;
import ringtone.listeners.CompletionListener;
import ringtone.listeners.ActionClickListener;
import ringtone.listeners.SetRingtoneDialogListener;
import ringtone.listeners.SetCardClickListener;
import ringtone.listeners.PlayPauseClickListener;
import ringtone.listeners.ProgressUpdateRunnable;
import ringtone.listeners.NoOpDialogListener;

import media.CursorHelper;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import common.AppUtils;

import base.BaseActivity;

import java.io.File;
import java.util.concurrent.TimeUnit;

import solrelio.ringtonemaker.cutter.caller.R;

public class Player2 extends BaseActivity implements
		SeekBar.OnSeekBarChangeListener {
	public VideoView videoView;
	public ImageView playButton, backIcon, forwardIcon, deleteIcon;
	public SeekBar progressBar;
	/**
	 * Starts empty; onCreate replaces it with the extra, which is null when the extra is missing.
	 */
	public String audioUrl = "";
	/**
	 * Created with the activity on the main thread, so runnables posted to it, such as
	 * progressUpdater, run there.
	 */
	public Handler handler = new Handler();
	public boolean isPlaying = false;
	public LinearLayout rwLayout,bannerLayout;
	public TextView title;
	public TextView currentTimeText;
	public TextView totalTimeText;
	public LinearLayout setRingtoneIcon;
	public Uri ringtoneUri;

	/**
	 * Turns milliseconds into minutes and leftover seconds, e.g. 125000 gives 2 minutes and 125 -
	 * 120 = 5 seconds, "02:05". Minutes are not capped, so an hour shows as "60:00".
	 */
	public static String formatTime(long time) {
		String output;

		long min = TimeUnit.MILLISECONDS.toMinutes(time);
		long sec = TimeUnit.MILLISECONDS.toSeconds(time)
				- TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS
						.toMinutes(time));
		output = String.format("%02d:%02d", min, sec);
		return output;
	}

	/**
	 * Looks up media store rows whose path contains path_value and keeps a content Uri in
	 * ringtoneUri. With no match, ringtoneUri is left as it was.
	 */
	public void loadUriForPath(Context context, String path_value) {
		Cursor cursor;
		Uri uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
		String[] projection = { MediaStore.MediaColumns.DATA, MediaStore.Audio.Media._ID };
		String whereClause = MediaStore.MediaColumns.DATA + "  like ?";
		String[] selectionArg = { "%" + path_value + "%" };
		// managedQuery ties the cursor to this activity's lifecycle, so it is not closed here.
		// LIKE with % on both sides matches any path containing the value, and "_" or "%" inside
		// the path act as wildcards.
		cursor = managedQuery(uri, projection, whereClause, selectionArg, " _id DESC");
		int counter = cursor.getCount();
		Log.e("", "count" + counter);
		if (counter > 0) {
			cursor.moveToFirst();
			// Each match overwrites ringtoneUri. With _id DESC ordering, the lowest matching id is
			// what remains.
			for (int i = 0; i < counter; i++) {
				Uri ringtoneUri = Uri.withAppendedPath(
						MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, CursorHelper.getId(cursor));
				Log.e("", "=== uri ===" + ringtoneUri);
				this.ringtoneUri = ringtoneUri;
				cursor.moveToNext();
			}
		}
	}

	/**
	 * Re-registers the file the same way as CreateRingtone.insertIntoMediaStore, then makes the
	 * new row the default ringtone. Any failure, including a missing permission to change
	 * settings, is logged and a toast says the ringtone could not be changed.
	 */
	public void setAsDefaultRingtone(String path) {
		String tempName = path.substring(path.lastIndexOf("/") + 1);
		int pos = tempName.lastIndexOf(".");
		String audioName = tempName.substring(0, pos);
		// Size here is the file's real length in bytes, or 0 if the file does not exist.
		long size = new File(path).length();
		ContentValues values = new ContentValues();
		values.put(MediaStore.Audio.Media.DATA, path);
		values.put(MediaStore.Audio.Media.TITLE, audioName);
		values.put(MediaStore.Audio.Media.SIZE, size);
		values.put(MediaStore.Audio.Media.MIME_TYPE, "audio/mp3");
		values.put(MediaStore.Audio.Media.ARTIST,
				getResources().getString(R.string.app_name));
		values.put(MediaStore.Audio.Media.IS_RINGTONE, true);
		values.put(MediaStore.Audio.Media.IS_NOTIFICATION, false);
		values.put(MediaStore.Audio.Media.IS_ALARM, false);
		values.put(MediaStore.Audio.Media.IS_MUSIC, false);
		try {
			Uri uri = MediaStore.Audio.Media.getContentUriForPath(path);
			// Removes any earlier row for the same path so the insert below leaves a single row.
			getContentResolver().delete(uri, MediaStore.MediaColumns.DATA
					+ "=?", new String[] { path });
			Uri newUri = getApplicationContext().getContentResolver().insert(
					uri, values);
			Log.e("", "=====Enter ====" + newUri);
			RingtoneManager.setActualDefaultRingtoneUri(
					getApplicationContext(), RingtoneManager.TYPE_RINGTONE,
					newUri);
			Toast.makeText(getApplicationContext(),
					"Changed default ringtone", Toast.LENGTH_SHORT).show();
		} catch (Exception e) {
			Log.e("", "Error" + e.getMessage());
			Toast.makeText(getApplicationContext(),
					"Could not change default ringtone", Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Both fields are built during construction, before onCreate has found any view, so they can
	 * only use views when they run later.
	 */
	public View.OnClickListener playListener = new PlayPauseClickListener(
			Player2.this);
	public Runnable progressUpdater = new ProgressUpdateRunnable(this);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_creation);
		bannerLayout = (LinearLayout) findViewById(R.id.layoutads);
		AppUtils.loadBanner(Player2.this, bannerLayout);
		backIcon = (ImageView) findViewById(R.id.backIcon);
		backIcon.setOnClickListener(new FinishClickListener(Player2.this));
		playButton = (ImageView) findViewById(R.id.playIcon);
		audioUrl = getIntent().getStringExtra("audiourl");
		title = (TextView) findViewById(R.id.audioTitle);
		String[] temp;
		String delimeter = "\\.";
		try {
			// Title is the part before the first dot, e.g. "john12345_namering.mp3" gives
			// "john12345_namering". A null path throws, and the empty catch leaves the layout's
			// own title.
			String fileName = new File(audioUrl).getName();
			temp = fileName.split(delimeter);
			title.setText(temp[0]);
		} catch (Exception ex) {

		}
		progressBar = (SeekBar) findViewById(R.id.progress);
		progressBar.setOnSeekBarChangeListener(this);
		currentTimeText = (TextView) findViewById(R.id.startTime);
		totalTimeText = (TextView) findViewById(R.id.endTime);
		videoView = (VideoView) findViewById(R.id.v);
		// Only sets the source; preparation results arrive later through the listeners set below.
		videoView.setVideoPath(audioUrl);
		playButton.setOnClickListener(playListener);
		videoView.setOnErrorListener(new PlayerErrorListener(this));
		videoView.setOnPreparedListener(new PreparedListener(this));
		videoView.setOnCompletionListener(new CompletionListener(this));
		forwardIcon = (ImageView) findViewById(R.id.forwardIcon);
		// The forward and delete icons each get their own ActionClickListener, built from the
		// activity alone.
		forwardIcon.setOnClickListener(new ActionClickListener(Player2.this));
		deleteIcon = (ImageView) findViewById(R.id.deleteIcon);
		deleteIcon.setOnClickListener(new ActionClickListener(Player2.this));
		rwLayout = (LinearLayout) findViewById(R.id.rwLayout);
		rwLayout.setOnClickListener(new SetRingtoneDialogListener(Player2.this));
		setRingtoneIcon = (LinearLayout) findViewById(R.id.setLayout);
		setRingtoneIcon.setOnClickListener(new SetCardClickListener(Player2.this));
		// Runs last, after the listeners are set; until it finds a match, ringtoneUri stays null.
		loadUriForPath(this, audioUrl);
	}

	/**
	 * Seeking happens only on release, in onStopTrackingTouch, so dragging does not move playback.
	 */
	@Override
	public void onProgressChanged(SeekBar seekBar, int progress,
			boolean fromUser) {

	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {

	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
		// Progress is taken as milliseconds, so the bar's range must be the track length in
		// milliseconds; e.g. progress 65000 seeks to 65 s and shows "01:05".
		final int timeToSeek = seekBar.getProgress();
		videoView.seekTo(timeToSeek);
		currentTimeText.setText(formatTime(timeToSeek));
	}

	public void confirmDelete() {
		// Cancelable, so back or an outside tap dismisses the dialog the same way Cancel does.
		new AlertDialog.Builder(this)
				.setTitle("Are you sure?")
				.setMessage("Delete Ringtone")
				.setPositiveButton("Delete", new DeleteRingtoneListener(
						Player2.this))
				.setNegativeButton("Cancel", new NoOpDialogListener(
						Player2.this)).setCancelable(true).show();
	}

	public int duration;

}
