/*
 * Lists ringtone categories and songs fetched over HTTP, downloads a chosen song to one fixed file
 * on external storage, previews it with a MediaPlayer, and can register that file in MediaStore as
 * the default ringtone, notification or alarm. onCreate sets up the banner and interstitial ads
 * and then either requests categories and the songs of category 1 or, when offline, swaps the list
 * for the no-internet layout. Responses and clicks are handled by listener classes in the ui
 * package, which reach this activity through the static accessors at the end. The static songs
 * list, playPath and progressDialog are shared by the list adapter, the download task and those
 * listeners. mediaPlayer is released before each download, list fetch, pause and back press; each
 * release is wrapped in try/catch because mediaPlayer stays null until the first preview.
 */
package solrelio.ringtonemaker.cutter.caller.SolreLio.Activity;

import common.AppUtils;

import ads.AdConfig;
import ads.AdSize;
import ads.AdView;

import ui.BackPressListener;
import ui.CallerTuneBackListener;
import ui.CallerTuneCallback;
import ui.CategoryErrorListener;
import ui.CategoryRequest;
import ui.CategoryResponseListener;
import ui.PlaySongClickListener;
import ui.RingtoneItemClickListener;
import ui.SongItemClickListener;
import ui.SongListErrorListener;
import ui.SongListResponseListener;
import ui.StopSongClickListener;
import ui.ToggleViewListener;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;

import com.android.volley.toolbox.StringRequest;

import adapters.CategoryAdapter;
import models.Category;
import models.Song;

import base.AppServices;
import base.BaseActivity;

import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.appnext.ads.interstitial.Interstitial;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

import solrelio.ringtonemaker.cutter.caller.R;

public class CallerTuneActivity extends BaseActivity {

    /**
     * Static so the ui listeners and the adapter see one list. TuneListAdapter and
     * DownloadSongTask index it by row position, so it must be non-null and long enough before the
     * adapter counts rows or a download starts.
     */
    public static ArrayList<Song> songs;
    /**
     * File the preview plays. Only onPostExecute assigns it, and only after a download returns
     * "done".
     */
    public static String playPath;
    /**
     * Created in onCreate and shown for the whole length of a download. Because it is static, a
     * later onCreate replaces the instance that DownloadSongTask shows and dismisses.
     */
    public static ProgressDialog progressDialog;
    public ImageView backButton;
    public RecyclerView categoryList;
    public RelativeLayout noInternetLayout;
    public LinearLayout listLayout;
    public ArrayList<String> names;
    public CategoryAdapter categoryAdapter;
    public ArrayList<Category> categories;
    /**
     * Endpoint that loadCategories reads with a plain GET.
     */
    public String categoryUrl = "https://tunes-api.example/NewRingtone/GetCategory.php";
    public ImageView playButton;
    public FrameLayout adContainer;
    public AdView adView;
    public Interstitial interstitialAd;
    public Button retryButton;

    /**
     * Adapter for songListView. The download failure path and onPause call notifyDataSetChanged on
     * it so that cleared isPlaying flags redraw.
     */
    public TuneListAdapter songAdapter;
    public ListView songListView;
    /**
     * Null until playPreview first runs. Each preview replaces it with a new instance.
     */
    public MediaPlayer mediaPlayer;
    /**
     * Set in onPreExecute to the file the download writes, then copied to playPath on success.
     */
    public String ringtonePath;

    /**
     * True only when there is an active network and it reports itself connected. A missing network
     * info object counts as offline.
     */
    public final boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

