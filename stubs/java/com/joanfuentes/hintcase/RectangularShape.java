// Stand-in for HintCase (com.joanfuentes:HintCase): a hole the size of the target's rectangle.
package com.joanfuentes.hintcase;

import android.graphics.Path;
import android.graphics.RectF;

public class RectangularShape extends Shape {

    @Override
    public void addTo(Path path, RectF target) {
        path.addRect(target, Path.Direction.CW);
    }
}
