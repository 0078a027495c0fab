package app.callbacks;

import solrelio.ringtonemaker.cutter.caller.Activity.SplashActivity;

/**
 * Error callback that takes no action on a failed request.
 */
public class SplashErrorListener implements T.r_2.a_2 {

        public SplashErrorListener(SplashActivity splashActivity) {
        }

        @Override
        public void a(T.v_2 error) {
        }
}
