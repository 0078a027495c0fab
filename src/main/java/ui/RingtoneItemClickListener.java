/*
 * Opens the options dialog for one song in the tune list and pauses playback. The dialog gets a
 * native ad, the capitalised song name, and one handler per button. The back, alarm and card
 * handlers keep this listener as their parent, so they can reach the adapter, activity and
 * position later. The set buttons also receive the dialog so they can dismiss it.
 */
package ui;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import solrelio.ringtonemaker.cutter.caller.R;
import solrelio.ringtonemaker.cutter.caller.SolreLio.Activity.CallerTuneActivity;
import common.AppUtils;

public class RingtoneItemClickListener implements View.OnClickListener
{
    public final CallerTuneActivity.TuneListAdapter adapter;
    public final int position;

    public RingtoneItemClickListener(CallerTuneActivity.TuneListAdapter adapter, int position)
    {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view)
    {
        // Full-screen translucent theme with no title bar. Touches outside the dialog do not close
        // it; its own buttons do.
        final Dialog dialog = new Dialog(adapter.activity, android.R.style.Theme_Translucent);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(R.layout.ringtone_dialog);
        LinearLayout nativeAd = (LinearLayout) dialog.findViewById(R.id.native_ad);
        // Fills the native_ad container inside this dialog.
        AppUtils.showNativeAd(adapter.activity, nativeAd);
        ImageView backButton = (ImageView) dialog.findViewById(R.id.dialog_back_button);
        backButton.setOnClickListener(new ToneDialogClickListener(this));
        // Upper-cases the first letter and keeps the rest, so "tune" is shown as "Tune.mp3". The
        // name must be non-empty, or substring(0, 1) throws.
        String ringtoneName = CallerTuneActivity.songs.get(position).name.substring(0, 1).toUpperCase() + CallerTuneActivity.songs.get(position).name.substring(1);
        ((TextView) dialog.findViewById(R.id.ringtone_name)).setText(ringtoneName + ".mp3");
        ((LinearLayout) dialog.findViewById(R.id.set_calltune_button)).setOnClickListener(new SetCallTuneDialogListener(this, dialog));
        ((LinearLayout) dialog.findViewById(R.id.set_notification_button)).setOnClickListener(new SetNotificationDialogListener(this, dialog));
        ((LinearLayout) dialog.findViewById(R.id.set_alarm_button)).setOnClickListener(new SetAlarmClickListener(this, dialog));
        ((LinearLayout) dialog.findViewById(R.id.set_card_button)).setOnClickListener(new SetCardDialogListener(this, dialog));
        ((ImageView) dialog.findViewById(R.id.dialog_close_button)).setOnClickListener(new DismissDialogListener(this, dialog));
        // The dialog is shown before pausing, so it appears even if the pause below fails.
        dialog.show();
        try
        {
            // If pause throws IllegalStateException, the catch skips the next two lines, leaving
            // the song's flag unchanged and the list not redrawn.
            CallerTuneActivity.getMediaPlayer(adapter.activity).pause();
            CallerTuneActivity.songs.get(position).isPlaying = false;
            adapter.notifyDataSetChanged();
        }
        catch (IllegalStateException e)
        {
            e.printStackTrace();
        }
    }
}
