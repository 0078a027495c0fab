/*
 * Shows twelve card images, and a tap on any of them opens SetCallTuneActivity, while the back
 * button closes this screen. onCreate first registers with AppServices, then builds an adaptive
 * banner sized to the screen width in dp, animates the play button in, and wires every card and
 * the back button to this activity's own onClick. The play button alone uses a separate listener,
 * BackFromSetCardListener.
 */
package solrelio.ringtonemaker.cutter.caller.SolreLio.Activity;

import common.AppUtils;

import ads.AdConfig;
import ads.AdSize;
import ads.AdView;

import ui.BackFromSetCardListener;
import ui.SetCardCallbackListener;

import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;

import base.AppServices;
import base.BaseActivity;

import solrelio.ringtonemaker.cutter.caller.R;

public class SetCardActivity extends BaseActivity implements View.OnClickListener {

    public ImageView backButton;
    public ImageView cardButton1;
    public ImageView cardButton2;
    public ImageView cardButton3;
    public ImageView cardButton4;
    public ImageView cardButton5;
    public ImageView cardButton6;
    public ImageView cardButton7;
    public ImageView cardButton8;
    public ImageView cardButton9;
    public ImageView cardButton10;
    public ImageView cardButton11;
    public ImageView cardButton12;

    public ImageView playButton;
    public FrameLayout adContainer;
    public AdView adView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_card);

        // Registers this activity with the shared services and a callback bound to it, before the
        // ads are built.
        AppServices.initialize(SetCardActivity.this, new SetCardCallbackListener(this));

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

        // Banner width in dp, computed from pixel width divided by density. For example, 720 px at
        // density 2.0 gives 360 dp.
        int adWidth = (int) (widthPixels / density);

        AdSize adSize = AdSize.getAdaptiveSize(SetCardActivity.this, adWidth);
        adView.setAdSize(adSize);
        adView.loadAd(adRequest);


        playButton = findViewById(R.id.playButton);
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.anim_bottom_to_top);
        playButton.startAnimation(animation);
        playButton.setOnClickListener(new BackFromSetCardListener(this));

        backButton = findViewById(R.id.backButton);
        // The back button and all twelve cards share the onClick below. The order in which they
        // are wired does not change behavior.
        backButton.setOnClickListener(this);
        cardButton1 = findViewById(R.id.cardButton1);
        cardButton1.setOnClickListener(this);

        cardButton5 = findViewById(R.id.cardButton5);
        cardButton5.setOnClickListener(this);
        cardButton6 = findViewById(R.id.cardButton6);
        cardButton6.setOnClickListener(this);
        cardButton7 = findViewById(R.id.cardButton7);
        cardButton7.setOnClickListener(this);
        cardButton8 = findViewById(R.id.cardButton8);
        cardButton8.setOnClickListener(this);
        cardButton9 = findViewById(R.id.cardButton9);
        cardButton9.setOnClickListener(this);
        cardButton10 = findViewById(R.id.cardButton10);
        cardButton10.setOnClickListener(this);
        cardButton11 = findViewById(R.id.cardButton11);
        cardButton11.setOnClickListener(this);
        cardButton12 = findViewById(R.id.cardButton12);
        cardButton12.setOnClickListener(this);

        cardButton2 = findViewById(R.id.cardButton2);
        cardButton2.setOnClickListener(this);
        cardButton3 = findViewById(R.id.cardButton3);
        cardButton3.setOnClickListener(this);
        cardButton4 = findViewById(R.id.cardButton4);
        cardButton4.setOnClickListener(this);

    }

    /**
     * Routes clicks by view id. Every card leads to the same SetCallTuneActivity with no extras,
     * so which card was tapped does not reach the next screen, and an id not listed here is
     * ignored.
     */
    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.cardButton1:
            case R.id.cardButton2:
            case R.id.cardButton3:
            case R.id.cardButton4:
            case R.id.cardButton5:
            case R.id.cardButton6:
            case R.id.cardButton7:
            case R.id.cardButton8:
            case R.id.cardButton9:
            case R.id.cardButton10:
            case R.id.cardButton11:
            case R.id.cardButton12:
                intent = new Intent(this, SetCallTuneActivity.class);
                startActivity(intent);
                break;
            // Finishing returns to whatever screen started this one.
            case R.id.backButton:
                finish();
                break;
        }
    }
}
