/*
 * When the splash animation ends, creates a Handler, keeps it on the activity, and posts the
 * activity's navigateRunnable after delayMillis. Start and repeat events do nothing.
 */
package app.ui.listeners;

import android.os.Handler;
import android.view.animation.Animation;

import com.melbevan.matchme.ui.activity.SplashActivity;

public final class SplashAnimationListener implements Animation.AnimationListener {

    public final SplashActivity activity;

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // new Handler() binds to the Looper of the thread running this callback, so
        // navigateRunnable later runs on that same thread.
        this.activity.handler = new Handler();
        Handler handler = this.activity.handler;
        Runnable navigateRunnable = this.activity.navigateRunnable;

        handler.postDelayed(navigateRunnable, this.activity.delayMillis);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    public SplashAnimationListener(SplashActivity activity) {
        this.activity = activity;
    }
}
