/*
 * Lists songs through a SongListFragment and plays the chosen one in a player layout driven by the
 * shared MediaPlayerManager singleton. The fragment calls back into playSong, which points the
 * manager at the song and at this activity's play, pause, seek and time views. onPause, onResume
 * and onBackPressed each reset the player; onResume also clears the player views. onCreate
 * additionally loads a full-screen ad and an adaptive banner. A result of true from a started
 * activity is passed up to this activity's caller before it closes.
 */
package solrelio.ringtonemaker.cutter.caller.MP3Cutter;

import common.AppUtils;

import ads.AdConfig;
import ads.AdSize;
import ads.AdView;

import listeners.BackButtonClickListener;
import listeners.SongActivityListener;
import listeners.SongAdClickListener;
import song.SongListFragment;
import listeners.StartCropClickListener;

import android.app.FragmentTransaction;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import base.BaseActivity;
import base.AppServices;

import com.appnext.ads.interstitial.Interstitial;

import player.MediaPlayerManager;

import solrelio.ringtonemaker.cutter.caller.R;

public class SongActivity extends BaseActivity implements SongListFragment.OnSongSelectedListener {
    public FrameLayout adContainer;
    public AdView bannerAdView;
    public ImageView btNext;
    /**
     * Path of the song last handed to playSong; onResume sets it back to null.
     */
    public String currentPath;
    public Interstitial interstitialAd;
    public LinearLayout layout;
    public TextView textViewCurrentTime;
    public TextView textViewTitle;
    public TextView textViewTotalTime;
    public ImageView addRoundAnimationIcon;
    public ImageView ivBack;
    public ImageView ivPlay;
    public ImageView ivPause;
    public SeekBar seekBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_song);
        // Loaded up front so it is ready by the time listeners fetch it through getInterstitialAd.
        interstitialAd = new Interstitial(this, getResources().getString(R.string.full_screen_id));
        interstitialAd.loadAd();
        layout = (LinearLayout) findViewById(R.id.layoutPlayer);
        AppServices.initialize(this, new SongActivityListener(this));
        adContainer = (FrameLayout) findViewById(R.id.adContainer);
        bannerAdView = new AdView(this);
        bannerAdView.setAdUnitId(AppUtils.adMobBanner);
        adContainer.addView(bannerAdView);
        AdConfig.Builder builder = new AdConfig.Builder();
        builder.requestBuilder.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB");
        AdConfig adRequest = builder.build();
        Display defaultDisplay = getWindowManager().getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        defaultDisplay.getMetrics(displayMetrics);
        // The banner width is the screen width in dp: 1080 px at density 3.0 gives 360.
        AdSize adSize = AdSize.getAdaptiveSize(this, (int) (((float) displayMetrics.widthPixels) / displayMetrics.density));
        bannerAdView.setAdSize(adSize);
        bannerAdView.loadAd(adRequest);
        addRoundAnimationIcon = (ImageView) findViewById(R.id.addRoundAnimationIcon);
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.rotate_three_sixty_degree);
        addRoundAnimationIcon.startAnimation(animation);
        addRoundAnimationIcon.setOnClickListener(new SongAdClickListener(this));
        btNext = (ImageView) findViewById(R.id.btNext1);
        ivPlay = (ImageView) findViewById(R.id.iv_play);
        ivPause = (ImageView) findViewById(R.id.iv_pause);
        seekBar = (SeekBar) findViewById(R.id.seekBar1);
        textViewCurrentTime = (TextView) findViewById(R.id.tv_current_time);
        textViewTitle = (TextView) findViewById(R.id.tv_title);
        textViewTotalTime = (TextView) findViewById(R.id.tv_total_time);
        ivBack = (ImageView) findViewById(R.id.iv_back);
        ivBack.setOnClickListener(new StartCropClickListener(this));
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        // The fragment gets this activity as its target for song selection callbacks.
        SongListFragment songListFragment = new SongListFragment(this);
        transaction.replace(R.id.container, songListFragment);
        transaction.commit();
        btNext.setOnClickListener(new BackButtonClickListener(this));
    }

    public static Interstitial getInterstitialAd(SongActivity activity) {
        return activity.interstitialAd;
    }

    @Override
    public void playSong(String path, final int position) {
        currentPath = path;
        layout.setVisibility(View.VISIBLE);
        // The title is the text after the last '/', e.g. "/sdcard/Music/a.mp3" gives "a.mp3"; a
        // path with no slash gives lastIndexOf -1, so the whole path is shown.
        textViewTitle.setText(path.substring(path.lastIndexOf("/") + 1));
        try {
            // Resets the shared player before a new data source is set, since it may still hold
            // the previous song; its own try block lets a failed reset not stop the new song from
            // loading.
            MediaPlayerManager.getInstance().reset();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            MediaPlayerManager instance = MediaPlayerManager.getInstance();
            instance.setDataSource(this, Uri.parse(path));
            instance.setPlayButton(ivPlay);
            instance.setPauseButton(ivPause);
            instance.setSeekBar(seekBar);
            // The current-time view is only attached when the manager isn't drawing its default
            // UI; otherwise the call just logs a warning.
            if (instance.usingDefaultUi) {
                Log.w(MediaPlayerManager.TAG, "Already using default UI. Setting play time will have no effect");
            } else {
                instance.playTimeView = textViewCurrentTime;
                instance.updatePlayTime(0);
            }
            instance.setTimeText(textViewTotalTime);
            MediaPlayerManager.getInstance().start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Hides the player and stops playback whenever the activity leaves the foreground.
        layout.setVisibility(View.GONE);
        try {
            MediaPlayerManager.getInstance().reset();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // Brings the manager and every player view back to a no-song state, so nothing plays
            // until a new song is picked.
            MediaPlayerManager.getInstance().reset();
            textViewTitle.setText("");
            layout.setVisibility(View.GONE);
            ivPause.setVisibility(View.GONE);
            ivPlay.setVisibility(View.VISIBLE);
            currentPath = null;
            seekBar.setProgress(0);
            textViewCurrentTime.setText("00:00");
            textViewTotalTime.setText("00:00");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        // The reset still runs after super has handled back, so leaving this way also stops
        // playback.
        super.onBackPressed();
        try {
            MediaPlayerManager.getInstance().reset();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request 4444 that carries result=true is passed on to this
        // activity's caller before closing.
        if (resultCode == RESULT_OK && requestCode == 4444 && data.getBooleanExtra("result", false)) {
            Intent result = new Intent();
            result.putExtra("result", true);
            setResult(RESULT_OK, result);
            finish();
        }
    }
}
