/*
 * A pinch is fed through ScaleGestureDetector, whose listener multiplies a running scale by each
 * step's factor and applies it to the view's own scaleX and scaleY, so the whole view grows from
 * its default centre pivot rather than through an image matrix.
 */
package com.zenvelia.fullscreenimageview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Image view for the full-screen gallery that zooms with a pinch, between 1x and 4x around its
 * centre.
 */
public class TouchImageView extends AppCompatImageView {

    private final ScaleGestureDetector mScaleDetector;
    private float mScale = 1f;

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // The running scale is clamped to 1..4: at 3.5 a factor of 1.5 gives 5.25, stored
                // as 4; at 1 a factor of 0.8 gives 0.8, stored as 1.
                mScale = Math.max(1f, Math.min(mScale * detector.getScaleFactor(), 4f));
                setScaleX(mScale);
                setScaleY(mScale);
                return true;
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every event is consumed by returning true, so the view keeps receiving the rest of the
        // gesture; the superclass touch handling is never called.
        mScaleDetector.onTouchEvent(event);
        return true;
    }
}
