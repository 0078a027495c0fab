/*
 * Builds a spoken name ringtone. The user picks a greeting, types a name and picks a closing
 * phrase, and a background task joins them into one sentence. The shared text-to-speech engine
 * then writes that sentence to an mp3 file under external storage. The file is registered with the
 * media store, ringtoneUri is set, and a delayed runnable continues the save or share flow. The
 * engine is created in onCreate, configured in onInit and shut down in onDestroy, so synthesis
 * depends on onInit having set it up. showAdAndOpenPlayer passes a file path to Player2 under the
 * "audiourl" extra.
 */
package solrelio.ringtonemaker.cutter.caller.NameRingTone;

import common.AppUtils;

import ads.AdHelper;

import config.AdConfigProvider;

import ringtone.listeners.AdPlayerLauncher;
import ringtone.listeners.BackAdClickListener;
import ringtone.listeners.BackPressClickListener;
import ringtone.listeners.PrefixButtonForwardListener;
import ringtone.listeners.PrefixButtonRelayListener;
import ringtone.listeners.PrefixDialogClickListener;
import ringtone.listeners.SaveRingtoneClickListener;
import ringtone.listeners.DismissAndApplyRunnable;
import ringtone.listeners.ShareFileRunnable;
import ringtone.listeners.SuffixButtonForwardListener;
import ringtone.listeners.SuffixDialogClickListener;
import ringtone.listeners.VolumeSeekBarListener;
import ringtone.listeners.NameConfirmClickListener;
import ringtone.listeners.SpeakNameClickListener;

import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import base.BaseActivity;

import java.io.File;
import java.util.HashMap;
import java.util.Locale;

import solrelio.ringtonemaker.cutter.caller.R;
import solrelio.ringtonemaker.cutter.caller.Activity.SplashActivity;

@SuppressWarnings({ "unchecked", "deprecation" })
public class CreateRingtone extends BaseActivity implements TextToSpeech.OnInitListener {
	public ImageView backButton;
	public EditText nameInput;
	// Static, so one engine is shared by every instance; each onCreate replaces it, and onDestroy
	// shuts down whichever engine the field holds at that moment.
	public static TextToSpeech tts;
	public ImageView voiceIcon, speakerIcon, contactIcon;
	public TextView greetingText, ringingText, nextText, volumeText;
	public ImageView playIcon, shareIcon;
	public ImageView animatedIcon;
	public LinearLayout bannerLayout;
	public SeekBar volumeSeekBar;
	// Built by both tasks from greetingText, nameInput and ringingText, and also used as the
	// utterance id.
	public StringBuilder speechText = new StringBuilder();
	public File outputDir;
	public Uri ringtoneUri;

	// Writes the ringtone on a worker thread while a non-cancelable progress dialog covers the
	// screen, then registers the file and posts DismissAndApplyRunnable. The runnable receives
	// this task, so it can reach progressDialog, ringtonePath and, through ringtone, the activity.
	public class SaveRingtoneTask extends AsyncTask<Void, Object, Boolean> {
		/**
		 * Outer activity, exposed to the runnables that receive this task.
		 */
		public final CreateRingtone ringtone = CreateRingtone.this;
		public ProgressDialog progressDialog = null;
		public String ringtonePath;

		@Override
		public void onPreExecute() {
			progressDialog = new ProgressDialog(CreateRingtone.this);
			progressDialog.setMessage("Please Wait , Creating Ringtone ...");
			progressDialog.setCancelable(false);
			progressDialog.show();
		}

		@Override
		public Boolean doInBackground(Void... params) {
			// The parts are joined with one space; a greeting or closing phrase of "None", in any
			// case, is left out of the spoken text.
			if (!greetingText.getText().toString().equalsIgnoreCase("None"))
				speechText.append(greetingText.getText().toString()).append(" ");
			// Example: greeting "Hey", name "John" and the default closing give "Hey John Your
			// Phone is ringing , please answer the phone ".
			speechText.append(nameInput.getText().toString());
			if (!ringingText.getText().toString().equalsIgnoreCase("None"))
				speechText.append(" ").append(ringingText.getText().toString());

			outputDir = new File(Environment.getExternalStorageDirectory()
					+ "/SolreLio/NameRingtone");
			// mkdir creates only the last level; mkdirs also creates SolreLio when it is missing.
			// Neither result is checked.
			outputDir.mkdir();
			outputDir.mkdirs();

			HashMap<String, String> myHashRender = new HashMap<String, String>();

			// Lowercased name plus the current time in milliseconds; e.g. "John" at 12345 ms gives
			// ".../SolreLio/NameRingtone/john12345_namering.mp3".
			ringtonePath = outputDir + "/"
					+ nameInput.getText().toString().toLowerCase()
					+ System.currentTimeMillis() + "_namering.mp3";
			myHashRender.put(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID,
					speechText.toString());
			// synthesizeToFile queues the request with the engine and returns; its result code is
			// not checked, and the task returns true in every case.
			tts.synthesizeToFile(speechText.toString(), myHashRender,
					ringtonePath);

			return true;
		}

