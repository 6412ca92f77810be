/*
 * Edit text that tints its background by state: dark text color while focused, error color when
 * unfocused with an error flagged, warm grey otherwise. The constructor applies the initial grey
 * tint and installs a focus listener only when attribute index 0 is absent. That listener posts to
 * the main looper, calls changeState, which posts again before tinting, and then forwards the
 * focus flag to the optional IOnFocusChange callback. setError and hideError set or clear hasError
 * and re-tint for the current focus.
 */
package com.zenvelia.ui.view;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.appcompat.widget.AppCompatEditText;

import com.zenvelia.R;
import com.zenvelia.interfaces.IOnFocusChange;

/**
 * Edit text whose underline tint follows focus and error state, with a focus callback
 */

public class ThemeEditText extends AppCompatEditText {
    private IOnFocusChange onFocusChange;
    private boolean hasError;

    public ThemeEditText(Context context, AttributeSet attrs) {
        super(context, attrs);

        // If the attribute at index 0 is set, focus changes neither re-tint the view nor reach the
        // callback.
        if (!context.getTheme().obtainStyledAttributes(attrs, R.styleable.ThemeCustomStyle, 0, 0).hasValue(0)) {
            Drawable background = this.getBackground();
            
            if( background != null )
                background.setColorFilter(getResources().getColor(R.color.colorWarmGrey, null), PorterDuff.Mode.SRC_ATOP);

            this.setOnFocusChangeListener(new OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, final boolean hasFocus) {
                    // Because changeState posts once more, the tint lands on a later main-thread
                    // pass than the callback below.
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            changeState(hasFocus);
                            
                            if (onFocusChange != null)
                                onFocusChange.onFocusChange(hasFocus);
                        }
                    });
                }
            });
        }

        // Applied to every instance, so the keyboard's action key moves focus on to the next
        // field.
        this.setImeOptions(EditorInfo.IME_ACTION_NEXT);
    }

    /**
     * @param onFocusChange focus callback
     */
    public void setOnFocusChange(IOnFocusChange onFocusChange) {
        this.onFocusChange = onFocusChange;
    }

    /**
     * Always posts to the main looper, so the color is applied later; the null check covers a
     * background removed in the meantime.
     */
    private void changeState(boolean hasFocus) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (this.getBackground() == null)
                return;
            if (hasFocus) {
                // getBackground() can be null here, so it is checked before tinting.
                this.getBackground().setColorFilter(getResources().getColor(R.color.colorDarkText), PorterDuff.Mode.SRC_ATOP);
            } else {
                // The error color shows only while unfocused; focus takes precedence over the
                // error flag.
                if (hasError)
                    this.getBackground().setColorFilter(getResources().getColor(R.color.colorTextError), PorterDuff.Mode.SRC_ATOP);
                else
                    this.getBackground().setColorFilter(getResources().getColor(R.color.colorWarmGrey), PorterDuff.Mode.SRC_ATOP);
            }
        });
    }

    /**
     * set error state
     */
    public void setError() {
        hasError = true;
        
        // Example: setError while focused keeps the dark tint, and the error color appears when
        // focus leaves and the focus listener, if installed, calls changeState(false).
        changeState(this.hasFocus());
    }

    /**
     * hide error state
     */
    public void hideError() {
        hasError = false;
        changeState(this.hasFocus());
    }
}
