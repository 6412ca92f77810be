/*
 * Image view whose image follows the theme preference and that passes only some touch actions to
 * the superclass. The constructor keeps the styled attributes, registers the view on the default
 * shared preferences and runs setup, which joins the base name at attribute index 2 with an
 * underscore and the theme name and resolves that drawable by name. A "theme" key change reruns
 * setup.
 */
package com.zenvelia.ui.view;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.preference.PreferenceManager;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import com.zenvelia.Constants;
import com.zenvelia.R;
import com.zenvelia.helpers.PreferenceHelper;

public class ThemeImageView extends AppCompatImageView implements SharedPreferences.OnSharedPreferenceChangeListener {

    private TypedArray mAttributes;

    public ThemeImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mAttributes = context.getTheme().obtainStyledAttributes(attrs, R.styleable.ThemeCustomStyle, 0, 0);

        PreferenceManager.getDefaultSharedPreferences(context).registerOnSharedPreferenceChangeListener(this);
        setup();
    }

    private void setup() {
        try {
            int theme = PreferenceHelper.getTheme();
            String themeName = Constants.THEME_NAMES[theme];

            // Example: base "icon" with theme name "x" gives "icon_x"; a missing drawable throws,
            // and the catch only logs it.
            String srcName = mAttributes.getString(2);
            srcName = srcName + "_" + themeName;

            this.setImageDrawable(ContextCompat.getDrawable(this.getContext(), this.getContext().getResources().getIdentifier(srcName, "drawable", this.getContext().getPackageName())));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only button press, down and up reach the superclass; every other action, such as move or
        // cancel, is reported as handled without being processed.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_BUTTON_PRESS:
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_UP:
                return super.onTouchEvent(event);
            default:
                return true;
        }
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String s) {
        if (s.contentEquals("theme"))
            setup();
    }
}
