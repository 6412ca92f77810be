/*
 * Text view that sets a themed background once, at construction, and does not listen for later
 * theme changes.
 */
package com.zenvelia.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.zenvelia.Constants;
import com.zenvelia.R;
import com.zenvelia.helpers.PreferenceHelper;

/**
 * Custom theme text view. sets the background drawable corresponding to the selected theme
 */

public class ThemeTextView extends AppCompatTextView {

    public ThemeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray attributes = context.getTheme().obtainStyledAttributes(attrs, R.styleable.ThemeCustomStyle, 0, 0);

        try {
            int theme = PreferenceHelper.getTheme();
            String themeName = Constants.THEME_NAMES[theme];

            String backgroundName = attributes.getString(1);
            // When attribute index 1 is missing, concatenation yields "null_" plus the theme name,
            // the lookup finds no drawable, and the exception is only logged, leaving the XML
            // background.
            backgroundName = backgroundName + "_" + themeName;

            this.setBackground(ContextCompat.getDrawable(context, context.getResources().getIdentifier(backgroundName, "drawable", context.getPackageName())));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
