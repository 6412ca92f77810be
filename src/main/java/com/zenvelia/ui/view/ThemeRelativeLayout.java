/*
 * Relative layout whose background follows the theme preference. The constructor keeps the styled
 * attributes, registers on the default shared preferences and runs setup. When attribute index 1
 * holds a base name, setup joins it with an underscore and the theme name and sets that drawable;
 * otherwise it fills the background with ThemeHelper's theme color. A "theme" key change reruns
 * setup.
 */
package com.zenvelia.ui.view;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.preference.PreferenceManager;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import com.zenvelia.Constants;
import com.zenvelia.R;
import com.zenvelia.helpers.PreferenceHelper;
import com.zenvelia.helpers.ThemeHelper;

public class ThemeRelativeLayout extends RelativeLayout implements SharedPreferences.OnSharedPreferenceChangeListener {

    /**
     * Kept so each theme change can reread whether a base background name was given.
     */
    private TypedArray mAttributes;

    public ThemeRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        mAttributes = context.getTheme().obtainStyledAttributes(attrs, R.styleable.ThemeCustomStyle, 0, 0);

        PreferenceManager.getDefaultSharedPreferences(context).registerOnSharedPreferenceChangeListener(this);
        setup();
    }

    private void setup() {
        try {
            String backgroundName = mAttributes.getString(1);

            // Without a base name the color path is used, so the layout still follows the theme.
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
