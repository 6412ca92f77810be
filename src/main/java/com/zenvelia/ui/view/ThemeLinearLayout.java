/*
 * Linear layout whose background follows the theme preference. The constructor keeps the styled
 * attributes, registers on the default shared preferences and runs setup. When attribute index 1
 * holds a base name, setup joins it with an underscore and the theme name and sets that drawable;
 * when it is absent, setup fills the background with ThemeHelper's theme color instead. A "theme"
 * key change reruns setup.
 */
package com.zenvelia.ui.view;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.preference.PreferenceManager;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.zenvelia.Constants;
import com.zenvelia.R;
import com.zenvelia.helpers.PreferenceHelper;
import com.zenvelia.helpers.ThemeHelper;

public class ThemeLinearLayout extends LinearLayout implements SharedPreferences.OnSharedPreferenceChangeListener {

    /**
     * Kept so each theme change can reread whether a base background name was given.
     */
    private TypedArray mAttributes;

    public ThemeLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        mAttributes = context.getTheme().obtainStyledAttributes(attrs, R.styleable.ThemeCustomStyle, 0, 0);

        PreferenceManager.getDefaultSharedPreferences(context).registerOnSharedPreferenceChangeListener(this);
        setup();
    }

    private void setup() {
        try {
            String backgroundName = mAttributes.getString(1);

            // A missing attribute selects the plain color path, so layouts without a background
            // name still follow the theme.
            if (backgroundName != null) {
                int theme = PreferenceHelper.getTheme();
                String themeName = Constants.THEME_NAMES[theme];

                backgroundName = backgroundName + "_" + themeName;
                // A name with no matching drawable makes getDrawable throw; the catch only logs it
                // and keeps the old background.
                this.setBackground(ContextCompat.getDrawable(this.getContext(), this.getContext().getResources().getIdentifier(backgroundName, "drawable", this.getContext().getPackageName())));
            } else {
                this.setBackgroundColor(ContextCompat.getColor(this.getContext(), ThemeHelper.getThemeColor()));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String s) {
        if (s.contentEquals("theme"))
            setup();
    }

}
