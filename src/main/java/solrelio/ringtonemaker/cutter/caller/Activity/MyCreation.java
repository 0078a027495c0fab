/*
 * Lists the audio files this app saved, split into two tabs by whether the stored path contains
 * TrimMusic or NameRingtone, newest first. onCreate sets up an adaptive banner ad and a spinning
 * image, then loads the first tab; the tab listeners call showTab, which reloads the list through
 * loadSongs. A long press opens a context menu whose items delete, share or set the row as the
 * default ringtone, each through a dialog or listener that calls back into this activity. Tapping
 * a row opens Player with the file path. The menu actions read the row at the adapter cursor's
 * current position rather than a position passed in.
 */
package solrelio.ringtonemaker.cutter.caller.Activity;

import callbacks.DefaultRingtoneNoListener;
import callbacks.DefaultRingtoneYesListener;
import app.callbacks.CancelDialogClickListener;
import app.callbacks.DeleteRingtoneDialogListener;
import callbacks.AnimatedImageListener;
import app.callbacks.MyCreationItemClickListener;
import callbacks.MobileAdsInitListener;
import app.callbacks.MyCreationCursorAdapter;
import callbacks.NameRingtoneTabListener;
import callbacks.TrimMusicTabListener;
import app.callbacks.MyCreationViewBinder;

import common.AppUtils;

import ads.AdConfig;
import ads.AdSize;
import ads.AdView;

import media.CursorHelper;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.ContextMenu;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;
import android.widget.Toast;

import base.AppServices;
import base.BaseActivity;

import java.io.File;

import solrelio.ringtonemaker.cutter.caller.R;

