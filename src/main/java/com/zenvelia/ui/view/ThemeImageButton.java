/*
 * Image button whose image follows the theme preference. The constructor keeps the styled
 * attributes, registers the view on the default shared preferences and runs setup. setup joins the
 * base name at attribute index 2 with an underscore and the current theme name, resolves that
 * drawable by name and sets it as the image; a "theme" key change reruns setup.
 */
package com.zenvelia.ui.view;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.preference.PreferenceManager;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.core.content.ContextCompat;

import com.zenvelia.Constants;
import com.zenvelia.R;
import com.zenvelia.helpers.PreferenceHelper;

public class ThemeImageButton extends AppCompatImageButton implements SharedPreferences.OnSharedPreferenceChangeListener {

    /**
     * Kept so each theme change can rebuild the image name from the same base.
     */
    private TypedArray mAttributes;

    public ThemeImageButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        mAttributes = context.getTheme().obtainStyledAttributes(attrs, R.styleable.ThemeCustomStyle, 0, 0);

        PreferenceManager.getDefaultSharedPreferences(context).registerOnSharedPreferenceChangeListener(this);
        setup();
    }

    private void setup() {
        try {
            int theme = PreferenceHelper.getTheme();
            String themeName = Constants.THEME_NAMES[theme];

            String srcName = mAttributes.getString(2);
            srcName = srcName + "_" + themeName;

            // A name with no matching drawable makes getDrawable throw; the catch leaves the old
            // image.
            this.setImageDrawable(ContextCompat.getDrawable(this.getContext(), this.getContext().getResources().getIdentifier(srcName, "drawable", this.getContext().getPackageName())));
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
