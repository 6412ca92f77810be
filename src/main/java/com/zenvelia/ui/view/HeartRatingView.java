/*
 * Five-icon rating view that uses the advice layout and drawables but reports clicks to its own
 * IRatingDelegate instead of the popup delegate. Clicking icon n sets the rate to n and calls
 * handleRatingChange(n). It also registers for preference changes so a theme switch redraws the
 * icons.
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
import com.zenvelia.interfaces.IRatingDelegate;

public class HeartRatingView extends RatingView {

    /**
     * Set after construction, so the click listeners read it only at click time.
     */
    private IRatingDelegate mDelegate;

    public HeartRatingView(Context context, AttributeSet attrs) {
        super(context, attrs);

        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        preferences.registerOnSharedPreferenceChangeListener(this);
    }

    public void setIRatingDelegate(IRatingDelegate delegate) {
        mDelegate = delegate;
    }

    @Override
    protected Drawable getRatingStrokeDrawable() {
        // The empty icon is looked up by plain name without a theme variant; the full and half
        // icons go through the base getResource.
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
                // Clicks are ignored until setIRatingDelegate supplies a delegate.
                if (mDelegate != null) {
                    HeartRatingView.this.setRate(rating);
                    mDelegate.handleRatingChange(rating);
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
