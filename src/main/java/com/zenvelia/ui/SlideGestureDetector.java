/*
 * Base touch listener that reports horizontal drag direction through onSlideLeft and onSlideRight,
 * called on every scroll step with the finger's current position; subclasses supply onTouch and
 * forward events to gestureDetector.
 */
package com.zenvelia.ui;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import java.util.Timer;

public abstract class SlideGestureDetector implements View.OnTouchListener {

    protected final GestureDetector gestureDetector;
    private MotionEvent startScrollEvent;
    private Timer lastScrollTimer;

    public SlideGestureDetector(Context ctx) {
        gestureDetector = new GestureDetector(ctx, new GestureListener());
    }

    public abstract void onSlideLeft(float x,float y );

    public abstract void onSlideRight(float x,float y);


    private final class GestureListener extends GestureDetector.SimpleOnGestureListener {

        private static final int SWIPE_THRESHOLD = 100;
        private static final int SWIPE_VELOCITY_THRESHOLD = 100;

        @Override
        public boolean onDown(MotionEvent e) {
            // Returning true on down lets the detector keep delivering scroll events for this
            // gesture.
            return true;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            boolean result = false;
            try {
                // Both branches apply the same rule, so direction comes only from distanceX, the
                // previous minus current x of this step, not from the offset since the gesture
                // began: a step from x 300 to 290 gives distanceX 10 and calls onSlideLeft(290,
                // y); zero counts as left.
                if (e2.getX() < e1.getX()) {
                    if (distanceX >= 0) {
                        onSlideLeft(e2.getX(), e2.getY());
                    } else {
                        onSlideRight(e2.getX(), e2.getY());
                    }
                } else if (e2.getX() >= e1.getX()) {
                    if (distanceX >= 0) {
                        onSlideLeft(e2.getX(), e2.getY());
                    } else {
                        onSlideRight(e2.getX(), e2.getY());
                    }
                }

                result = true;
            } catch (Exception exception) {
                exception.printStackTrace();
            }
            return result;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            boolean result = false;

            try {
                float diffY = e2.getY() - e1.getY();
                float diffX = e2.getX() - e1.getX();

                // Flings are reported as handled without any slide callback.
                result = true;
            } catch (Exception exception) {
                exception.printStackTrace();
            }
            return result;
        }
    }
}
