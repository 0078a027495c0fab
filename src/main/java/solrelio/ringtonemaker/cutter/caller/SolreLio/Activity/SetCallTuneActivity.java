/*
 * Screen opened from a card choice: it fills the ad container with a banner through
 * AppUtils.loadBanner and slides the play button up from the bottom. Clicks on the back icon and
 * on the play button go to two separate listener classes from the ui package, each bound to this
 * activity.
 */
package solrelio.ringtonemaker.cutter.caller.SolreLio.Activity;

import common.AppUtils;

import ui.BackActivityListener;
import ui.FinishActivityListener;

import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import base.BaseActivity;

import solrelio.ringtonemaker.cutter.caller.R;

public class SetCallTuneActivity extends BaseActivity {

    public ImageView backButton;
    public LinearLayout adContainer;

    public ImageView playButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.set_call_tune_activity);

        backButton = findViewById(R.id.backButton);
        backButton.setOnClickListener(new FinishActivityListener(this));

        adContainer = findViewById(R.id.adcontainer);
        AppUtils.loadBanner(this,adContainer);

        playButton = findViewById(R.id.playButton);
        Animation animation = AnimationUtils.loadAnimation(this,R.anim.anim_bottom_to_top);
        playButton.startAnimation(animation);
        playButton.setOnClickListener(new BackActivityListener(this));

    }
}
