// Stand-in for HintCaseAssets (com.joanfuentes:HintCaseAssets): a round hole centred on the target, as wide as its longer side.
package com.joanfuentes.hintcaseassets.shapes;

import android.graphics.Path;
import android.graphics.RectF;

import com.joanfuentes.hintcase.Shape;

public class CircularShape extends Shape {

    @Override
    public void addTo(Path path, RectF target) {
        path.addCircle(target.centerX(), target.centerY(), Math.max(target.width(), target.height()) / 2, Path.Direction.CW);
    }
}
