package app.callbacks;

import solrelio.ringtonemaker.cutter.caller.Activity.BackActivity;

/**
 * Error callback for the back screen's request; it takes no action.
 */
public class BackErrorListener implements T.r_2.a_2 {

        public BackErrorListener(BackActivity backActivity) {
        }

        @Override
        public void a(T.v_2 error) {
        }
}
