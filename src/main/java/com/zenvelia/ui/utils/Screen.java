/*
 * Reads display size and density from a Context to report screen dimensions, convert between dp
 * and px, and find a view's on-screen position. It also classifies the device as phone or larger
 * and the display as portrait or landscape, and combines both to choose how many small or large
 * posters to show. expand animates a view's height between two dp sizes.
 */
package com.zenvelia.ui.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Surface;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public class Screen {

    protected Context context;
    DisplayMetrics displayMetrics;


    public Screen(Context context) {
        this.context = context;
        // The dimension and conversion methods all read this metrics object, fetched once here.
        this.displayMetrics = context.getResources().getDisplayMetrics();
    }

    public int getLocationOnScreenX(View view) {
        int[] location = new int[]{0, 1};
        view.getLocationOnScreen(location);
        return location[0];
    }

    public int getLocationOnScreenY(View view) {
        int[] location = new int[]{0, 1};
        view.getLocationOnScreen(location);
        return location[1];
    }

    public float getHeightDp() {
        return displayMetrics.heightPixels / displayMetrics.density;
    }

    public float getHeightPx() {
        return displayMetrics.heightPixels;
    }

    public float getWidthDp() {
        return displayMetrics.widthPixels / displayMetrics.density;
    }

    public float getWidthPx() {
        return displayMetrics.widthPixels;
    }

    public float px2Dp(int px) {
        return px / displayMetrics.density;
    }

    public int dp2Px(int dp) {
        // applyDimension multiplies by density and the cast truncates: 3 dp at density 1.5 gives
        // 4.5, returned as 4.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float) dp, displayMetrics);
    }


    public void expand(final View view, int fromDp, int toDp) {
        // This is the px difference between the two sizes. At density 2 going from 100 to 200 dp,
        // the base is 200 px and the delta is 200 px, so halfway through the height is 300 px.
        final int TARGET_HEIGHT = Screen.this.dp2Px(toDp - fromDp);
        final int BASE_HEIGHT = Screen.this.dp2Px(fromDp);
        Animation expandAnimation = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                // Frames at time zero are skipped, so the view keeps its current height until the
                // animation advances.
                if (interpolatedTime > 0) {
                    view.getLayoutParams().height = (int) (BASE_HEIGHT + interpolatedTime * TARGET_HEIGHT);
                    view.requestLayout();
                }
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };
        expandAnimation.setDuration(200);
        view.startAnimation(expandAnimation);
    }

    public int getMaxSmallPosterElements() {
        // A phone in portrait gets 3, a larger screen in portrait gets 4, and any landscape screen
        // gets 6.
        if (isPhone() && getScreenOrientation() == Configuration.ORIENTATION_PORTRAIT) {
            return 3;
        } else if (getScreenOrientation() == Configuration.ORIENTATION_PORTRAIT) {
            return 4;
        } else {
            return 6;
        }
    }


    public int getScreenOrientation() {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // The result comes from the display rotation, not the configuration: 90 and 270 degrees
        // count as landscape, 0 and 180 as portrait.
        int rotation = windowManager.getDefaultDisplay().getRotation();

        switch (rotation) {
            case Surface.ROTATION_90:
                return Configuration.ORIENTATION_LANDSCAPE;
            case Surface.ROTATION_180:
                return Configuration.ORIENTATION_PORTRAIT;
            case Surface.ROTATION_270:
                return Configuration.ORIENTATION_LANDSCAPE;
            default:
                return Configuration.ORIENTATION_PORTRAIT;
        }
    }

    public int getMaxLargePosterElements() {
        if (isPhone() && getScreenOrientation() == Configuration.ORIENTATION_PORTRAIT) {
            // Same split as the small-poster count, with 1, 2 and 3.
            return 1;
        } else if (getScreenOrientation() == Configuration.ORIENTATION_PORTRAIT) {
            return 2;
        } else {
            return 3;
        }
    }

    public boolean isPhone() {
        // A phone here is any screen whose masked size bits match neither the large constant nor
        // the value tested for xlarge.
        boolean xlarge = ((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == 4);
        boolean large = ((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE);

        return !(xlarge || large);
    }
}
