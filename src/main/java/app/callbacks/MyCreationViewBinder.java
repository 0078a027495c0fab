package app.callbacks;

import android.database.Cursor;
import android.view.View;
import android.widget.ImageView;
import android.widget.SimpleCursorAdapter;

import solrelio.ringtonemaker.cutter.caller.Activity.MyCreation;
import solrelio.ringtonemaker.cutter.caller.R;

public class MyCreationViewBinder implements SimpleCursorAdapter.ViewBinder {

        public final MyCreation activity;

        public MyCreationViewBinder(MyCreation myCreation) {
            this.activity = myCreation;
        }

        // Returning true marks the view as bound so the adapter skips its default binding
        @Override
        public boolean setViewValue(View view, Cursor cursor, int columnIndex) {
            // item_image only gets the menu listener, replacing any earlier one on recycled rows.
            // thumbnail is left unbound. Other views get default binding.
            if (view.getId() == R.id.item_image) {
                ((ImageView) view).setOnClickListener(new ContextMenuClickListener(this));
                return true;
            } else if (view.getId() != R.id.thumbnail) {
                return false;
            } else {
                return true;
            }
        }
}
