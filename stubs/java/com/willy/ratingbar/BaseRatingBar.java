// Stand-in for SimpleRatingBar (com.github.ome450901:SimpleRatingBar): a row of stars drawn from an empty and a filled
// drawable; touching it sets the rating in steps of stepSize and tells the listener.
package com.willy.ratingbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class BaseRatingBar extends View {

    public interface OnRatingChangeListener {
        void onRatingChange(BaseRatingBar ratingBar, float rating);
    }

    private int mNumStars = 5;
    private float mRating;
    private float mStepSize = 1;
    private int mStarPadding;
    private Drawable mEmptyDrawable;
    private Drawable mFilledDrawable;
    private boolean mClearRatingEnabled = true;
    private boolean mScrollable = true;
    private float mRatingAtDown;
    private OnRatingChangeListener mOnRatingChangeListener;

    public BaseRatingBar(Context context) {
        this(context, null);
    }

    public BaseRatingBar(Context context, AttributeSet attrs) {
        // Only android:clickable is read from the layout below; the library also reads its own
        // srb_ attributes, such as srb_numStars, srb_rating and srb_drawableFilled.
        super(context, attrs);
        // Touchable unless the layout says android:clickable="false".
        setClickable(attrs == null || attrs.getAttributeBooleanValue("http://schemas.android.com/apk/res/android", "clickable", true));
    }

    public float getRating() {
        return mRating;
    }

    public void setRating(float rating) {
        mRating = Math.max(0, Math.min(rating, mNumStars));
        invalidate();
    }

    public void setNumStars(int numStars) {
        mNumStars = numStars;
        requestLayout();
    }

    public void setStepSize(float stepSize) {
        mStepSize = stepSize;
    }

    public void setStarPadding(int starPadding) {
        mStarPadding = starPadding;
        requestLayout();
    }

    public void setEmptyDrawableRes(int res) {
        mEmptyDrawable = getContext().getDrawable(res);
        requestLayout();
    }

    public void setFilledDrawableRes(int res) {
        mFilledDrawable = getContext().getDrawable(res);
        invalidate();
    }

    /**
     * When enabled, tapping the star that ends the current rating clears it to 0.
     */
    public void setClearRatingEnabled(boolean clearRatingEnabled) {
        mClearRatingEnabled = clearRatingEnabled;
    }

    /**
     * When enabled, dragging across the stars changes the rating; otherwise only a tap does.
     */
    public void setScrollable(boolean scrollable) {
        mScrollable = scrollable;
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        mOnRatingChangeListener = listener;
    }

    private int starWidth() {
        return (mEmptyDrawable != null ? mEmptyDrawable.getIntrinsicWidth() : 0) + 2 * mStarPadding;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = mEmptyDrawable != null ? mEmptyDrawable.getIntrinsicHeight() : 0;
        setMeasuredDimension(resolveSize(starWidth() * mNumStars + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height + 2 * mStarPadding + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mEmptyDrawable == null) {
            return;
        }
        int width = mEmptyDrawable.getIntrinsicWidth();
        int height = mEmptyDrawable.getIntrinsicHeight();
        for (int i = 0; i < mNumStars; i++) {
            int left = getPaddingLeft() + i * starWidth() + mStarPadding;
            int top = getPaddingTop() + mStarPadding;
            mEmptyDrawable.setBounds(left, top, left + width, top + height);
            mEmptyDrawable.draw(canvas);
            float filled = Math.max(0, Math.min(1, mRating - i));
            if (mFilledDrawable != null && filled > 0) {
                canvas.save();
                canvas.clipRect(left, top, left + width * filled, top + height);
                mFilledDrawable.setBounds(left, top, left + width, top + height);
                mFilledDrawable.draw(canvas);
                canvas.restore();
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isClickable() || starWidth() == 0) {
            return false;
        }
        float position = (event.getX() - getPaddingLeft()) / starWidth();
        float rating = Math.max(mStepSize, (float) Math.ceil(position / mStepSize) * mStepSize);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mRatingAtDown = mRating;
                break;
            case MotionEvent.ACTION_MOVE:
                if (mScrollable) {
                    changeRating(rating);
                }
                break;
            case MotionEvent.ACTION_UP:
                changeRating(mClearRatingEnabled && rating == mRatingAtDown ? 0 : rating);
                performClick();
                break;
        }
        return true;
    }

    private void changeRating(float rating) {
        float old = mRating;
        setRating(rating);
        if (mRating != old && mOnRatingChangeListener != null) {
            mOnRatingChangeListener.onRatingChange(this, mRating);
        }
    }
}
