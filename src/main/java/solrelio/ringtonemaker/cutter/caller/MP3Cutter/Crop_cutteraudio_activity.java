/*
 * onCreate wires the views and starts LoadAudioThread and MediaLoaderThread, so the file load and
 * the player setup run off the main thread. finishLoading and initViews then hand the frames to
 * the waveform, select the whole file, post the marker reveals and start the refresh timer. The
 * selection lives in startPixel and endPixel. updateDisplay copies it into the waveform and the
 * marker offsets after every marker move, scroll, zoom and playback tick. Saving converts those
 * pixels to frames, writes on a thread, registers the result in the media store and leaves through
 * the interstitial flow.
 */
package solrelio.ringtonemaker.cutter.caller.MP3Cutter;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;
import java.util.Locale;

import ads.AdHelper;
import base.BaseActivity;
import common.AppUtils;
import helpers.StoragePaths;
import listeners.CropAdListener;
import listeners.CropCancelListener;
import listeners.CropCloseClickListener;
import listeners.CropFinishClickListener;
import listeners.CropSaveClickListener;
import listeners.DialogCancelClickListener;
import listeners.DialogDismissClickListener;
import listeners.ExitDialogClickListener;
import listeners.InitViewsRunnable;
import listeners.LoadAudioThread;
import listeners.MediaLoaderThread;
import listeners.PlaybackCompletionListener;
import listeners.RingtoneNameSaveListener;
import listeners.SaveAudioThread;
import listeners.SaveProgressDialogListener;
import listeners.ShowEndMarkerRunnable;
import listeners.ShowStartMarkerRunnable;
import listeners.WaveformRefreshRunnable;
import listeners.ZoomInClickListener;
import listeners.ZoomOutClickListener;
import soundfile.SoundFile;
import solrelio.ringtonemaker.cutter.caller.Activity.SplashActivity;
import solrelio.ringtonemaker.cutter.caller.MP3Cutter.Extra.MarkerViewCutter;
import solrelio.ringtonemaker.cutter.caller.MP3Cutter.Extra.WaveformViewCutter;
import solrelio.ringtonemaker.cutter.caller.R;

/**
 * The cut screen for the file in the "pos" extra ("name" is its title). The file loads on a
 * thread, then its waveform shows with a start and an end marker; the play button plays the range
 * between them, and save writes that range as an MP3 into the TrimMusic folder.
 * Marker and waveform positions are pixels of the whole waveform at the current zoom.
 */
