// Stand-in for HintCaseAssets (com.joanfuentes:HintCaseAssets): hides the overlay by fading it out.
package com.joanfuentes.hintcaseassets.shapeanimators;

import android.view.View;

import com.joanfuentes.hintcase.ShapeAnimator;

public class FadeOutShapeAnimator extends ShapeAnimator {

    public FadeOutShapeAnimator(int durationInMilliseconds) {
        super(durationInMilliseconds);
    }

    @Override
    public void animate(View view, Runnable onEnd) {
        view.animate().alpha(0).setDuration(durationInMilliseconds).withEndAction(onEnd);
    }
}
