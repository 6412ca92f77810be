// Stand-in for HintCase (com.joanfuentes:HintCase): the outline of the hole the overlay leaves around its target.
package com.joanfuentes.hintcase;

import android.graphics.Path;
import android.graphics.RectF;

public abstract class Shape {

    /**
     * Adds the outline for a target with the given bounds (in overlay coordinates) to path.
     */
    public abstract void addTo(Path path, RectF target);
}
