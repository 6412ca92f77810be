/*
 * Check box whose button drawable follows the theme preference. The constructor keeps the styled
 * attributes, registers the view on the default shared preferences and runs setup. setup joins the
 * base name at attribute index 2 with an underscore and the current theme name, resolves that
 * drawable by name and installs it as the button; a "theme" key change reruns it.
 */
package com.zenvelia.ui.view;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.preference.PreferenceManager;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.content.ContextCompat;

import com.zenvelia.Constants;
import com.zenvelia.R;
import com.zenvelia.helpers.PreferenceHelper;

public class ThemeCheckBox extends AppCompatCheckBox implements SharedPreferences.OnSharedPreferenceChangeListener {
    /**
     * Kept so each theme change can rebuild the drawable name from the same base.
     */
    TypedArray mAttributes;

    public ThemeCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        mAttributes = context.getTheme().obtainStyledAttributes(attrs, R.styleable.ThemeCustomStyle, 0, 0);

        PreferenceManager.getDefaultSharedPreferences(context).registerOnSharedPreferenceChangeListener(this);
        setup();
    }

    private void setup() {
        try {
            int theme = PreferenceHelper.getTheme();
            String themeName = Constants.THEME_NAMES[theme];

            String drawableName = mAttributes.getString(2);
            drawableName = drawableName + "_" + themeName;

            Drawable d = ContextCompat.getDrawable(this.getContext(), this.getContext().getResources().getIdentifier(drawableName, "drawable", this.getContext().getPackageName()));
            // Bounds are 20 by 20 raw pixels, not scaled by screen density.
            d.setBounds(0, 0, 20, 20);

            setButtonDrawable(d);
        } catch (Exception e) {
            // A missing drawable makes getDrawable throw, so the catch leaves the previous button
            // drawable in place.
            e.printStackTrace();
        }
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String s) {
        if (s.contentEquals("theme"))
            setup();
    }
}
