// Stand-in for HintCaseAssets (com.joanfuentes:HintCaseAssets): shows the overlay by fading it in.
package com.joanfuentes.hintcaseassets.shapeanimators;

import android.view.View;

import com.joanfuentes.hintcase.ShapeAnimator;

public class RevealRectangularShapeAnimator extends ShapeAnimator {

    public RevealRectangularShapeAnimator() {
        super(300);
    }

    @Override
    public void animate(View view, Runnable onEnd) {
        // Unlike the library's reveal, the hole never grows.
        view.setAlpha(0);
        view.animate().alpha(1).setDuration(durationInMilliseconds).withEndAction(onEnd);
    }
}
