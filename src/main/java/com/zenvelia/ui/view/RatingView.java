/*
 * Base for five-icon rating widgets: it inflates the subclass layout, which must hold ImageViews
 * with ids rating_1 to rating_5, and draws each icon as full, half or empty from the current rate.
 * Subclasses supply the layout, the drawable base name, the empty-icon drawable and the click
 * handling. setRate stores the value and redraws, and a theme preference change also redraws.
 * Horizontal slides over the icons can raise or lower the rate to the touched icon.
 */
package com.zenvelia.ui.view;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.zenvelia.helpers.ThemeHelper;
import com.zenvelia.interfaces.IRatingPopupDelegate;
import com.zenvelia.ui.SlideGestureDetector;

public abstract class RatingView extends LinearLayout implements SharedPreferences.OnSharedPreferenceChangeListener {

    protected double mRate;

    protected SlideGestureDetector mSlideGestureDetector;
    protected IRatingPopupDelegate mRatingPopupDelegate;

    public RatingView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // getContentView and setupClickListeners are called from this constructor, before subclass
        // constructors run, so overrides must not depend on subclass fields set there.
        View.inflate(context, getContentView(), this);

        mSlideGestureDetector = new SlideGestureDetector(this.getContext()) {
            @Override
            public void onSlideRight(float x, float y) {
                Log.d("SLIDE RIGHT", x + " " + y);

                int starIndex = getStarIndexByPosition(x, y);
                // Sliding right only raises the rate: at rate 2, reaching the third icon (index 2)
                // sets 3, while reaching the first icon leaves it at 2.
                if (starIndex > -1 && starIndex + 1 >= mRate) {
                    RatingView.this.setRate(starIndex + 1);
                }
            }

            @Override
            public void onSlideLeft(float x, float y) {
                Log.d("SLIDE LEFT", x + " " + y);

                int starIndex = getStarIndexByPosition(x, y);
                // Sliding left only lowers the rate: at rate 4, reaching the second icon sets 2.
                if (starIndex > -1 && starIndex + 1 <= mRate) {
                    RatingView.this.setRate(starIndex + 1);
                }
            }

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return gestureDetector.onTouchEvent(event);
            }
        };
        this.setOnTouchListener(mSlideGestureDetector);

        setupClickListeners();
    }

    abstract protected Drawable getRatingStrokeDrawable();

    /**
     * The default lookup goes through the advice theme mapping; TechRatingView swaps in the
     * general theme mapping.
     */
    protected int getResource(String name) {
        return this.getResources()
                .getIdentifier(ThemeHelper.getThemeAdviceResource(getDrawableBaseName() + name), "drawable", this.getContext().getPackageName());
    }

    abstract protected void setupClickListeners();

    abstract protected String getDrawableBaseName();

    private void drawRating() {
        // For example, rate 2.5 gives two full icons, a half third icon and two empty ones; 2.7
        // makes the third icon full, and 2.3 leaves it empty.
        int fullStars = (int) Math.floor(mRate);
        double decimal = mRate - (double) fullStars;

        Log.i("@@@@rate", mRate + " " + fullStars + " " + decimal);

        for (int i = 0; i < 5; ++i) {
            String postFix = "rating_" + (i + 1);
            ImageView imageView = findViewById(this.getResources()
                    .getIdentifier(postFix, "id", this.getContext().getPackageName()));
            Drawable full = ContextCompat.getDrawable(this.getContext(), getResource("_full"));
            Drawable half = ContextCompat.getDrawable(this.getContext(), getResource("_half"));
            Drawable stroke = getRatingStrokeDrawable();
            if (i < fullStars) {
                imageView.setImageDrawable(full);
            } else if (i == fullStars) {
                // A fraction below 0.4 shows empty, 0.4 to 0.6 inclusive shows half, and above 0.6
                // shows full.
                if (decimal >= 0 && decimal < 0.4) {
                    imageView.setImageDrawable(stroke);
                } else if (decimal >= 0.4 && decimal <= 0.6) {
                    imageView.setImageDrawable(half);
                } else {
                    imageView.setImageDrawable(full);
                }
            } else {
                imageView.setImageDrawable(stroke);
            }

            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        }
    }

    public int getStarIndexByPosition(float x, float y) {
        for (int i = 0; i < 5; ++i) {
            String postFix = "rating_" + (i + 1);
            ImageView imageView = this.findViewById(this.getResources()
                    .getIdentifier(postFix, "id", this.getContext().getPackageName()));
            // An x strictly inside an icon's left and right bounds selects that icon. Anything
            // past the fifth icon's right edge counts as the fifth, and positions in gaps or
            // before the first icon give -1.
            if (x > imageView.getLeft() && x < imageView.getRight()) {
                return i;
            } else if (x > imageView.getRight() && i == 4) {
                return i;
            }
        }
        return -1;
    }

    public void setDelegate(IRatingPopupDelegate delegate) {
        this.mRatingPopupDelegate = delegate;
    }

    /**
     * Any double is accepted; values of 5 or more draw all icons full.
     */
    public void setRate(double rate) {
        mRate = rate;
        drawRating();
    }

    public double getRate() {
        return mRate;
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences preferences, String key) {
        if (key.contentEquals("theme")) {
            drawRating();
        }
    }

    protected abstract int getContentView();
}
