/*
 * ViewPager that never handles or intercepts touch events, so user swipes do not change pages.
 * scrollEnabled only governs what canScrollHorizontally reports.
 */
package com.zenvelia.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class ScrollableViewPager extends ViewPager {

    /**
     * Defaults to false, so canScrollHorizontally reports no scrolling until
     * setScrollEnabled(true) is called.
     */
    private boolean scrollEnabled;

    public ScrollableViewPager(Context context) {
        super(context);
    }

    public ScrollableViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean canScrollHorizontally(int direction) {
        return scrollEnabled && super.canScrollHorizontally(direction);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return false;
    }

    public void setScrollEnabled(boolean enabled) {
        this.scrollEnabled = enabled;
    }

}
