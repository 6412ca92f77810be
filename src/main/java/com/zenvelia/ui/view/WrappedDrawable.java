/*
 * Forwards bounds, drawing, alpha and color filter to the wrapped drawable, and every one of these
 * calls does nothing when that drawable is null. The intrinsic size is read back from the current
 * bounds, so it is 0 by 0 until setBounds is first called.
 */
package com.zenvelia.ui.view;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

/**
 * Draws another drawable and reports its own bounds as its intrinsic size, so the bounds set by
 * the caller survive setCompoundDrawablesWithIntrinsicBounds.
 */
public class WrappedDrawable extends Drawable {

    private final Drawable mDrawable;

    public WrappedDrawable(Drawable drawable) {
        mDrawable = drawable;
    }

    @Override
    public void setBounds(int left, int top, int right, int bottom) {
        // super runs first so getBounds already holds the new rectangle that the intrinsic size
        // getters read.
        super.setBounds(left, top, right, bottom);
        if (mDrawable != null) {
            mDrawable.setBounds(left, top, right, bottom);
        }
    }

    @Override
    public int getIntrinsicWidth() {
        // For example, after setBounds(0, 0, 48, 24) this returns 48 and getIntrinsicHeight
        // returns 24.
        return getBounds().width();
    }

    @Override
    public int getIntrinsicHeight() {
        return getBounds().height();
    }

    @Override
    public void draw(Canvas canvas) {
        if (mDrawable != null) {
            mDrawable.draw(canvas);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        if (mDrawable != null) {
            mDrawable.setAlpha(alpha);
        }
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        if (mDrawable != null) {
            mDrawable.setColorFilter(colorFilter);
        }
    }

    @Override
    public int getOpacity() {
        // An empty wrapper reports itself as transparent.
        return mDrawable != null ? mDrawable.getOpacity() : PixelFormat.TRANSPARENT;
    }
}
