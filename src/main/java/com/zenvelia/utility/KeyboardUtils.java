/*
 * The static entry point creates an instance that registers itself on the activity's content view
 * tree observer. On each layout it measures how many pixels of the root view's height fall outside
 * the visible frame, converts that to dp, and treats more than 200 dp as an open keyboard. The
 * listener is told only when that judgement changes.
 */
package com.zenvelia.utility;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Tells a listener when the soft keyboard opens or closes, judged from how much of the
 * activity's root view the visible frame leaves out.
 */
public class KeyboardUtils implements ViewTreeObserver.OnGlobalLayoutListener {

    public interface SoftKeyboardToggleListener {
        void onToggleSoftKeyboard(boolean isVisible);
    }

    // A hidden area taller than this is taken to be the keyboard rather than system bars.
    private static final int KEYBOARD_MIN_HEIGHT_DP = 200;

    private final View mRootView;
    private final SoftKeyboardToggleListener mListener;
    /**
     * Boxed so that null means no layout has been seen yet, which forces the first report.
     */
    private Boolean mVisible;

    private KeyboardUtils(Activity activity, SoftKeyboardToggleListener listener) {
        mListener = listener;
        mRootView = activity.findViewById(android.R.id.content);
        mRootView.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    public static void addKeyboardToggleListener(Activity activity, SoftKeyboardToggleListener listener) {
        // The instance is not returned; the tree observer's reference to it is what keeps it
        // receiving layouts.
        new KeyboardUtils(activity, listener);
    }

    /**
     * Calls the listener only when the state changes, and once for the first layout.
     */
    @Override
    public void onGlobalLayout() {
        Rect rect = new Rect();
        mRootView.getWindowVisibleDisplayFrame(rect);
        int hiddenHeight = mRootView.getRootView().getHeight() - rect.height();
        // The int is divided by a float density, giving dp. For example, at density 2.75 a hidden
        // 880 px is 320 dp, which counts as visible; 66 px is 24 dp, which does not.
        boolean visible = hiddenHeight / mRootView.getResources().getDisplayMetrics().density > KEYBOARD_MIN_HEIGHT_DP;
        if (mVisible == null || visible != mVisible) {
            mVisible = visible;
            mListener.onToggleSoftKeyboard(visible);
        }
    }
}
