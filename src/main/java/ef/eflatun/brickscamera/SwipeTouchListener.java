/*
 * Feeds every touch on the view to a GestureDetector and turns a fling that moves more sideways
 * than vertically into a call on the subclass. A right-to-left fling calls onNext and a
 * left-to-right fling calls onPrevious.
 */
package ef.eflatun.brickscamera;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * Touch listener that turns horizontal swipes into onNext (right to left) and onPrevious (left
 * to right)
 */
public abstract class SwipeTouchListener implements View.OnTouchListener {

    private final GestureDetector gestureDetector;

    public SwipeTouchListener(Context context) {
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Claiming the down event makes onTouch return true for it, so the view keeps
                // getting the rest of the gesture and a fling can be reported.
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // A right-to-left fling gives a negative dx. For example, going from x=300 to x=50
                // gives -250 and calls onNext.
                float dx = e2.getX() - e1.getX();
                // A vertical swipe is neither
                if (Math.abs(dx) <= Math.abs(e2.getY() - e1.getY())) {
                    return false;
                }
                // dx cannot be zero here, because a zero dx never exceeds the vertical distance in
                // the check above.
                if (dx < 0) {
                    onNext();
                } else {
                    onPrevious();
                }
                return true;
            }
        });
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returns the detector's answer, which is true from the first down event because onDown
        // claims it.
        return gestureDetector.onTouchEvent(event);
    }

    public abstract void onNext();

    public abstract void onPrevious();
}
