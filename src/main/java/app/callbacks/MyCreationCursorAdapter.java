/*
 * SimpleCursorAdapter for the creation list that copies each cursor row's fromColumns into the
 * matching view ids in to. getView hands all row building to the base class, which applies any
 * ViewBinder set on the adapter.
 */
package app.callbacks;

import android.content.Context;
import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SimpleCursorAdapter;

import solrelio.ringtonemaker.cutter.caller.Activity.MyCreation;

public class MyCreationCursorAdapter extends SimpleCursorAdapter {

        public MyCreationCursorAdapter(MyCreation myCreation, Context parent, int i, Cursor cursor, String[] fromColumns, int[] to) {
            super(parent, i, cursor, fromColumns, to);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            return super.getView(position, convertView, parent);
        }
}