public class MyCreation extends BaseActivity {
    public ListView listView;
    /**
     * Written by findRingtoneUri and read by shareFile; it keeps its previous value when the
     * lookup finds no rows.
     */
    public Uri selectedUri;
    public ImageView animatedImage;
    public SimpleCursorAdapter adapter;
    public LinearLayout trimMusicLayout;
    public LinearLayout nameRingtoneLayout;
    public View trimMusicView;
    public View nameRingtoneView;
    /**
     * Cursor behind the current tab, replaced on each loadSongs call and tracked by the activity
     * through startManagingCursor.
     */
    public Cursor cursor;
    public AdView adView;
    public FrameLayout adContainer;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my);
        // AppServices is initialized with a listener before the banner is built and loaded.
        AppServices.initialize(this, new MobileAdsInitListener(this));
        adContainer = (FrameLayout)findViewById(R.id.ad_view_container);
        adView = new AdView(this);
        adView.setAdUnitId(AppUtils.adMobBanner);
        adContainer.addView(adView);
        AdConfig.Builder builder = new AdConfig.Builder();
        builder.requestBuilder.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB");
        AdConfig adRequest = builder.build();
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;
        // Width in density-independent pixels: 1080 px at density 2.75 gives 392.7, truncated to
        // 392, which sizes the adaptive banner.
        int adWidth = (int) (widthPixels / density);
        AdSize adSize = AdSize.getAdaptiveSize(this, adWidth);
        adView.setAdSize(adSize);
        adView.loadAd(adRequest);
        animatedImage=(ImageView)findViewById(R.id.animatedImage);
        Animation animation= AnimationUtils.loadAnimation(this, R.anim.animation_clockwise);
        animatedImage.startAnimation(animation);
        animatedImage.setOnClickListener(new AnimatedImageListener(this));
        listView=(ListView)findViewById(R.id.list);
        trimMusicLayout=(LinearLayout)findViewById(R.id.trimMusicLayout);
        nameRingtoneLayout=(LinearLayout)findViewById(R.id.nameRingtoneLayout);
        trimMusicView=findViewById(R.id.trimMusicView);
        nameRingtoneView=findViewById(R.id.nameRingtoneView);
        // Opens on the TrimMusic tab; the tab listeners switch later.
        loadSongs(0);
        trimMusicLayout.setOnClickListener(new TrimMusicTabListener(this));
        nameRingtoneLayout.setOnClickListener(new NameRingtoneTabListener(this));
    }
    @Override
    public void onBackPressed() {
        finish();
        super.onBackPressed();
    }

    // Used by the tab listeners in the callbacks package.
    public static void showTab(MyCreation activity, int type) {
        activity.loadSongs(type);
    }

    /**
     * type 0 selects TrimMusic and any other value selects NameRingtone. Each call replaces the
     * cursor and adapter and re-attaches the list listeners and context menu. The earlier cursor is
     * closed first.
     */
    public final void loadSongs(int type)
    {
        String path;
        if(type==0) {
            nameRingtoneView.setVisibility(View.GONE);
            trimMusicView.setVisibility(View.VISIBLE);
            path = "TrimMusic";
        }
        else {
            nameRingtoneView.setVisibility(View.VISIBLE);
            trimMusicView.setVisibility(View.GONE);
            path = "NameRingtone";
        }
        // Ten columns are fetched, though the adapter maps only ARTIST, ALBUM, TITLE and _ID; DATA
        // supplies file paths to the menu actions and playItem.
        String[] proj = {
                MediaStore.Audio.Media._ID,
                MediaStore.Audio.Media.DATA,
                MediaStore.Audio.Media.TITLE,
                MediaStore.Audio.Media.ARTIST,
                MediaStore.Audio.Media.ALBUM,
                MediaStore.Audio.Media.DATE_ADDED,
                MediaStore.Audio.Media.IS_RINGTONE,
                MediaStore.Audio.Media.IS_ALARM,
                MediaStore.Audio.Media.IS_NOTIFICATION,
                MediaStore.Audio.Media.IS_MUSIC};

        // On the first call the field is null and this is skipped; stopManagingCursor comes before
        // close so the activity no longer tracks a closed cursor.
        if (cursor != null) {
            stopManagingCursor(cursor);
            cursor.close();
        }
        // The LIKE pattern wraps the folder name in %, so any DATA path containing it matches, for
        // example /Music/TrimMusic/a.mp3 for type 0; rows are sorted by DATE_ADDED, newest first.
        cursor = getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, proj,
                MediaStore.Audio.Media.DATA + " like ? ", new String[] {"%" + path + "%"},
                MediaStore.Audio.Media.DATE_ADDED+" DESC");
        startManagingCursor(cursor);

        // Columns and view ids pair by index. ARTIST, ALBUM and TITLE all target singer_name, and
        // _ID targets both image views. MyCreationViewBinder is set on this adapter below.
        adapter = new MyCreationCursorAdapter(this,getApplicationContext(),
                R.layout.activity_list, cursor, new String[]{
                MediaStore.Audio.Artists.ARTIST, MediaStore.Audio.Albums.ALBUM,
                MediaStore.Audio.Media.TITLE,
                MediaStore.Audio.Media._ID, MediaStore.Audio.Media._ID
        }, new int[]{
                R.id.singer_name, R.id.singer_name,
                R.id.singer_name,
                R.id.thumbnail, R.id.item_image});
        listView.setDivider(null);
        listView.setAdapter(adapter);
        listView.setItemsCanFocus(true);
        listView.setOnItemClickListener(new MyCreationItemClickListener(this));
        adapter.setViewBinder(new MyCreationViewBinder(this));
        // Registered on every reload; long presses on the list then reach onCreateContextMenu.
        registerForContextMenu(listView);
    }
    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);
        // The header title comes from the adapter cursor's current row, not from menuInfo.
        Cursor c = adapter.getCursor();
        String title = c.getString(c.getColumnIndexOrThrow(MediaStore.Audio.Media.TITLE));
        LayoutInflater menuInflater = getLayoutInflater();
        View headerView = menuInflater.inflate(R.layout.list_header, null);
        TextView fileName=(TextView)headerView.findViewById(R.id.fileName);
        fileName.setText(title);
        menu.setHeaderView(headerView);
        // Ids are 5 for Delete, 8 for Share and 6 for Set as Default Ringtone, and
        // onContextItemSelected switches on them; with every order 0 the items keep insertion
        // order.
        menu.add(0, 5, 0, "Delete");
        menu.add(0, 8, 0, "Share");
        menu.add(0, 6, 0, "Set as Default Ringtone");

    }
    /**
     * Deletes the file at the current row's DATA path, then the matching MediaStore row, then
     * requeries so the list refreshes.
     */
    public void deleteRingtone(){
        Cursor c = adapter.getCursor();
        String path=c.getString(c.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA));
        File fdelete = new File(path);
        boolean deleteCmd = fdelete.delete();
        if(!deleteCmd) {
            AlertDialog.Builder alertdialogbuilder = new AlertDialog.Builder(this);
            alertdialogbuilder.setTitle("Error").setMessage("Unable to delete file")
                    .setPositiveButton("OK",new CancelDialogClickListener(this))
                    .setCancelable(false)
                    .show();
            // A file still on storage keeps its row; a row whose file is already gone is removed.
            if (fdelete.exists()) return;
        }
        // getSelectedUri reads _ID from the same cursor row, so it has to run before requery
        // refreshes the cursor.
        getContentResolver().delete(getSelectedUri(), null, null);
        cursor.requery();
        Toast.makeText(getApplicationContext(),"Delete Successfully", Toast.LENGTH_SHORT).show();
        adapter.notifyDataSetChanged();
    }
    /**
     * Builds the content URI from the current row's _ID: an id of 42 gives EXTERNAL_CONTENT_URI
     * with /42 appended.
     */
    public final Uri getSelectedUri() {
        Cursor cursor = adapter.getCursor();
        long ringtoneId = cursor.getLong(cursor.getColumnIndex(
                MediaStore.Audio.Media._ID));
        return ContentUris.withAppendedId(
                MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, ringtoneId);
    }
    /**
     * getItem moves the adapter cursor to position, and that row's DATA path goes to Player as the
     * audiourl extra; any exception is swallowed and nothing opens.
     */
    public void playItem(int position) {
        try {
            Cursor cur = (Cursor) adapter.getItem(
                    position);
            String filePath=cur.getString(cur.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA));
            Log.e("","Position"+position);
            Log.e("","Path"+filePath);
            Intent i = new Intent(MyCreation.this, Player.class);
            i.putExtra("audiourl", filePath);
            startActivity(i);
        } catch (Exception e) {}
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        // Ids 5 and 6 only open dialogs whose listeners do the work; 8 shares at once; any other
        // id goes to the superclass and returns its result.
        switch(item.getItemId())
        {
            case 8:
                shareFile();
                break;
            case 4:
                Cursor cur = adapter.getCursor();
                String filePath=cur.getString(cur.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA));
                String title=cur.getString(cur.getColumnIndexOrThrow(MediaStore.Audio.Media.ARTIST));
                Log.e("","File Path"+filePath);
                Log.e("","artist"+title);
                break;
            case 5:
                AlertDialog.Builder alertdialogbuilder = new AlertDialog.Builder(this);
                alertdialogbuilder.setTitle("Delete Ringtone").setMessage("Are you sure?")
                        .setPositiveButton("Delete",new DeleteRingtoneDialogListener(this))
                        .setNegativeButton("Cancel",new CancelDialogClickListener(this))
                        .setCancelable(true)
                        .show();
                break;
            case 6:
                // A custom dialog that back and outside taps cannot dismiss, so one of its two
                // buttons must be pressed; both button listeners receive the dialog.
                final Dialog dialog=new Dialog(this);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.setContentView(R.layout.delete_dialog);
                dialog.setCancelable(false);
                TextView textView=(TextView)dialog.findViewById(R.id.deleteText);
                textView.setText("SET RINGTONE");
                Button cancelButton=(Button)dialog.findViewById(R.id.cancelButton);
                cancelButton.setOnClickListener(new DefaultRingtoneNoListener(this,dialog));
                Button okButton=(Button)dialog.findViewById(R.id.okButton);
                okButton.setOnClickListener(new DefaultRingtoneYesListener(this,dialog));
                dialog.show();
                break;
            default:
                return super.onContextItemSelected(item);
        }
        return true;
    }
    /**
     * Static so dialog listeners can call it; the current row's URI from getSelectedUri becomes
     * the phone's default ringtone.
     */
    public static void setAsDefaultRingtone(MyCreation activity) {
        RingtoneManager.setActualDefaultRingtoneUri(activity.getApplicationContext(),
                RingtoneManager.TYPE_RINGTONE, (activity.getSelectedUri()));
        Toast.makeText(activity.getApplicationContext(), "Changed default ringtone", Toast.LENGTH_SHORT).show();
    }
    public void shareFile()
    {
        Cursor cur = adapter.getCursor();
        String filePath=cur.getString(cur.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA));
        Log.e("","File Path :"+filePath);
        try {
            // Writes selectedUri as a side effect, and the intent below reads it.
            findRingtoneUri(MyCreation.this, filePath);
            Intent share = new Intent(Intent.ACTION_SEND);
            share.setType("audio/*");
            share.putExtra(Intent.EXTRA_STREAM, selectedUri);
            startActivity(Intent.createChooser(share, "Share File"));
        } catch (Exception e) {
        }
    }
    /**
     * Walks every row whose DATA contains filePath, sorted by _id descending; each row overwrites
     * selectedUri, so the last row, the lowest _id, wins. For matches with ids 9 and 4 the result
     * ends in /4.
     */
    public void findRingtoneUri(Context context, String filePath) {
        String columns[] = new String[] { MediaStore.Audio.Media.DATA, MediaStore.Audio.Media._ID };

        // managedQuery hands the cursor to the activity, so it is not closed here.
        Cursor cur = managedQuery(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, columns,
                MediaStore.Audio.Media.DATA + "  like ?",
                new String[] { "%" + filePath + "%" },
                " _id DESC");

        int ringtoneCount = cur.getCount();

        if (ringtoneCount > 0) {
            cur.moveToFirst();
            for (int i = 0; i < ringtoneCount; i++) {
                selectedUri = Uri.withAppendedPath(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, CursorHelper.getIdString(cur));
                cur.moveToNext();
            }
        }
    }
    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }
}
