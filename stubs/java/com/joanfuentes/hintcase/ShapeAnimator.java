// Stand-in for HintCase (com.joanfuentes:HintCase): how the overlay appears or goes away.
package com.joanfuentes.hintcase;

import android.view.View;

public abstract class ShapeAnimator {

    protected final int durationInMilliseconds;

    protected ShapeAnimator(int durationInMilliseconds) {
        this.durationInMilliseconds = durationInMilliseconds;
    }

    /**
     * Animates the overlay and then runs onEnd, if given.
     */
    public abstract void animate(View view, Runnable onEnd);
}