        return connectivityManager.getActiveNetworkInfo() != null &&
                connectivityManager.getActiveNetworkInfo().isConnected();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_caller_tunes);
        // Registers this activity with the shared services together with a callback bound to it,
        // before any request uses AppServices.getRequestQueue.
        AppServices.initialize(CallerTuneActivity.this, new CallerTuneCallback(this));
        adContainer = findViewById(R.id.adcontainer);
        adView = new AdView(this);
        adView.setAdUnitId(AppUtils.adMobBanner);
        adContainer.addView(adView);
        AdConfig.Builder adRequestBuilder = new AdConfig.Builder();
        // registers the test device for ads
        adRequestBuilder.requestBuilder.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB");
        AdConfig adRequest = adRequestBuilder.build();
        Display display = this.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // Converts the screen width from pixels to dp for the adaptive banner. For example, 1080
        // px at density 3.0 gives a 360 dp wide ad.
        int adWidth = (int) (widthPixels / density);
        AdSize adSize = AdSize.getAdaptiveSize(CallerTuneActivity.this, adWidth);
        adView.setAdSize(adSize);
        adView.loadAd(adRequest);

        // Loaded now so it is ready when a listener later fetches it through getInterstitialAd.
        interstitialAd = new Interstitial(this, getResources().getString(R.string.appnext_interstitial));
        interstitialAd.loadAd();
        playButton = findViewById(R.id.playButton);
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.anim_bottom_to_top);
        playButton.startAnimation(animation);
        playButton.setOnClickListener(new CallerTuneBackListener(this));
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Downloading...");
        // Not cancelable, so the user cannot dismiss it while the background task is still writing
        // the file.
        progressDialog.setCancelable(false);

        categoryList = findViewById(R.id.categoryList);
        // A one-span grid laid out horizontally shows the categories as a single scrolling row.
        categoryList.setLayoutManager(new GridLayoutManager(this, 1, RecyclerView.HORIZONTAL, false));

        songListView = findViewById(R.id.songListView);
        listLayout = findViewById(R.id.listLayout);
        noInternetLayout = findViewById(R.id.noInternetLayout);
        retryButton = findViewById(R.id.retryButton);
        // Online: category 1 supplies the first song list. Offline: nothing is requested, and the
        // retry button's listener takes over.
        if (isNetworkAvailable()) {

            loadCategories();
            fetchLyrics(1);
        } else {
            listLayout.setVisibility(View.GONE);
            noInternetLayout.setVisibility(View.VISIBLE);
        }
        retryButton.setOnClickListener(new ToggleViewListener(this));
        backButton = findViewById(R.id.backIcon);
        backButton.setOnClickListener(new BackPressListener(this));
    }

    /**
     * Binds the shared songs list to song_list_item rows. getItem returns the position itself, not
     * a Song.
     */
    public class TuneListAdapter extends BaseAdapter {
        public final CallerTuneActivity activity = CallerTuneActivity.this;

        @Override
        public int getCount() {
            return songs.size();
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            View v = convertView;
            // Inflates and caches child views only for a new row. A recycled row reuses the holder
            // stored in its tag.
            if (convertView == null) {
                holder = new ViewHolder();
                v = LayoutInflater.from(getApplicationContext()).inflate(R.layout.song_list_item, null);
                holder.titleText = v.findViewById(R.id.titleTxt);
                holder.playingIcon = v.findViewById(R.id.playingIcon);
                holder.stopIcon = v.findViewById(R.id.stopIcon);
                holder.downloadIcon = v.findViewById(R.id.downloadIcon);
                holder.itemLayout = v.findViewById(R.id.adView);
                v.setTag(holder);
            } else {
                holder = (ViewHolder) v.getTag();
            }
            String text = songs.get(position).name;
            // Upper-cases the first character only, so "calm tune" becomes "Calm tune". The name
            // must hold at least one character for substring(0, 1).
            String capitalized = text.substring(0, 1).toUpperCase() + text.substring(1);
            holder.titleText.setText(capitalized);
            // A playing row shows the spinning icon, the stop icon and the item layout, and hides
            // download. Every other row is reset, which matters because recycled views keep their
            // previous state.
            if (songs.get(position).isPlaying) {
                Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.rotate);
                animation.setRepeatMode(Animation.INFINITE);
                holder.playingIcon.startAnimation(animation);
                holder.stopIcon.setVisibility(View.VISIBLE);
                holder.itemLayout.setVisibility(View.VISIBLE);
                holder.downloadIcon.setVisibility(View.GONE);
            } else {
                holder.playingIcon.clearAnimation();
                holder.stopIcon.setVisibility(View.GONE);
                holder.downloadIcon.setVisibility(View.VISIBLE);
                holder.itemLayout.setVisibility(View.GONE);
            }

            // Listeners are rebuilt on each bind so that a recycled row carries the position it
            // now shows, not the one it was inflated for.
            holder.titleText.setOnClickListener(new PlaySongClickListener(this, position));
            holder.stopIcon.setOnClickListener(new StopSongClickListener(this, position));

            // The holder is passed along so that the listener can change this row's views
            // directly.
            holder.downloadIcon.setOnClickListener(new SongItemClickListener(this, position, holder));

            holder.itemLayout.setOnClickListener(new RingtoneItemClickListener(this, position));
            return v;
        }
    }

    public class ViewHolder {
        public TextView titleText;
        public ImageView playingIcon, stopIcon, downloadIcon;
        public RelativeLayout itemLayout;
    }

    /**
     * Starts a download when online. Offline, it stops any preview and shows the no-internet
     * layout instead.
     */
    public void downloadSong(int position) {
        if (isNetworkAvailable()) {
            DownloadSongTask downloadTask = new DownloadSongTask();
            // AsyncTask takes String parameters, so the position is converted to text here and
            // parsed back in doInBackground.
            downloadTask.execute(String.valueOf(position));
        } else {
            try {
                mediaPlayer.release();
            } catch (Exception e) {
                e.printStackTrace();
            }

            listLayout.setVisibility(View.GONE);
            noInternetLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Downloads songs[position] to SolreLio/mysong.mp3 on external storage. Every download
     * writes that same file, replacing the previous one. The position travels as a String and is
     * parsed back in doInBackground, where it must still index songs.
     */
    private class DownloadSongTask extends AsyncTask<String, String, String> {

        public File folder;
        public String folderPath;

        @Override
        public void onPreExecute() {
            progressDialog.show();
            // Runs on the UI thread before the background work and fixes ringtonePath to the
            // single target file, creating the folder if it is missing.
            folderPath = Environment.getExternalStorageDirectory() + "/" + "SolreLio";
            ringtonePath = folderPath + "/" + "mysong.mp3";
            folder = new File(folderPath);
            folder.mkdir();
            folder.mkdirs();

            // Stops any preview before its file is overwritten.
            try {
                mediaPlayer.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public String doInBackground(String... params) {
            String position = params[0];
            try {
                // Looks up the song's URL by the parsed position. A position beyond songs throws
                // an exception that the IOException catch does not handle.
                URL url = new URL(songs.get(Integer.parseInt(position)).url);
                HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                connection.setRequestMethod("GET");
                connection.setDoOutput(false);
                connection.connect();

                // Opening the output stream truncates the previous download, so only the latest
                // song is kept on disk.
                FileOutputStream fileOutputStream = new FileOutputStream(new File(folder, "mysong.mp3"));
                InputStream inputStream = connection.getInputStream();

                byte[] buffer = new byte[4096];
                int bufferLength = 0;

                // Copies the response in 4096-byte chunks until read returns -1 at the end of the
                // stream.
                while ((bufferLength = inputStream.read(buffer)) != -1) {
                    fileOutputStream.write(buffer, 0, bufferLength);
                }
                fileOutputStream.close();
                inputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
                // Any I/O failure (connection, HTTP body or file) produces "error", which
                // onPostExecute turns into a reset list.
                return "error";
            }
            return "done";
        }

        @Override
        public void onPostExecute(String result) {
            // Runs on the UI thread after doInBackground. A failed download sets no playPath, plays
            // nothing and shows every row's download icon again; otherwise playPath now names the
            // downloaded file.
            if (result.equals("error")) {
                progressDialog.dismiss();
                for (int i = 0; i < songs.size(); i++)
                    songs.get(i).isPlaying = false;
                songAdapter.notifyDataSetChanged();
                return;
            }
            playPath = ringtonePath;
            progressDialog.dismiss();
            // The argument is not used; playPreview plays whatever playPath names.
            playPreview(0);
        }
    }

    /**
     * Plays playPath with a new player, using synchronous prepare on the calling thread. On an
     * IOException it logs and returns without starting, but the unprepared player stays in
     * mediaPlayer, so later release calls still find an object.
     */
    public final void playPreview(int position) {
        mediaPlayer = new MediaPlayer();

        try{
            mediaPlayer.setDataSource(playPath);
            mediaPlayer.prepare();
            Log.e("play_popup: ",playPath);
        }catch (IOException ex){
            ex.printStackTrace();
            Log.e("play_popup:== ",ex.getMessage());
            return;
        }
        // start playback
        mediaPlayer.start();
    }


    /**
     * Requests the category list through the shared Volley queue. CategoryResponseListener and
     * CategoryErrorListener receive the outcome on the main thread.
     */
    public final void loadCategories() {
        Request request = new StringRequest(Request.Method.GET, categoryUrl, new CategoryResponseListener(this), new CategoryErrorListener(this));
        // retry policy: 75 s timeout, one retry, backoff 1
        request.setRetryPolicy(new DefaultRetryPolicy(75000, 1, 1f));
        AppServices.getRequestQueue(CallerTuneActivity.this).add(request);
    }

    /**
     * Requests the songs of categoryId with a POST built by CategoryRequest. The running preview
     * is released first, so switching category stops playback.
     */
    public final void fetchLyrics(int categoryId) {

        try {
            mediaPlayer.release();
        } catch (Exception e) {
            e.printStackTrace();
        }

        CategoryRequest request = new CategoryRequest(this, Request.Method.POST, "https://tunes-api.example/NewRingtone/getLyrics.php", new SongListResponseListener(this), new SongListErrorListener(this), categoryId);
        request.setRetryPolicy(new DefaultRetryPolicy(75000, 1, 1f));
        AppServices.getRequestQueue(CallerTuneActivity.this).add(request);
    }

    @Override
    public void onPause() {
        super.onPause();

        // Marks every song idle so that the rows redraw without the playing state. The try covers
        // a songAdapter that has not been set yet.
        if (songs != null) {
            try {
                for (int i = 0; i < songs.size(); i++)
                    songs.get(i).isPlaying = false;

                songAdapter.notifyDataSetChanged();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        try {
            // Releases the player on every pause, so playback does not continue in the background.
            mediaPlayer.release();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Registers src in MediaStore as a ringtone-only audio entry and makes it the default
     * ringtone. SIZE comes from the file on disk, while DURATION is the fixed value 230 rather
     * than a measured one.
     */
    public final void setAsRingtone(String src) {

        File k = new File(src);
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DATA, k.getAbsolutePath());
        values.put(MediaStore.MediaColumns.SIZE, k.length());
        values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/*");
        values.put(MediaStore.MediaColumns.DURATION, 230);
        values.put(MediaStore.Audio.Media.IS_RINGTONE, true);
        values.put(MediaStore.Audio.Media.IS_NOTIFICATION, false);
        values.put(MediaStore.Audio.Media.IS_ALARM, false);
        values.put(MediaStore.Audio.Media.IS_MUSIC, false);


        Uri newUri1 = MediaStore.Audio.Media.getContentUriForPath(k.getAbsolutePath());

        // Deletes any existing row with the same DATA path first, so that re-registering the
        // single download file does not leave duplicate entries.
        this.getContentResolver().delete(newUri1, MediaStore.MediaColumns.DATA + "=?", new String[]{k.getAbsolutePath()});

        // The Uri of the newly inserted row, not the collection Uri, becomes the default. newUri1
        // is only the table the row goes into.
        Uri newUri2 = this.getContentResolver().insert(newUri1, values);


        System.out.println("uri==" + newUri1);

        RingtoneManager.setActualDefaultRingtoneUri(
                this,
                RingtoneManager.TYPE_RINGTONE,
                newUri2);
    }

    /**
     * Same steps as setAsRingtone, but only IS_NOTIFICATION is true and the default notification
     * sound is set.
     */
    public final void setAsNotification(String src) {
        File k = new File(src);
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DATA, k.getAbsolutePath());
        values.put(MediaStore.MediaColumns.SIZE, k.length());
        values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/*");
        values.put(MediaStore.MediaColumns.DURATION, 230);
        values.put(MediaStore.Audio.Media.IS_RINGTONE, false);
        values.put(MediaStore.Audio.Media.IS_NOTIFICATION, true);
        values.put(MediaStore.Audio.Media.IS_ALARM, false);
        values.put(MediaStore.Audio.Media.IS_MUSIC, false);


        Uri newUri1 = MediaStore.Audio.Media.getContentUriForPath(k.getAbsolutePath());

        this.getContentResolver().delete(newUri1, MediaStore.MediaColumns.DATA + "=?", new String[]{k.getAbsolutePath()});

        Uri newUri2 = this.getContentResolver().insert(newUri1, values);


        System.out.println("uri==" + newUri1);

        RingtoneManager.setActualDefaultRingtoneUri(
                this,
                RingtoneManager.TYPE_NOTIFICATION,
                newUri2);
    }

    /**
     * Same steps as setAsRingtone, but only IS_ALARM is true and the default alarm sound is set.
     */
    public final void setAsAlarm(String src) {
        File k = new File(src);
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DATA, k.getAbsolutePath());
        values.put(MediaStore.MediaColumns.SIZE, k.length());
        values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/*");
        values.put(MediaStore.MediaColumns.DURATION, 230);
        values.put(MediaStore.Audio.Media.IS_RINGTONE, false);
        values.put(MediaStore.Audio.Media.IS_NOTIFICATION, false);
        values.put(MediaStore.Audio.Media.IS_ALARM, true);
        values.put(MediaStore.Audio.Media.IS_MUSIC, false);


        Uri newUri1 = MediaStore.Audio.Media.getContentUriForPath(k.getAbsolutePath());

        this.getContentResolver().delete(newUri1, MediaStore.MediaColumns.DATA + "=?", new String[]{k.getAbsolutePath()});

        Uri newUri2 = this.getContentResolver().insert(newUri1, values);


        System.out.println("uri==" + newUri1);

        RingtoneManager.setActualDefaultRingtoneUri(
                this,
                RingtoneManager.TYPE_ALARM,
                newUri2);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        // Runs after super.onBackPressed has started finishing the activity, so the preview stops
        // as the screen closes.
        try {
            mediaPlayer.release();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    // Accessors used by the listeners in the ui package.
    public static boolean hasNetwork(CallerTuneActivity activity) {
        return activity.isNetworkAvailable();
    }

    public static void loadCategories(CallerTuneActivity activity) {
        activity.loadCategories();
    }

    public static void fetchLyrics(CallerTuneActivity activity, int categoryId) {
        activity.fetchLyrics(categoryId);
    }

    /**
     * May return null if no preview has been played yet.
     */
    public static MediaPlayer getMediaPlayer(CallerTuneActivity activity) {
        return activity.mediaPlayer;
    }

    public static Interstitial getInterstitialAd(CallerTuneActivity activity) {
        return activity.interstitialAd;
    }

    public static RecyclerView getCategoryList(CallerTuneActivity activity) {
        return activity.categoryList;
    }

    public static CategoryAdapter getCategoryAdapter(CallerTuneActivity activity) {
        return activity.categoryAdapter;
    }

    /**
     * Lets a ui listener install the adapter once the categories have arrived.
     */
    public static void setCategoryAdapter(CallerTuneActivity activity, CategoryAdapter adapter) {
        activity.categoryAdapter = adapter;
    }

    public static TuneListAdapter getSongAdapter(CallerTuneActivity activity) {
        return activity.songAdapter;
    }

    /**
     * Lets a ui listener install the song adapter. onPause and the download task read it
     * afterwards.
     */
    public static void setSongAdapter(CallerTuneActivity activity, TuneListAdapter adapter) {
        activity.songAdapter = adapter;
    }
}
