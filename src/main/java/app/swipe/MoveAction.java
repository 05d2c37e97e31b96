/*
 * Turns touch events on a view into four directional swipe callbacks. onTouch passes each event to
 * a GestureDetector whose listener classifies flings and calls the matching abstract method.
 * Subclasses implement the four handlers and are set as a view's touch listener.
 */
package app.swipe;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

public abstract class MoveAction implements View.OnTouchListener {
    public final GestureDetector gestureDetector;

    public abstract void onSwipeDown();

    public abstract void onSwipeLeft();

    public abstract void onSwipeRight();

    public abstract void onSwipeUp();

    @Override public boolean onTouch(View v, MotionEvent event) {
        // Returns the detector's result, which is true for every down event because onDown
        // consumes it.
        return this.gestureDetector.onTouchEvent(event);
    }

    public MoveAction(Context ctx) {
        this.gestureDetector = new GestureDetector(ctx, new GestureListener());
    }

    public final class GestureListener extends GestureDetector.SimpleOnGestureListener {

        @Override public boolean onDown(MotionEvent e) {
            // Claiming the down event keeps the rest of the gesture coming; without it, onFling is
            // never reached.
            return true;
        }

        // A fling counts as a swipe along its dominant axis once both distance and speed exceed 100.
        @Override public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            try {
                float diffY = e2.getY() - e1.getY();
                float diffX = e2.getX() - e1.getX();

                // Ties go to the vertical axis. Dragging from (0,0) to (150,40) at horizontal
                // speed 500 is horizontal with positive diffX, so onSwipeRight runs.
                if (Math.abs(diffX) <= Math.abs(diffY)) {
                    if (Math.abs(diffY) > 100 && Math.abs(velocityY) > 100) {
                        if (diffY > 0) {
                            MoveAction.this.onSwipeDown();
                        } else {
                            MoveAction.this.onSwipeUp();
                        }
                        return true;
                    }
                    return false;
                } else if (Math.abs(diffX) > 100 && Math.abs(velocityX) > 100) {
                    if (diffX > 0) {
                        MoveAction.this.onSwipeRight();
                    } else {
                        MoveAction.this.onSwipeLeft();
                    }
                    return true;
                }
                return false;
            } catch (Exception exception) {
                FirebaseCrashlytics.getInstance().recordException(exception);
                exception.printStackTrace();
                return false;
            }
        }
    }
}
