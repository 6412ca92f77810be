/*
 * Counts a rating up from zero to a target in quarter steps on a Handler, and reports each
 * intermediate value to a delegate so a view can animate the number. startAnimation resets the
 * count and schedules the first tick after the delay. Each tick then reschedules itself every step
 * milliseconds until it reaches the target.
 */
package com.zenvelia.ui.utils;

import android.os.Handler;

public class RatingAnimationHandler {

    public double mFinalRating;
    public double mCurrentRating = 0;

    private long mDelay = 200;
    private long mStep = 30;

    private Runnable updateRating = new Runnable() {
        public void run() {
            // A target at or below zero ends on the first tick without calling the delegate.
            if (mCurrentRating >= mFinalRating) {
                stopAnimation();
                return;
            }

            // Clamps the last step: for a target of 1.1 the values are 0.25, 0.5, 0.75, 1.0, then
            // 1.1.
            if (mCurrentRating + 0.25 > mFinalRating) {
                mCurrentRating = mFinalRating;
            } else {
                mCurrentRating += 0.25;
            }

            if (mDelegate != null) {
                mDelegate.onUpdateValue(mCurrentRating);
            }

            mHandler.postDelayed(this, mStep);
        }
    };

    private RatingAnimationDelegate mDelegate;

    private Handler mHandler = new Handler();

    public RatingAnimationHandler(long delay, long step, RatingAnimationDelegate delegate) {
        this.mDelay = delay;
        this.mStep = step;
        mDelegate = delegate;
    }

    public void startAnimation(double finalRating) {
        stopAnimation();
        mFinalRating = finalRating;
        mCurrentRating = 0;
        if (mHandler != null) {
            mHandler.postDelayed(updateRating, mDelay);
        }
    }

    public void stopAnimation() {
        if (mHandler != null) {
            mHandler.removeCallbacks(updateRating);
        }
    }

    public RatingAnimationDelegate getDelegate() {
        return mDelegate;
    }

    public void setDelegate(RatingAnimationDelegate delegate) {
        this.mDelegate = delegate;
    }

    public interface RatingAnimationDelegate {

        void onUpdateValue(double rating);

    }

}
