/*
 * Shows an exit screen that offers to leave or stay, loads a banner, and fetches a list of other
 * apps over the network into a horizontal list. onCreate builds the views and wires the click
 * listeners, then queues a Volley POST request whose success and error listeners receive this
 * activity. The static accessors let those listeners read the RecyclerView and read or replace the
 * adapter, which stays null until one is set. The "isBack" intent extra decides whether the
 * loading indicator shows and whether the back key closes the screen.
 */
package solrelio.ringtonemaker.cutter.caller.Activity;

import app.callbacks.PlayStoreClickListener;
import callbacks.BottomButtonClickListener;
import app.callbacks.BackErrorListener;
import app.callbacks.BackJsonRequest;
import app.callbacks.MoreAppsSuccessListener;
import app.callbacks.BackCloseClickListener;

import common.AppUtils;
import common.MoreAppAdapter;
import common.MoreAppItem;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.Request;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import base.AppServices;
import base.BaseActivity;

import java.util.ArrayList;

import solrelio.ringtonemaker.cutter.caller.R;

public class BackActivity extends BaseActivity {
    public String moreAppsUrl="https://apps-host.example/moreapp/moreapp.php";
    public LinearLayout bannerLayout;
    public LinearLayout loadingLayout;
    public ArrayList<MoreAppItem> items;
    public TextView loadingText;
    public RecyclerView recyclerView;
    public MoreAppAdapter adapter;
    /**
     * Read from the "isBack" extra and false when the extra is absent; true hides the loading
     * views and lets back close the screen.
     */
    public boolean isBack;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_back);
        loadingText=(TextView)findViewById(R.id.loadingText);
        loadingLayout=(LinearLayout)findViewById(R.id.loadingLayout);
        isBack=getIntent().getBooleanExtra("isBack",false);
        // With isBack set, the loading views become INVISIBLE rather than GONE, so they still take
        // their space in the layout.
        if(isBack)
        {
            loadingText.setVisibility(View.INVISIBLE);
            loadingLayout.setVisibility(View.INVISIBLE);
        }
        else
        {
            loadingText.setVisibility(View.VISIBLE);
            loadingLayout.setVisibility(View.VISIBLE);
        }
        bannerLayout=(LinearLayout)findViewById(R.id.bannerLayout);
        AppUtils.loadBanner(this,bannerLayout);
        TextView exitText=(TextView)findViewById(R.id.exitText);
        TextView stayText=(TextView)findViewById(R.id.stayText);
        exitText.setOnClickListener(new BackCloseClickListener(this));
        stayText.setOnClickListener(new BottomButtonClickListener(this));
        TextView moreText=(TextView)findViewById(R.id.moreText);
        moreText.setOnClickListener(new PlayStoreClickListener(this));
        recyclerView=(RecyclerView)findViewById(R.id.moreAppsList);
        // Horizontal and not reversed; no adapter is attached here, so the list shows nothing
        // until one is set on the RecyclerView.
        recyclerView.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false));
        // The request is queued last, so every view the listeners can reach through the accessors
        // is already assigned when a response arrives.
        BackJsonRequest apiRequest = new BackJsonRequest(this, Request.Method.POST, moreAppsUrl, new MoreAppsSuccessListener(this), new BackErrorListener(this));
        AppServices.getRequestQueue(this).add(apiRequest);
    }

    // Accessors used by the listeners in the callbacks package.
    public static MoreAppAdapter getAdapter(BackActivity activity) {
        return activity.adapter;
    }

    /**
     * Stores the adapter on the activity and returns the same instance, so a caller can assign and
     * use it in one expression; it does not attach the adapter to the RecyclerView.
     */
    public static MoreAppAdapter setAdapter(BackActivity activity, MoreAppAdapter adapter) {
        activity.adapter = adapter;
        return adapter;
    }

    public static RecyclerView getRecyclerView(BackActivity activity) {
        return activity.recyclerView;
    }

    @Override
    public void onBackPressed() {
        // Back only finishes when isBack is true; otherwise the key does nothing, since
        // super.onBackPressed is never called.
        if(isBack)
            finish();
    }
}
