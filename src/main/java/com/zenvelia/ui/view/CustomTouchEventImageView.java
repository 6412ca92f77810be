/*
 * Image view that lets only press and release reach the default touch handling, so clicks still
 * fire.
 */
package com.zenvelia.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

public class CustomTouchEventImageView extends AppCompatImageView {

    public CustomTouchEventImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();

        switch (action) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_UP:
                return super.onTouchEvent(event);
        }

        // Moves and every other action are reported as consumed, with no default handling.
        return true;
    }

}
