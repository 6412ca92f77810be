/*
 * Resolves theme-dependent drawables and colors from the theme index saved by PreferenceHelper. It
 * looks up drawables by name at runtime and shows two kinds of overlay: Balloon tooltips anchored
 * to a view, and HintCase spotlights over the whole window. Names are built as resource,
 * underscore, then a suffix from Constants.THEME_NAMES or Constants.THEME_COLOR_AZZURRO. These
 * names are passed to getIdentifier, which returns 0 when no drawable has that name.
 */
package com.zenvelia.helpers;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.LifecycleOwner;

import com.joanfuentes.hintcase.HintCase;
import com.joanfuentes.hintcase.RectangularShape;
import com.joanfuentes.hintcaseassets.shapeanimators.FadeOutShapeAnimator;
import com.joanfuentes.hintcaseassets.shapeanimators.RevealCircleShapeAnimator;
import com.joanfuentes.hintcaseassets.shapeanimators.RevealRectangularShapeAnimator;
import com.joanfuentes.hintcaseassets.shapes.CircularShape;
import com.zenvelia.Constants;
import com.zenvelia.R;
import com.skydoves.balloon.ArrowConstraints;
import com.skydoves.balloon.ArrowOrientation;
import com.skydoves.balloon.Balloon;
import com.skydoves.balloon.BalloonAnimation;
import com.skydoves.balloon.OnBalloonDismissListener;

public class ThemeHelper {

    public static String getThemeResource(String resource) {
        // Example: the resource "bg" with a stored theme of 1 gives "bg_" + THEME_NAMES[1]. With
        // no theme stored, index 0 is used. An index outside THEME_NAMES throws
        // ArrayIndexOutOfBoundsException.
        return resource + "_" + Constants.THEME_NAMES[PreferenceHelper.getTheme()];
    }

    public static int getThemeResourceId(Context context, String resource) {
        return context.getResources()
                .getIdentifier(ThemeHelper.getThemeResource(resource),
                        "drawable",
                        context.getPackageName());
    }

    /**
     * Advice resources follow the stored theme only for the magenta theme. Every other theme uses
     * the THEME_COLOR_AZZURRO suffix.
     */
    public static String getThemeAdviceResource(String resource) {
        return resource +
                "_" + ((PreferenceHelper.getTheme() == Constants.MAGENTA_THEME) ?
                Constants.THEME_NAMES[PreferenceHelper.getTheme()] :
                Constants.THEME_COLOR_AZZURRO);
    }

    /**
     * Unlike getProductIcon, this has no catch. A missing drawable makes getIdentifier return 0,
     * and getDrawable then throws Resources.NotFoundException.
     */
    public static Drawable getThemeResource(Context context, String resource) {
        return ContextCompat.getDrawable(context, context.getResources()
                .getIdentifier(ThemeHelper.getThemeResource(resource),
                        "drawable",
                        context.getPackageName()));
    }

    public static Drawable getAdviceThemeResource(Context context, String resource) {
        return ContextCompat.getDrawable(context, context.getResources()
                .getIdentifier(ThemeHelper.getThemeAdviceResource(resource),
                        "drawable",
                        context.getPackageName()));
    }

    public static int getThemeColor() {
        // Returns a color resource id, not a resolved color, so callers must still pass it through
        // getColor.
        return (PreferenceHelper.getTheme() == Constants.MAGENTA_THEME) ? R.color.colorMagenta: R.color.colorBlue;
    }

    public static Drawable getProductIcon(Context context, String product) {
        // Example: product "Abc" looks up the drawable "icn_abc". A missing drawable or any other
        // exception produces null.
        String productName = "icn_" + product.toLowerCase();

        try {

            return ContextCompat.getDrawable(context,
                    context.getResources().getIdentifier(productName,
                            "drawable",
                            context.getPackageName()));

        } catch(Exception ex) { }

        return null;
    }

    public static Drawable getBrandLogo(Context context, String brand) {
        // The brand name, lowercased, must match a drawable name exactly. Without a match the
        // method returns null.
        String brandName = brand.toLowerCase();

        try {

            return ContextCompat.getDrawable(context,
                    context.getResources().getIdentifier(brandName,
                            "drawable",
                            context.getPackageName()));

        } catch(Exception ex) { }

        return null;
    }

    /**
     * Builds a white-on-magenta HTML balloon with the given text, bound to the owner's lifecycle,
     * and shows it beside the view. The arrow orientation decides the side: the arrow points back
     * at the view, so TOP places the balloon below it.
     */
    public static void createBalloon(Context context, LifecycleOwner owner, View view, String result, ArrowOrientation orientationPosition, OnBalloonDismissListener onBalloonDismissListener) {
        Balloon balloon = new Balloon.Builder(context)
                .setArrowSize(12)
                .setArrowOrientation(orientationPosition)
                .setArrowConstraints(ArrowConstraints.ALIGN_ANCHOR)
                .setArrowPosition(0.5f)
                .setPaddingLeft(10)
                .setPaddingTop(6)
                .setPaddingRight(10)
                .setPaddingBottom(6)
                .setMargin(4)
                .setArrowVisible(true)
                .setTextSize(18f)
                .setCornerRadius(4f)
                .setText(result)
                .setTextTypeface(ResourcesCompat.getFont(context, R.font.nunito_black))
                .setTextColor(ContextCompat.getColor(context, R.color.white))
                .setTextIsHtml(true)
                .setBackgroundColor(ContextCompat.getColor(context, R.color.colorMagenta))
                .setBalloonAnimation(BalloonAnimation.FADE)
                .setLifecycleOwner(owner)
                .build();

        // The dismiss listener is optional and attached only when one is given.
        if(onBalloonDismissListener != null) balloon.setOnBalloonDismissListener(onBalloonDismissListener);

        switch(orientationPosition) {
            case TOP:
                // Shown below the view and moved down by the tooltip_distance_from_view dimension.
                // The BOTTOM case uses the same distance negated, which moves the balloon up.
                balloon.showAlignBottom(
                        view,
                        0,
                        context.getResources().getDimensionPixelSize(R.dimen.tooltip_distance_from_view)
                );
                break;
            case BOTTOM:
                balloon.showAlignTop(
                        view,
                        0,
                        -1 * context.getResources().getDimensionPixelSize(R.dimen.tooltip_distance_from_view)
                );
                break;
            case RIGHT:
                balloon.showAlignLeft(view, 0, 0);
                break;
            case LEFT:
                balloon.showAlignRight(view, 0, 0);
                break;
        }
    }

    /**
     * Dims the whole window by attaching to the decor view, and highlights the view with a circle
     * or a rectangle that animates in and fades out over 100 units. The HintCase is returned so
     * the caller can keep working with the shown hint.
     */
    public static HintCase showHint(Activity activity, View view, boolean isOval) {
        View root = activity.getWindow().getDecorView();
        HintCase hintCase = new HintCase(root);

        if(isOval) {
            hintCase
                    .setBackgroundColorByResourceId(R.color.colorTooltipOverlay)
                    .setTarget(view, new CircularShape())
                    .setShapeAnimators(new RevealCircleShapeAnimator(), new FadeOutShapeAnimator(100))
                    .show();
        } else {
            hintCase
                    .setBackgroundColorByResourceId(R.color.colorTooltipOverlay)
                    .setTarget(view, new RectangularShape())
                    .setShapeAnimators(new RevealRectangularShapeAnimator(), new FadeOutShapeAnimator(100))
                    .show();
        }

        return hintCase;
    }
}