public class Crop_cutteraudio_activity extends BaseActivity implements MarkerViewCutter.MarkerListener, WaveformViewCutter.WaveformListener, View.OnClickListener {
    public Context context;
    public Handler handler;
    public File inputFile;
    public SoundFile soundFile;
    /**
     * Replaced by a new dialog when saving starts; showError and onSaveComplete dismiss whichever
     * dialog is current.
     */
    public ProgressDialog progressDialog;
    public boolean progressRunning;
    /**
     * Only the static get and set accessors below touch this; nothing in this class reads it.
     */
    public long lastProgressTime;
    public MediaPlayer mediaPlayer;
    /**
     * When true, updateDisplay reads the playback position from the player; when false (the
     * default), it estimates the position from uptime elapsed since play began. Set only through
     * setSeekResult.
     */
    public boolean seekResult;
    public boolean isPlaying;
    /**
     * The play range in ms is fixed when play starts, so moving the markers during playback does
     * not change where it stops.
     */
    public int playStartMs;
    public int playEndMs;
    /**
     * SystemClock.uptimeMillis taken at play start, the base of the clock estimate in
     * updateDisplay.
     */
    public long playStartTime;
    public WaveformViewCutter waveformView;
    public MarkerViewCutter startMarker;
    public MarkerViewCutter endMarker;
    public TextView startText;
    public TextView endText;
    public ImageView playButton;
    /**
     * Selection in pixels of the whole waveform at the current zoom. moveMarker keeps 0 ≤
     * startPixel ≤ endPixel ≤ maxPos, and zoomIn and zoomOut rescale both.
     */
    public int startPixel;
    public int endPixel;
    /**
     * -1 until set; read and written only through the accessors below.
     */
    public int lastStartPixel = -1;
    public int lastEndPixel = -1;
    /**
     * Pointer x and marker pixel when a drag began. Each drag event is applied as an offset from
     * these, not added step by step, so truncation to int does not accumulate.
     */
    public float touchStartX;
    public int touchStartPixel;
    /**
     * Set to a WaveformRefreshRunnable; first posted 100 ms after initViews and removed in
     * onDestroy.
     */
    public Runnable updateTimer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crop_cutteraudio);
        context = this;
        handler = new Handler();
        // The "pos" extra must be present, because a null path makes the File constructor throw
        // NullPointerException.
        inputFile = new File(getIntent().getStringExtra("pos"));
        ((TextView) findViewById(R.id.tv_crop_title)).setText(getIntent().getStringExtra("name"));
        findViewById(R.id.iv_crop_back).setOnClickListener(new CropCloseClickListener(this));
        findViewById(R.id.btn_crop_cancel).setOnClickListener(new CropFinishClickListener(this));
        findViewById(R.id.iv_crop_save).setOnClickListener(new CropSaveClickListener(this));
        findViewById(R.id.iv_zoom_in).setOnClickListener(new ZoomInClickListener(this));
        findViewById(R.id.iv_zoom_out).setOnClickListener(new ZoomOutClickListener(this));
        playButton = (ImageView) findViewById(R.id.iv_crop_play);
        playButton.setOnClickListener(this);
        startText = (TextView) findViewById(R.id.tv_start_time);
        endText = (TextView) findViewById(R.id.tv_end_time);
        waveformView = (WaveformViewCutter) findViewById(R.id.waveform);
        // Scrolls of the waveform call back into onWaveformScrolled.
        waveformView.listener = this;
        // Marker id 0 draws the first drag bar, id 1 the second. Both stay hidden until the file
        // has loaded.
        startMarker = (MarkerViewCutter) findViewById(R.id.marker_start);
        startMarker.setMarkerId(0);
        startMarker.setListener(this);
        startMarker.setVisibility(View.INVISIBLE);
        endMarker = (MarkerViewCutter) findViewById(R.id.marker_end);
        endMarker.setMarkerId(1);
        endMarker.setListener(this);
        endMarker.setVisibility(View.INVISIBLE);
        updateTimer = new WaveformRefreshRunnable(this);
        progressRunning = true;
        progressDialog = new ProgressDialog(this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setTitle("Loading...");
        progressDialog.setCancelable(true);
        progressDialog.setOnCancelListener(new CropCancelListener(this));
        progressDialog.show();
        // Both threads run at once. onClick refuses to play until mediaPlayer and the waveform's
        // soundFile are both set, so either thread may finish first.
        new LoadAudioThread(this, new SaveProgressDialogListener(this)).start();
        new MediaLoaderThread(this).start();
    }

    @Override
    public void onDestroy() {
        // Stops further posts of the repeating refresh once the screen is gone.
        handler.removeCallbacks(updateTimer);
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        super.onDestroy();
    }

    /**
     * The play button: stops a running playback, otherwise plays from the start marker to the end
     * marker once both the player and the waveform are ready.
     */
    @Override
    public void onClick(View view) {
        // A second tap while playing acts as stop.
        if (isPlaying) {
            stopPlayback(this);
            return;
        }
        if (mediaPlayer == null || waveformView.soundFile == null) {
            return;
        }
        // Example: at 0.5 pixels per frame, 1152 samples per frame and 44100 Hz, pixel 1000 is
        // frame 2000, so 2000·1152·1000/44100 gives 52244 ms.
        playStartMs = waveformView.pixelsToMillisecs(startPixel);
        playEndMs = waveformView.pixelsToMillisecs(endPixel);
        mediaPlayer.setOnCompletionListener(new PlaybackCompletionListener(this));
        // Seeks before starting, so each play begins at the start marker and not where the last
        // play paused.
        mediaPlayer.seekTo(playStartMs);
        mediaPlayer.start();
        // Taken right after start, so the clock estimate in updateDisplay counts from the moment
        // playback began.
        playStartTime = SystemClock.uptimeMillis();
        isPlaying = true;
        playButton.setImageResource(android.R.drawable.ic_media_pause);
        // Draws the first frame. updateDisplay invalidates the markers, and their redraws reach
        // onMarkersDrawn, which keeps the line moving until stop.
        updateDisplay();
    }

    /**
     * Moves the markers and the playback line to the current positions and redraws. While
     * playing, the position comes from the player, or from the clock when the seek test found
     * seeking inexact; playback stops at the end marker.
     */
    public void updateDisplay() {
        if (isPlaying) {
            // Clock path example: playStartMs 5000 with 1200 ms of uptime since play gives now =
            // 6200. With seekResult true, the player's own position is used instead.
            int now = seekResult ? mediaPlayer.getCurrentPosition() : playStartMs + (int) (SystemClock.uptimeMillis() - playStartTime);
            // stopPlayback calls updateDisplay again with isPlaying false, so returning here
            // avoids drawing a position past the end.
            if (now >= playEndMs) {
                stopPlayback(this);
                return;
            }
            waveformView.playbackPos = waveformView.millisecsToPixels(now);
        }
        waveformView.selectionStart = startPixel;
        waveformView.selectionEnd = endPixel;
        // Marker offsets are relative to the visible area: the whole-waveform pixel minus the
        // scroll offset, less the marker's own width. Example: startPixel 300, offset 200 and
        // width 40 give 60.
        startMarker.markers.get(0).setOffset(startPixel - waveformView.offset - startMarker.markers.get(0).getWidth());
        endMarker.markers.get(1).setOffset(endPixel - waveformView.offset - endMarker.markers.get(1).getWidth());
        // The selection colors, playback line and marker positions may all have changed, so all
        // three views redraw.
        waveformView.invalidate();
        startMarker.invalidate();
        endMarker.invalidate();
    }

    public void zoomIn() {
        if (waveformView.zoomIn()) {
            // Pixels double with the scale, which keeps the same time range selected; end is also
            // capped at the new maxPos.
            startPixel *= 2;
            endPixel = Math.min(endPixel * 2, waveformView.maxPos());
            updateDisplay();
        }
    }

    public void zoomOut() {
        if (waveformView.zoomOut()) {
            // Integer halving rounds down, so zooming out and back in can move a marker by a
            // pixel. Example: 301 becomes 150, then 300.
            startPixel /= 2;
            endPixel /= 2;
            updateDisplay();
        }
    }

    /**
     * Moves the start or end marker to the pixel, keeping start at or before end, and scrolls it
     * into view.
     */
    public void moveMarker(MarkerViewCutter markerView, int pixel) {
        if (markerView == startMarker) {
            // Example: with endPixel 500, a drag to 620 leaves start at 500, and a drag to -30
            // leaves it at 0.
            startPixel = Math.max(0, Math.min(pixel, endPixel));
            // makeVisible scrolls only when the pixel lies outside the visible width.
            waveformView.makeVisible(startPixel);
        } else {
            // The lower bound is startPixel, so the end marker cannot pass the start.
            endPixel = Math.max(startPixel, Math.min(pixel, waveformView.maxPos()));
            waveformView.makeVisible(endPixel);
        }
        updateDisplay();
    }

    @Override
    public void onWaveformScrolled() {
        // Markers are placed relative to the scroll offset, so every scroll must reposition them.
        updateDisplay();
    }

    @Override
    public void onMarkerDragStart(MarkerViewCutter markerView, float x) {
        touchStartX = x;
        // Records which marker's pixel the drag starts from.
        touchStartPixel = markerView == startMarker ? startPixel : endPixel;
    }

    @Override
    public void onMarkerDragged(MarkerViewCutter markerView, float x) {
        // Example: a drag that began at x 100 over pixel 250, with the pointer now at 160, targets
        // 310 before moveMarker clamps it.
        moveMarker(markerView, touchStartPixel + (int) (x - touchStartX));
    }

    @Override
    public void onMarkerMoveLeft(MarkerViewCutter markerView, int step) {
        // step is in pixels at the current zoom, so it covers less time when zoomed in.
        moveMarker(markerView, (markerView == startMarker ? startPixel : endPixel) - step);
    }

    @Override
    public void onMarkerMoveRight(MarkerViewCutter markerView, int step) {
        moveMarker(markerView, (markerView == startMarker ? startPixel : endPixel) + step);
    }

    @Override
    public void onMarkerSelected(MarkerViewCutter markerView) {
        // Selecting either marker toggles playback exactly as the play button does.
        onClick(playButton);
    }

    /**
     * Each redraw of a marker during playback moves the playback line on.
     */
    @Override
    public void onMarkersDrawn() {
        // The guard stops idle redraws from looping, because updateDisplay itself invalidates the
        // markers that call back here.
        if (isPlaying) {
            updateDisplay();
        }
    }

    @Override
    public void onMarkerFocused(MarkerViewCutter markerView) {
    }

    @Override
    public void onMarkerReleased(MarkerViewCutter markerView) {
    }

    @Override
    public void onKeyReleased() {
    }

    // Accessors used by the listeners in the listeners package.
    public static Handler getHandler(Crop_cutteraudio_activity activity) {
        return activity.handler;
    }

    public static File getInputFile(Crop_cutteraudio_activity activity) {
        return activity.inputFile;
    }

    public static SoundFile getSoundFile(Crop_cutteraudio_activity activity) {
        return activity.soundFile;
    }

    public static void setLoadedSoundFile(Crop_cutteraudio_activity activity, SoundFile soundFile) {
        // Only stored here; the waveform receives it later in finishLoading.
        activity.soundFile = soundFile;
    }

    public static ProgressDialog getProgressDialog(Crop_cutteraudio_activity activity) {
        return activity.progressDialog;
    }

    public static boolean isProgressRunning(Crop_cutteraudio_activity activity) {
        return activity.progressRunning;
    }

    public static void setProgressRunning(Crop_cutteraudio_activity activity, boolean running) {
        activity.progressRunning = running;
    }

    public static long getLastProgressTime(Crop_cutteraudio_activity activity) {
        return activity.lastProgressTime;
    }

    public static void setLastProgressTime(Crop_cutteraudio_activity activity, long time) {
        activity.lastProgressTime = time;
    }

    public static void setSeekResult(Crop_cutteraudio_activity activity, boolean result) {
        activity.seekResult = result;
    }

    public static void setMediaPlayer(Crop_cutteraudio_activity activity, MediaPlayer mediaPlayer) {
        activity.mediaPlayer = mediaPlayer;
    }

    public static boolean isPlaying(Crop_cutteraudio_activity activity) {
        return activity.isPlaying;
    }

    public static WaveformViewCutter getWaveformView(Crop_cutteraudio_activity activity) {
        return activity.waveformView;
    }

    public static MarkerViewCutter getStartMarker(Crop_cutteraudio_activity activity) {
        return activity.startMarker;
    }

    public static MarkerViewCutter getEndMarker(Crop_cutteraudio_activity activity) {
        return activity.endMarker;
    }

    public static void showStartMarker(Crop_cutteraudio_activity activity, boolean visible) {
        // INVISIBLE rather than GONE, so the marker keeps its layout space while hidden.
        activity.startMarker.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    public static void showEndMarker(Crop_cutteraudio_activity activity, boolean visible) {
        activity.endMarker.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    public static TextView getStartText(Crop_cutteraudio_activity activity) {
        return activity.startText;
    }

    public static TextView getEndText(Crop_cutteraudio_activity activity) {
        return activity.endText;
    }

    public static int getStartPixel(Crop_cutteraudio_activity activity) {
        return activity.startPixel;
    }

    public static int getEndPixel(Crop_cutteraudio_activity activity) {
        return activity.endPixel;
    }

    public static int getLastStartPixel(Crop_cutteraudio_activity activity) {
        return activity.lastStartPixel;
    }

    public static void setLastStartPixel(Crop_cutteraudio_activity activity, int pixel) {
        activity.lastStartPixel = pixel;
    }

    public static int getLastEndPixel(Crop_cutteraudio_activity activity) {
        return activity.lastEndPixel;
    }

    public static void setLastEndPixel(Crop_cutteraudio_activity activity, int pixel) {
        activity.lastEndPixel = pixel;
    }

    public static Runnable getUpdateTimer(Crop_cutteraudio_activity activity) {
        return activity.updateTimer;
    }

    /**
     * The time at the pixel in seconds with two decimals, e.g. "12.35".
     */
    public static String formatTime(Crop_cutteraudio_activity activity, int pixel) {
        // The pixel goes through pixelsToMillisecs, so it is truncated to whole milliseconds
        // before formatting; 52244 ms gives 52.24.
        return String.format(Locale.US, "%.2f", activity.waveformView.pixelsToMillisecs(pixel) / 1000.0);
    }

    /**
     * Runs once the file has loaded: the waveform takes its frames, then initViews runs after the
     * next layout.
     */
    public static void finishLoading(Crop_cutteraudio_activity activity) {
        // setSoundFile fits the zoom to getMeasuredWidth, so the view must already be measured for
        // the whole file to fill it.
        activity.waveformView.setSoundFile(activity.soundFile);
        // Posting runs initViews on the handler's looper, the main one it was created on in
        // onCreate, whichever thread calls finishLoading.
        activity.handler.post(new InitViewsRunnable(activity));
    }

    /**
     * Selects the whole file, shows both markers and starts the time labels' refresh.
     */
    public static void initViews(Crop_cutteraudio_activity activity) {
        activity.startPixel = 0;
        // At first the selection covers the whole waveform.
        activity.endPixel = activity.waveformView.maxPos();
        // The reveals are posted, so they happen on a later pass of the looper, after
        // updateDisplay below has placed the markers.
        activity.handler.post(new ShowStartMarkerRunnable(activity));
        activity.handler.post(new ShowEndMarkerRunnable(activity));
        activity.updateDisplay();
        // Starts the repeating label refresh, which onDestroy cancels.
        activity.handler.postDelayed(activity.updateTimer, 100);
    }

    public static void stopPlayback(Crop_cutteraudio_activity activity) {
        // pause rather than stop keeps the player prepared, so the next play can seek and start
        // without preparing again.
        if (activity.mediaPlayer != null && activity.mediaPlayer.isPlaying()) {
            activity.mediaPlayer.pause();
        }
        activity.isPlaying = false;
        // -1 hides the playback line, since onDraw draws it only for values of 0 or more.
        activity.waveformView.playbackPos = -1;
        activity.playButton.setImageResource(android.R.drawable.ic_media_play);
        // Restores the markers and selection without the playback line.
        activity.updateDisplay();
    }

    /**
     * Asks for the ringtone's name; the range saved is the frames under the markers now.
     */
    public static void showSaveDialog(Crop_cutteraudio_activity activity) {
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(R.layout.dialog_ringtone_name);
        EditText nameInput = (EditText) dialog.findViewById(R.id.et_ringtone_name);
        // Example: at 0.5 pixels per frame, pixels 300 and 900 give frames 600 and 1800.
        int startFrame = activity.waveformView.pixelsToFrames(activity.startPixel);
        int endFrame = activity.waveformView.pixelsToFrames(activity.endPixel);
        dialog.findViewById(R.id.btn_save_name).setOnClickListener(new RingtoneNameSaveListener(activity, nameInput, startFrame, endFrame, dialog));
        dialog.findViewById(R.id.btn_cancel_name).setOnClickListener(new DialogCancelClickListener(activity, dialog));
        dialog.findViewById(R.id.iv_close_name).setOnClickListener(new DialogDismissClickListener(activity, dialog));
        dialog.show();
    }

    /**
     * Writes frames startFrame to endFrame into TrimMusic/name.mp3 on a thread, behind a progress
     * dialog.
     */
    public static void saveRingtone(Crop_cutteraudio_activity activity, String name, int startFrame, int endFrame) {
        // The file name is the typed name plus ".mp3" in StoragePaths.outputDir. The duration
        // below widens to long before multiplying, so frames times samples times 1000 cannot
        // overflow int. Example: 1800 frames of 1152 samples at 44100 Hz is 47020 ms.
        String outPath = new File(StoragePaths.outputDir, name + ".mp3").getAbsolutePath();
        // The range's length in milliseconds.
        int duration = (int) ((long) (endFrame - startFrame) * activity.soundFile.getSamplesPerFrame() * 1000 / activity.soundFile.getSampleRate());
        // Replaces the loading dialog object; showError and onSaveComplete dismiss this one.
        activity.progressDialog = new ProgressDialog(activity);
        activity.progressDialog.setTitle("Saving...");
        activity.progressDialog.setIndeterminate(true);
        // Not cancelable, so the user cannot dismiss it while the thread writes.
        activity.progressDialog.setCancelable(false);
        activity.progressDialog.show();
        // The writing thread receives the name and duration so they can come back to
        // onSaveComplete.
        new SaveAudioThread(activity, outPath, startFrame, endFrame, duration, name).start();
    }

    /**
     * Registers the saved file in the media store as a ringtone, then returns result=true to the
     * song list, after an interstitial if one is ready.
     */
    public static void onSaveComplete(Crop_cutteraudio_activity activity, CharSequence title, String outPath, File outFile, int duration) {
        // Dismisses the saving dialog before any media store work or ad.
        activity.progressDialog.dismiss();
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DATA, outPath);
        values.put(MediaStore.MediaColumns.TITLE, title.toString());
        // The size is read from the file on disk, after the write has finished.
        values.put(MediaStore.MediaColumns.SIZE, outFile.length());
        values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/mp3");
        values.put(MediaStore.Audio.Media.ARTIST, activity.getResources().getString(R.string.app_name));
        values.put(MediaStore.Audio.Media.DURATION, duration);
        // Only the ringtone flag is set, so the row is not listed as music, alarm or notification.
        values.put(MediaStore.Audio.Media.IS_RINGTONE, true);
        values.put(MediaStore.Audio.Media.IS_NOTIFICATION, false);
        values.put(MediaStore.Audio.Media.IS_ALARM, false);
        values.put(MediaStore.Audio.Media.IS_MUSIC, false);
        try {
            // A row left for an earlier file of the same name is replaced.
            Uri uri = MediaStore.Audio.Media.getContentUriForPath(outPath);
            activity.getContentResolver().delete(uri, MediaStore.MediaColumns.DATA + "=?", new String[]{outPath});
            activity.getContentResolver().insert(uri, values);
        } catch (Exception e) {
            // A failed insert is only logged; the screen still goes on to the ad step and closes.
            Log.e("Crop", "Media store insert failed", e);
        }
        // Only a loaded interstitial is shown, with CropAdListener as its listener, the same class
        // whose onAdClosed the other branch calls directly.
        if (SplashActivity.interstitialAd != null && SplashActivity.interstitialAd.isLoaded()) {
            SplashActivity.interstitialAd.setAdListener(new CropAdListener(activity));
            SplashActivity.interstitialAd.delegate.show();
        } else {
            // No ad ready: a new one starts loading and the screen closes with result=true at
            // once, as after an ad.
            SplashActivity.interstitialAd = new AdHelper(activity.getApplicationContext());
            SplashActivity.interstitialAd.setAdUnitId(AppUtils.adMobInterstitial);
            new CropAdListener(activity).onAdClosed();
        }
    }

    /**
     * Shows the error in a dialog whose OK closes the screen.
     */
    public static void showError(Crop_cutteraudio_activity activity, String title, CharSequence message, Exception exception) {
        // The dialog title doubles as the log tag.
        Log.e(title, "Error: " + message, exception);
        // Dismisses whichever progress dialog is current, loading or saving.
        activity.progressDialog.dismiss();
        // Not cancelable, so back cannot skip the OK button and its exit listener.
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton("OK", new ExitDialogClickListener(activity))
                .setCancelable(false)
                .show();
    }
}
