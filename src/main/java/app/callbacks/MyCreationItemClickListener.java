/*
 * List item click handler for the creation screen. It logs the tapped position and asks the
 * activity to play the item at that position, counted from zero in adapter order.
 */
package app.callbacks;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import solrelio.ringtonemaker.cutter.caller.Activity.MyCreation;

public class MyCreationItemClickListener implements AdapterView.OnItemClickListener {
        public final MyCreation activity;

        public MyCreationItemClickListener(MyCreation myCreation) {
            this.activity = myCreation;
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            Log.e("", "position " + position);
            this.activity.playItem(position);
        }
}
