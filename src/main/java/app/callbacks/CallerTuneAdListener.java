package app.callbacks;

import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import helpers.AdConfigProvider;

import solrelio.ringtonemaker.cutter.caller.Activity.MainActivity;
import solrelio.ringtonemaker.cutter.caller.Activity.SplashActivity;
import solrelio.ringtonemaker.cutter.caller.SolreLio.Activity.CallerTuneActivity;

public class CallerTuneAdListener extends Ca.b_2 {

    public final MainActivity activity;

    public CallerTuneAdListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void d() {
        Log.e("onAdLoaded: ", "Admopb ad ;load");
    }

    @Override
    public void H() {
    }

    @Override
    public void c() {
    }

    @Override
    public void e() {
    }

    @Override
    public void a(int errorCode) {
        // Makes the same call on the shared SplashActivity interstitial with a fresh config. There
        // is no navigation on this path.
        SplashActivity.interstitialAd.a.a(AdConfigProvider.getAdConfig().a);
    }

    @Override
    public void a() {
        SplashActivity.interstitialAd.a.a(AdConfigProvider.getAdConfig().a);

        // CallerTuneActivity is opened only when MainActivity reports a connection. Otherwise a
        // toast is shown and the user stays on MainActivity.
        if (MainActivity.isNetworkConnectedAction(this.activity)) {
            this.activity.startActivity(new Intent(this.activity, CallerTuneActivity.class));
        } else {
            Toast.makeText(this.activity, "Please Check your internet Connection.", Toast.LENGTH_SHORT).show();
        }
    }
}
