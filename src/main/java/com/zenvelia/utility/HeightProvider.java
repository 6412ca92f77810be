/*
 * Shows a zero-width, full-height popup in adjust-resize mode over the activity, so an open
 * keyboard shrinks the popup's visible frame. Every global layout of the popup's content view
 * compares the bottom of that frame with the largest bottom seen so far and passes the difference
 * to the listener. init must be called for any layout to happen, and setHeightListener can be
 * called at any time since the listener is read on each layout.
 */
package com.zenvelia.utility;

import android.app.Activity;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * Measures the soft keyboard height with an invisible full-height popup that is resized by the
 * keyboard. The listener gets the height in pixels, 0 when the keyboard is hidden.
 */
public class HeightProvider extends PopupWindow implements ViewTreeObserver.OnGlobalLayoutListener {

    public interface HeightListener {
        void onHeightChanged(int height);
    }

    private final Activity mActivity;
    private final View mRootView;
    private HeightListener mListener;
    /**
     * Starts at 0 and only ever grows, so it holds the tallest frame bottom seen.
     */
    private int mHeightMax;

    public HeightProvider(Activity activity) {
        super(activity);
        mActivity = activity;

        mRootView = new View(activity);
        setContentView(mRootView);
        mRootView.getViewTreeObserver().addOnGlobalLayoutListener(this);

        // A transparent background keeps the popup invisible.
        setBackgroundDrawable(new ColorDrawable(0));
        // Zero width keeps the popup off the activity's content, while full height lets its frame
        // follow the window.
        setWidth(0);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // INPUT_METHOD_NEEDED makes the popup's window work with the input method, so the keyboard
        // resizes it.
        setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
    }

    /**
     * Shows the popup once the activity's window is attached.
     */
    public HeightProvider init() {
        if (!isShowing()) {
            final View view = mActivity.getWindow().getDecorView();
            // showAtLocation needs the decor view attached to a window, so it is posted to run
            // after the pending main-thread work.
            view.post(() -> showAtLocation(view, Gravity.NO_GRAVITY, 0, 0));
        }
        return this;
    }

    public HeightProvider setHeightListener(HeightListener listener) {
        mListener = listener;
        return this;
    }

    @Override
    public void onGlobalLayout() {
        Rect rect = new Rect();
        mRootView.getWindowVisibleDisplayFrame(rect);
        // The tallest frame seen is taken as the height without keyboard.
        if (rect.bottom > mHeightMax) {
            mHeightMax = rect.bottom;
        }
        // For example, a maximum bottom of 1920 and a current bottom of 1100 give 820 while the
        // keyboard is open, and 0 once it closes.
        int keyboardHeight = mHeightMax - rect.bottom;
        if (mListener != null) {
            mListener.onHeightChanged(keyboardHeight);
        }
    }
}