		@Override
		public void onPostExecute(final Boolean success) {
			// The dialog is shown in onPreExecute and cannot be cancelled, so this normally
			// passes; if it was dismissed elsewhere, registration and the follow-up are skipped.
			if (progressDialog != null && progressDialog.isShowing()) {
				// Runs on the main thread after synthesis was queued. insertIntoMediaStore runs
				// first and scanMediaFile second, so the final value of ringtoneUri comes from
				// scanMediaFile.
				insertIntoMediaStore(ringtonePath);
				scanMediaFile(ringtonePath);
				final Handler handler = new Handler();
				Runnable r = new DismissAndApplyRunnable(
						this);
				// The Handler is created here on the main thread, so the runnable runs there 4000
				// ms later.
				handler.postDelayed(r, 4000L);
			}

		}
	}

	// Same flow as SaveRingtoneTask, except that media store registration runs on the worker
	// thread and ShareFileRunnable is posted after 3000 ms.
	public class ShareRingtoneTask extends AsyncTask<Void, Object, Boolean> {
		public final CreateRingtone ringtone = CreateRingtone.this;
		public ProgressDialog progressDialog = null;
		public String ringtonePath;

		@Override
		public void onPreExecute() {
			progressDialog = new ProgressDialog(CreateRingtone.this);
			progressDialog.setMessage("Please Wait , Creating Ringtone ...");
			progressDialog.setCancelable(false);
			progressDialog.show();
		}

		@Override
		public Boolean doInBackground(Void... params) {
			if (!greetingText.getText().toString().equalsIgnoreCase("None"))
				speechText.append(greetingText.getText().toString()).append(" ");
			speechText.append(nameInput.getText().toString());
			if (!ringingText.getText().toString().equalsIgnoreCase("None"))
				speechText.append(" ").append(ringingText.getText().toString());

			outputDir = new File(Environment.getExternalStorageDirectory()
					+ "/SolreLio/NameRingtone");
			outputDir.mkdirs();

			HashMap<String, String> myHashRender = new HashMap<String, String>();

			ringtonePath = outputDir + "/"
					+ nameInput.getText().toString().toLowerCase()
					+ System.currentTimeMillis() + "_namering.mp3";
			
			myHashRender.put(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID,
					speechText.toString());
			tts.synthesizeToFile(speechText.toString(), myHashRender,
					ringtonePath);
			// Here registration runs on the worker thread, so ringtoneUri is written from this
			// thread and read later on the main thread by the log line and the posted runnable.
			insertIntoMediaStore(ringtonePath);
			scanMediaFile(ringtonePath);
			return true;
		}

		@Override
		public void onPostExecute(final Boolean success) {
			if (progressDialog != null && progressDialog.isShowing()) {
				Log.e("", "Share file path" + ringtoneUri);
				final Handler handler = new Handler();
				Runnable r = new ShareFileRunnable(
						this);
				handler.postDelayed(r, 3000L);
			}

		}

	}

	// Shows the loaded interstitial before the player; otherwise reloads it and opens the player directly.
	public void showAdAndOpenPlayer(String audioUrl) {
		// Static interstitial held by SplashActivity and shared with other screens.
		AdHelper interstitial = SplashActivity.interstitialAd;
		if (interstitial != null && interstitial.isLoaded()) {
			SplashActivity.interstitialAd.setAdListener(new AdPlayerLauncher(this, audioUrl));
			SplashActivity.interstitialAd.delegate.show();
		} else {
			// Replaces the shared interstitial with a new one and starts loading it for a later
			// call; the player opens at once without waiting for the load.
			SplashActivity.interstitialAd = new AdHelper(getApplicationContext());
			SplashActivity.interstitialAd.setAdUnitId(AppUtils.adMobInterstitial);
			SplashActivity.interstitialAd.delegate.loadAd(AdConfigProvider.build().request);
			Intent intent = new Intent(this, Player2.class);
			intent.putExtra("audiourl", audioUrl);
			startActivity(intent);
			// Finishing removes this screen, so going back from Player2 does not return here.
			finish();
		}
	}

