/*
 * Hosts the home screen: a banner, an interstitial created and loaded up front, and buttons that
 * route to the song cutter, caller tune, ringtone creator and saved creations screens. Each of
 * these buttons gets a permission click listener, and the static start methods let those listeners
 * open the matching screen. The song cutter and caller tune paths share the interstitial stored in
 * SplashActivity.interstitialAd: if it is loaded, it is shown with a listener that takes over;
 * otherwise a fresh one is created and loaded, and the screen opens at once. The other two paths
 * use this activity's own interstitial, gated by AppUtils.adsEnabled.
 */
package solrelio.ringtonemaker.cutter.caller.Activity;

import app.callbacks.CallerTuneAdListener;
import app.callbacks.CallerTunePermissionClickListener;
import app.callbacks.CreateRingtonePermissionClickListener;
import app.callbacks.CreateRingtoneAdClosedListener;
import app.callbacks.CreateRingtoneAdErrorListener;
import app.callbacks.MyCreationAdClosedListener;
import app.callbacks.MyCreationAdErrorListener;
import app.callbacks.DeveloperClickListener;
import app.callbacks.MyCreationPermissionClickListener;
import app.callbacks.MainPermissionsListener;
import app.callbacks.PlayStoreClickListener;
import app.callbacks.SharePermissionClickListener;
import app.callbacks.SongCutterPermissionClickListener;
import app.callbacks.SongCutterAdListener;

import common.AppUtils;

import ads.AdHelper;

import config.AdConfigProvider;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import base.BaseActivity;

import com.appnext.ads.interstitial.Interstitial;
import com.karumi.dexter.Dexter;

import solrelio.ringtonemaker.cutter.caller.R;
import solrelio.ringtonemaker.cutter.caller.MP3Cutter.SongActivity;
import solrelio.ringtonemaker.cutter.caller.NameRingTone.CreateRingtone;
import solrelio.ringtonemaker.cutter.caller.SolreLio.Activity.CallerTuneActivity;

