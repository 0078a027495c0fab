package app.callbacks;

import android.database.Cursor;
import android.view.View;
import android.widget.ImageView;
import android.widget.SimpleCursorAdapter;

import solrelio.ringtonemaker.cutter.caller.Activity.MyCreation;

public class MyCreationViewBinder implements SimpleCursorAdapter.ViewBinder {

        public final MyCreation activity;

        public MyCreationViewBinder(MyCreation myCreation) {
            this.activity = myCreation;
        }

        // Returning true marks the view as bound so the adapter skips its default binding
        @Override
        public boolean setViewValue(View view, Cursor cursor, int columnIndex) {
            // The first id only gets the menu listener, replacing any earlier one on recycled
            // rows. The second id is left unbound. Other views get default binding.
            if (view.getId() == 2131231012) {
                ((ImageView) view).setOnClickListener(new ContextMenuClickListener(this));
                return true;
            } else if (view.getId() != 2131231011) {
                return false;
            } else {
                return true;
            }
        }
}