	// On exactly API 19 this writes a media store row itself; on every other level it sets
	// ringtoneUri to the plain file Uri and asks the media scanner to index the file by broadcast.
	public void scanMediaFile(String path) {
		if (android.os.Build.VERSION.SDK_INT == android.os.Build.VERSION_CODES.KITKAT) {
			Log.e("", "android Kitkat Version File "
					+ android.os.Build.VERSION.SDK_INT);
			// Title is the file name without its last extension, e.g. "john12345_namering.mp3"
			// gives "john12345_namering". The last path segment must contain a dot or substring
			// throws; the tasks always pass names ending in .mp3.
			String tempName = path.substring(path.lastIndexOf("/") + 1);
			int pos = tempName.lastIndexOf(".");
			String audioName = tempName.substring(0, pos);
			int size = path.length();
			ContentValues values = new ContentValues();
			values.put(MediaStore.MediaColumns.DATA, path);
			values.put(MediaStore.MediaColumns.TITLE, audioName);
			values.put(MediaStore.MediaColumns.SIZE, size);
			values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/mp3");
			values.put(MediaStore.Audio.Media.ARTIST,
					getResources().getString(R.string.app_name));
			values.put(MediaStore.Audio.Media.IS_RINGTONE, true);
			values.put(MediaStore.Audio.Media.IS_NOTIFICATION, false);
			values.put(MediaStore.Audio.Media.IS_ALARM, false);
			values.put(MediaStore.Audio.Media.IS_MUSIC, false);
			Uri uri = MediaStore.Audio.Media.getContentUriForPath(path);
			Log.e("", "=====Enter ====" + uri);
			// Deleting any row with the same DATA path first keeps one row per file when the same
			// path is registered again.
			getContentResolver().delete(uri, MediaStore.MediaColumns.DATA
					+ "=?", new String[] { path });
			Uri newUri = getApplicationContext().getContentResolver().insert(
					uri, values);
			ringtoneUri = newUri;
			Log.e("", "====file Scan path type%%%% path" + newUri);
		} else {
			Log.e("", "android Version File " + android.os.Build.VERSION.SDK_INT);
			File file = new File(path);
			Uri pathUri = Uri.fromFile(file);
			Log.e("", "android uri :::" + pathUri);
			ringtoneUri = pathUri;
			sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
					pathUri));
		}

	}

	// Writes a row flagged only as a ringtone and stores the new content Uri in ringtoneUri. Any
	// exception from the resolver is logged, and ringtoneUri keeps its earlier value.
	public void insertIntoMediaStore(String path) {
		String tempName = path.substring(path.lastIndexOf("/") + 1);
		int pos = tempName.lastIndexOf(".");
		String audioName = tempName.substring(0, pos);
		int size = path.length();
		ContentValues values = new ContentValues();
		values.put(MediaStore.MediaColumns.DATA, path);
		values.put(MediaStore.MediaColumns.TITLE, audioName);
		values.put(MediaStore.MediaColumns.SIZE, size);
		values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/mp3");
		values.put(MediaStore.Audio.Media.ARTIST,
				getResources().getString(R.string.app_name));
		values.put(MediaStore.Audio.Media.IS_RINGTONE, true);
		values.put(MediaStore.Audio.Media.IS_NOTIFICATION, false);
		values.put(MediaStore.Audio.Media.IS_ALARM, false);
		values.put(MediaStore.Audio.Media.IS_MUSIC, false);
		try {
			Uri uri = MediaStore.Audio.Media.getContentUriForPath(path);
			Log.e("", "=====Enter ====" + uri);
			getContentResolver().delete(uri, MediaStore.MediaColumns.DATA
					+ "=?", new String[] { path });
			Uri newUri = getApplicationContext().getContentResolver().insert(
					uri, values);
			ringtoneUri = newUri;
			Log.e("", "File &&&&& uri " + newUri);
		} catch (Exception e) {
			Log.e("", "Error" + e.getMessage());
		}
	}
		@Override
	public void onBackPressed() {
		finish();
		super.onBackPressed();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_create_greeting);
		bannerLayout = (LinearLayout) findViewById(R.id.layoutads);
		AppUtils.loadBanner(CreateRingtone.this, bannerLayout);
		animatedIcon = (ImageView) findViewById(R.id.play);
		Animation animation = AnimationUtils.loadAnimation(this, R.anim.play);
		animatedIcon.startAnimation(animation);
		animatedIcon.setOnClickListener(new BackAdClickListener(CreateRingtone.this));
		StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
		// The activity is its own init listener, so onInit receives the engine's status.
		tts = new TextToSpeech(CreateRingtone.this, CreateRingtone.this);
		backButton = (ImageView) findViewById(R.id.back);
		backButton.setOnClickListener( new BackPressClickListener(
				 CreateRingtone.this));
		LinearLayout nameLayout = (LinearLayout) findViewById(R.id.main_layout);
		voiceIcon = (ImageView) findViewById(R.id.voiceIcon);
		speakerIcon = (ImageView) findViewById(R.id.ringtoneIcon);
		contactIcon = (ImageView) findViewById(R.id.ringtoneIcon2);
		nameInput = (EditText) findViewById(R.id.nameValue);
		greetingText = (TextView) findViewById(R.id.greeting);
		// Defaults shown before the user picks from the dialogs; these strings are what the tasks
		// speak.
		greetingText.setText("Hey");
		shareIcon = (ImageView) findViewById(R.id.setIcon);
		shareIcon.setOnClickListener(new PrefixButtonForwardListener(
				CreateRingtone.this));
		ringingText = (TextView) findViewById(R.id.ringing);
		playIcon = (ImageView) findViewById(R.id.svIcon);
		playIcon.setOnClickListener(new SuffixButtonForwardListener(
				CreateRingtone.this));
		nextText = (TextView) findViewById(R.id.ringtoneText);
		nextText.setOnClickListener(new PrefixButtonRelayListener(
				CreateRingtone.this));
		ringingText.setText("Your Phone is ringing , please answer the phone ");
		ringingText.setOnClickListener(new SuffixDialogClickListener(CreateRingtone.this));
		volumeText = (TextView) findViewById(R.id.volumeText);
		volumeSeekBar = (SeekBar) findViewById(R.id.volumeSeeekbar);
		AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);

		// Scales by the music stream's volume steps. Example: stream volume 9 of 15 gives
		// 9 * 100 / 15 = 60%. The cast truncates, so volume 7 of 15 gives 46%.
		float maxVolumeSystem = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		int volFinal = (int) (((float) audioManager
				.getStreamVolume(AudioManager.STREAM_MUSIC) * 100) / maxVolumeSystem);
		volumeText.setText("" + volFinal + "%");
		// The seek bar uses the same 0 to 100 percentage shown in volumeText.
		volumeSeekBar.setProgress(volFinal);
		volumeSeekBar.setOnSeekBarChangeListener(new VolumeSeekBarListener(CreateRingtone.this,audioManager));
		voiceIcon.setOnClickListener(new SaveRingtoneClickListener(CreateRingtone.this));
		speakerIcon.setOnClickListener(new NameConfirmClickListener(
				CreateRingtone.this));
		contactIcon.setOnClickListener(new SpeakNameClickListener(
				CreateRingtone.this));
		// "None" is the first choice and is the value the tasks leave out when building the
		// sentence.
		final CharSequence[] greetingItems = { "None", "Hey", "Hi", "Mister",
				"Miss", "Doctor", "Dear", "Excuse me", "Officer", "Detective",
				"Cornel", "Chief", "What\u2019s up" };
		greetingText
				.setOnClickListener(new PrefixDialogClickListener(
						CreateRingtone.this,greetingItems));

	}

	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public void onDestroy() {
		// Stops and shuts down the engine currently held in the static field.
		if (tts != null) {
			tts.stop();
			tts.shutdown();
		}
		super.onDestroy();
	}

	@Override
	public void onInit(int status) {
		if (status == TextToSpeech.SUCCESS) {

			// Fixed to US English; an unsupported or missing language is only logged, and no other
			// language is tried.
			int result = tts.setLanguage(Locale.US);

			if (result == TextToSpeech.LANG_MISSING_DATA
					|| result == TextToSpeech.LANG_NOT_SUPPORTED) {
				Log.e("TTS", "Language is not supported");
			}

		} else {
			Log.e("TTS", "Initilization Failed");

		}

	}


	@Override
	public void onStop() {
		super.onStop();

	}

}