public class MainActivity extends BaseActivity {
    /**
     * Created and loaded in onCreate; openCreateRingtone and openMyCreation replace its error and
     * closed callbacks before each show, so the most recent call decides where it leads.
     */
    public Interstitial interstitialAd;
    public LinearLayout moreAppsLayout;
    public LinearLayout shareLayout;
    public TextView rateText;
    public ImageView songButton;
    public ImageView callerTuneButton;
    public ImageView createButton;
    public ImageView myCreationButton;
    public LinearLayout bannerLayout;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        bannerLayout=(LinearLayout)findViewById(R.id.mainBannerLayout);
        AppUtils.loadBanner(this,bannerLayout);
        // Loading starts here so the ad may be ready by the time a button is tapped; the placement
        // id comes from a string resource.
        interstitialAd = new Interstitial(this, getResources().getString(R.string.placement_id1));
        interstitialAd.loadAd();
        songButton=(ImageView)findViewById(R.id.songButton);
        songButton.setOnClickListener(new SongCutterPermissionClickListener(this));
        callerTuneButton=(ImageView)findViewById(R.id.callerTuneButton);
        callerTuneButton.setOnClickListener(new CallerTunePermissionClickListener(this));
        createButton=(ImageView)findViewById(R.id.createButton);
        createButton.setOnClickListener(new CreateRingtonePermissionClickListener(this));
        myCreationButton=(ImageView)findViewById(R.id.myCreationButton);
        myCreationButton.setOnClickListener(new MyCreationPermissionClickListener(this));
        moreAppsLayout=(LinearLayout)findViewById(R.id.moreAppsLayout);
        moreAppsLayout.setOnClickListener(new DeveloperClickListener(this));
        shareLayout=(LinearLayout)findViewById(R.id.shareLayout);
        shareLayout.setOnClickListener(new SharePermissionClickListener(this));
        rateText=(TextView)findViewById(R.id.rateText);
        rateText.setOnClickListener(new PlayStoreClickListener(this));
    }
    @Override
    public void onBackPressed() {
        // Back never leaves this screen directly: it opens BackActivity without the isBack extra,
        // so that screen shows its loading views and ignores its own back key.
        Intent i=new Intent(MainActivity.this, BackActivity.class);
        startActivity(i);
    }

    // Accessors used by the listeners in the callbacks package.
    public static void startCallerTune(MainActivity activity) {
        activity.openCallerTune();
    }

    public static void startCreateRingtone(MainActivity activity) {
        activity.openCreateRingtone();
    }

    public static void startMyCreation(MainActivity activity) {
        activity.openMyCreation();
    }

    public static void startSongCutter(MainActivity activity) {
        activity.openSongCutter();
    }

    public static boolean checkNetwork(MainActivity activity) {
        return activity.isNetworkConnected();
    }

    public final void openSongCutter()
    {
        // When the shared ad is loaded, navigation is left to SongCutterAdListener; this branch
        // does not start SongActivity itself.
        if( SplashActivity.interstitialAd != null && SplashActivity.interstitialAd.isLoaded() ) {
            SplashActivity.interstitialAd.setAdListener(new SongCutterAdListener(this));
            SplashActivity.interstitialAd.delegate.show();
        }
        else
        {
            // When the ad is absent or not loaded, the shared instance is replaced by a new one
            // that starts loading, and the screen opens without waiting for it.
            SplashActivity.interstitialAd = new AdHelper(getApplicationContext());
            SplashActivity.interstitialAd.setAdUnitId(AppUtils.adMobInterstitial);
            SplashActivity.interstitialAd.delegate.loadAd(AdConfigProvider.build().request);
            Intent i=new Intent(MainActivity.this, SongActivity.class);
            startActivity(i);
        }
    }
    public final void openCallerTune()
    {
        // Same shared-ad rule as openSongCutter, with CallerTuneAdListener taking over navigation.
        if( SplashActivity.interstitialAd != null && SplashActivity.interstitialAd.isLoaded() ) {
            SplashActivity.interstitialAd.setAdListener(new CallerTuneAdListener(this));
            SplashActivity.interstitialAd.delegate.show();
        }
        else
        {
            SplashActivity.interstitialAd = new AdHelper(getApplicationContext());
            SplashActivity.interstitialAd.setAdUnitId(AppUtils.adMobInterstitial);
            SplashActivity.interstitialAd.delegate.loadAd(AdConfigProvider.build().request);
            // Only this path checks connectivity; with no connection a short toast is shown and
            // CallerTuneActivity is not started, though the new ad load has already begun.
            if(isNetworkConnected())
            {
                Intent i=new Intent(MainActivity.this, CallerTuneActivity.class);
                startActivity(i);
            }
            else
            Toast.makeText(this,"Please Check your internet Connection.",Toast.LENGTH_SHORT).show();
        }
    }
    public final void openCreateRingtone()
    {
        // With ads enabled, both callbacks are replaced before showAd, so an error or a close
        // reaches the CreateRingtone listeners; with ads off the screen opens directly.
        if(AppUtils.adsEnabled)
        {
            interstitialAd.setOnAdErrorCallback(
                    new CreateRingtoneAdErrorListener(this));
            interstitialAd.setOnAdClosedCallback(
                    new CreateRingtoneAdClosedListener(this));
            interstitialAd.showAd();
        }
        else
        {
            Intent i=new Intent(MainActivity.this, CreateRingtone.class);
            startActivity(i);
        }
    }
    public final void openMyCreation()
    {
        // Same pattern as openCreateRingtone, using the MyCreation listeners.
        if(AppUtils.adsEnabled)
        {
            interstitialAd.setOnAdErrorCallback(
                    new MyCreationAdErrorListener(this));
            interstitialAd.setOnAdClosedCallback(
                    new MyCreationAdClosedListener(this));
            interstitialAd.showAd();
        }
        else {
            Intent i = new Intent(MainActivity.this, MyCreation.class);
            startActivity(i);
        }
    }
    /**
     * type is passed unchanged to MainPermissionsListener together with both storage permissions.
     */
    public void requestPermissions(int type)
    {
        // The check is asynchronous: this method returns at once and the outcome arrives later
        // through the listener.
        Dexter.withActivity(this)
                .withPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE).withListener(new MainPermissionsListener(this,type)).check();
    }
    public final boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo ni = cm.getActiveNetworkInfo();
        // True only when there is an active network that reports itself connected; no active
        // network yields null and so false.
        return ni != null && ni.isConnected();
    }
}
