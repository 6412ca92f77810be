/*
 * Five-icon rating view for advice quality: the base class draws the icons from the rating_advice
 * drawables. A click on icon n sets the rate to n and passes it to the popup delegate. The view
 * registers itself for preference changes so a theme switch redraws the icons.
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

public class AdviceRatingView extends RatingView {

    public AdviceRatingView(Context context, AttributeSet attrs) {
        super(context, attrs);

        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        preferences.registerOnSharedPreferenceChangeListener(this);
    }

    @Override
    protected Drawable getRatingStrokeDrawable() {
        // The empty-icon drawable is looked up by plain name without a theme variant, unlike the
        // full and half icons, which resolve through the base getResource.
        return ContextCompat.getDrawable(
                this.getContext(),
                this.getResources()
                        .getIdentifier(getDrawableBaseName() + "_stroke", "drawable", this.getContext().getPackageName())
        );
    }

    @Override
    protected void setupClickListeners() {
        for (int i = 0; i < 5; ++i) {
            String postFix = "rating_" + (i + 1);
            int rating = i + 1;
            ImageView imageView = findViewById(this.getResources()
                    .getIdentifier(postFix, "id", this.getContext().getPackageName()));

            imageView.setOnClickListener(v -> {
                // Without a popup delegate a click changes nothing, not even the drawn rate.
                if (mRatingPopupDelegate != null) {
                    AdviceRatingView.this.setRate(rating);
                    mRatingPopupDelegate.setAdviceQualityRating(rating);
                }
            });
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.view_advice_rating;
    }

    @Override
    protected String getDrawableBaseName() {
        return "rating_advice";
    }
}
