/*
 * Button whose background drawable follows the theme preference. The constructor keeps the view's
 * styled attributes, registers the view as a listener on the default shared preferences and runs
 * setup. setup takes the base name at attribute index 1, appends an underscore and the current
 * theme's name, and looks that name up among the package's drawable resources.
 */
package com.zenvelia.ui.view;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.preference.PreferenceManager;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.ContextCompat;

import com.zenvelia.Constants;
import com.zenvelia.R;
import com.zenvelia.helpers.PreferenceHelper;

public class ThemeButton extends AppCompatButton implements SharedPreferences.OnSharedPreferenceChangeListener {
    
    /**
     * Kept for the view's lifetime so setup can reread the base background name on each theme
     * change.
     */
    private TypedArray mAttributes;

    public ThemeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        mAttributes = context.getTheme().obtainStyledAttributes(attrs, R.styleable.ThemeCustomStyle, 0, 0);

        PreferenceManager.getDefaultSharedPreferences(context).registerOnSharedPreferenceChangeListener(this);
        setup();
    }

    private void setup() {
        try {
            int theme = PreferenceHelper.getTheme();
            // Example: base name "btn" and theme name "x" resolve the drawable "btn_x"; a name
            // with no matching drawable throws, and the catch only logs it.
            String themeName = Constants.THEME_NAMES[theme];

            String backgroundName = mAttributes.getString(1);
            backgroundName = backgroundName + "_" + themeName;

            this.setBackground(ContextCompat.getDrawable(this.getContext(), this.getContext().getResources().getIdentifier(backgroundName, "drawable", this.getContext().getPackageName())));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String s) {
        // Only the "theme" key triggers a reload; other preference edits leave the background as
        // it is.
        if (s.contentEquals("theme"))
            setup();
    }
}
