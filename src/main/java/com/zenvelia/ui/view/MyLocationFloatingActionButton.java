/*
 * Image button whose icon comes from the current theme's localization drawable. It listens to the
 * default preferences and reloads the icon whenever the theme key changes.
 */
package com.zenvelia.ui.view;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.preference.PreferenceManager;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageButton;

import com.zenvelia.helpers.ThemeHelper;

public class MyLocationFloatingActionButton extends AppCompatImageButton implements SharedPreferences.OnSharedPreferenceChangeListener {

    public MyLocationFloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);

        // The icon is set at construction so the button shows the current theme before any
        // preference changes.
        Drawable drawable = ThemeHelper.getThemeResource(context, "localization");
        setImageDrawable(drawable);

        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
        settings.registerOnSharedPreferenceChangeListener(this);
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // Other keys are ignored, so only a theme change swaps the image.
        if (key.contentEquals("theme")) {
            setImageDrawable(ThemeHelper.getThemeResource(getContext(), "localization"));
        }
    }
}
