/*
 * Click handler that MyCreationViewBinder sets on each row's menu image. A click logs a line and
 * opens the creation activity's context menu, anchored to the clicked view.
 */
package app.callbacks;

import android.util.Log;
import android.view.View;

public class ContextMenuClickListener implements View.OnClickListener {

        public final MyCreationViewBinder myCreationViewBinder;

        public ContextMenuClickListener(MyCreationViewBinder myCreationViewBinder) {
            this.myCreationViewBinder = myCreationViewBinder;
        }

        @Override
        public void onClick(View v) {
            Log.e("", "==Click on open view");
            this.myCreationViewBinder.activity.openContextMenu(v);
        }
}
