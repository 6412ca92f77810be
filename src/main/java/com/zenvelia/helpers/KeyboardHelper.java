/*
 * Resizes a content view inside a ConstraintLayout when the soft keyboard shows or hides, and asks
 * a delegate to scroll to the end each time. On the first global layout pass it records the
 * content height and the header height above it. On later passes it compares the window's visible
 * frame with the root view height. It then shrinks the content to fit above the keyboard or
 * restores the recorded height.
 */
package com.zenvelia.helpers;

import android.graphics.Rect;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zenvelia.R;
import com.zenvelia.interfaces.IMessageEventDelegate;

public class KeyboardHelper {

    //** UTILITY
    private boolean first = true;
    private int mHeight;
    private int mHeightKeyboard;
    private int mHeightHeader;
    private int usableHeightPrevious;

    //** VIEW
    private ConstraintLayout.LayoutParams frameLayoutParams;
    private View mChildOfContent;

    //** DELEGATE
    private IMessageEventDelegate mDelegate;

    /**
     * The caller keeps no reference. The global layout listener registered in the constructor
     * captures the instance and keeps it alive.
     */
    public static void assistActivity(View content, IMessageEventDelegate delegate) {
        new KeyboardHelper(content, delegate);
    }

    private KeyboardHelper(View content, IMessageEventDelegate delegate) {
        mChildOfContent = content;
        mDelegate = delegate;
        mChildOfContent.getViewTreeObserver().addOnGlobalLayoutListener(() -> possiblyResizeChildOfContent());
        // The cast requires the content view's parent to be a ConstraintLayout. Otherwise it
        // throws ClassCastException.
        frameLayoutParams = (ConstraintLayout.LayoutParams) mChildOfContent.getLayoutParams();
    }

    private void possiblyResizeChildOfContent() {

        // Runs once, on the first layout pass, to capture the baseline. The view with id
        // keyboard_event must exist inside the content, or findViewById returns null and getHeight
        // throws.
        if (first) {
            mHeight = mChildOfContent.getHeight();
            View linearLayout = mChildOfContent.findViewById(R.id.keyboard_event);
            mHeightKeyboard = linearLayout.getHeight();
            int mHeightAll = computeUsableHeight();
            // Example: a visible frame of 1900 and content of 1700 give a header height of 200.
            mHeightHeader = mHeightAll - mHeight;
            first = false;
        }

        int usableHeightNow = computeUsableHeight();
        // usableHeightPrevious starts at 0, so the first layout pass always goes through this
        // block.
        if (usableHeightNow != usableHeightPrevious) {
            int usableHeightSansKeyboard = mChildOfContent.getRootView().getHeight();
            int heightDifference = usableHeightSansKeyboard - usableHeightNow;
            // A positive gap between the root view and the visible frame is taken as the keyboard
            // showing. Example: a visible height of 1100 with a header of 200 sets the content
            // height to 900.
            if (heightDifference > 0) {

                // keyboard probably just became visible
                frameLayoutParams.height = usableHeightNow - mHeightHeader;

                mDelegate.scrollToEnd(true);

            } else {

                //keyboard probably just became hidden
                frameLayoutParams.height = mHeight;

                mDelegate.scrollToEnd(true);
            }

            // Changing the layout params alone has no visible effect until a new layout pass is
            // requested.
            mChildOfContent.requestLayout();

            usableHeightPrevious = usableHeightNow;
        }
    }

    private int computeUsableHeight() {
        Rect r = new Rect();

        mChildOfContent.getWindowVisibleDisplayFrame(r);
        return r.bottom - r.top;
    }
}
