/*
 * Text view that sets its text color once, at construction, from the color resource id
 * ThemeHelper.getThemeColor returns; it does not follow later theme changes, and a failed lookup
 * is only logged.
 */
package com.zenvelia.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.zenvelia.helpers.ThemeHelper;

public class ThemeColorTextView extends AppCompatTextView {

    public ThemeColorTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

        try {
            int themeColor = ThemeHelper.getThemeColor();
            this.setTextColor(ContextCompat.getColor(context, themeColor));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
