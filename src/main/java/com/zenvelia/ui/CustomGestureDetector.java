/*
 * Base touch listener that turns a downward fling into an onSwipeDown callback; concrete
 * subclasses supply onTouch and forward events to gestureDetector.
 */
package com.zenvelia.ui;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * Used for easier gesture detection
 */
public abstract class CustomGestureDetector implements View.OnTouchListener {

    protected final GestureDetector gestureDetector;

    public CustomGestureDetector(Context ctx) {
        gestureDetector = new GestureDetector(ctx, new GestureListener());
    }

    public abstract void onSwipeDown();

    public final class GestureListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onDown(MotionEvent e) {
            // Claiming the down event keeps the detector tracking the gesture so onFling can fire.
            return true;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            boolean result = false;

            try {
                float diffY = e2.getY() - e1.getY();
                float diffX = e2.getX() - e1.getX();

                // Vertical movement must exceed horizontal, and y must grow, since screen y
                // increases downward: moving from (100,200) to (110,500) gives diffY 300, a swipe
                // down.
                if (Math.abs(diffY) > Math.abs(diffX)) {
                    if (diffY > 0) {
                        onSwipeDown();
                    }
                }

                result = true;
            } catch (Exception exception) {
                exception.printStackTrace();
            }
            return result;
        }
    }
}
