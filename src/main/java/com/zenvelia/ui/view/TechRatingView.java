/*
 * Five-icon rating view for technical preparation: the full, half and empty icons all come from
 * the theme variant of the rating_tech drawables. Clicking icon n sets the rate to n and passes it
 * to the popup delegate's setTechnicalPreparationRating. The view registers for preference changes
 * so a theme switch redraws the icons with the new variants.
 */
package com.zenvelia.ui.view;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.preference.PreferenceManager;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.zenvelia.R;
import com.zenvelia.helpers.ThemeHelper;

public class TechRatingView extends RatingView {

    public TechRatingView(Context context, AttributeSet attrs) {
        super(context, attrs);

        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        preferences.registerOnSharedPreferenceChangeListener(this);
    }

    @Override
    protected Drawable getRatingStrokeDrawable() {
        // Unlike in the advice views, the empty icon is themed too, so every icon state follows
        // the theme.
        return ContextCompat.getDrawable(
                this.getContext(),
                this.getResources()
                        .getIdentifier(ThemeHelper.getThemeResource(getDrawableBaseName() + "_stroke"), "drawable", this.getContext().getPackageName())
        );
    }

    @Override
    protected int getResource(String name) {
        // Replaces the base advice-theme lookup with ThemeHelper.getThemeResource for the full and
        // half icons.
        return this.getResources()
                .getIdentifier(ThemeHelper.getThemeResource(getDrawableBaseName() + name), "drawable", this.getContext().getPackageName());
    }

    @Override
    protected void setupClickListeners() {
        for (int i = 0; i < 5; ++i) {
            String postFix = "rating_" + (i + 1);
            int rating = i + 1;
            ImageView imageView = findViewById(this.getResources()
                    .getIdentifier(postFix, "id", this.getContext().getPackageName()));

            imageView.setOnClickListener(v -> {
                // Without a popup delegate a click changes neither the drawn rate nor any stored
                // value.
                if (mRatingPopupDelegate != null) {
                    TechRatingView.this.setRate(rating);
                    mRatingPopupDelegate.setTechnicalPreparationRating(rating);
                }
            });
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.view_tech_rating;
    }

    @Override
    protected String getDrawableBaseName() {
        return "rating_tech";
    }
}
