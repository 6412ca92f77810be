// Stand-in for HintCase (com.joanfuentes:HintCase): dims the screen with an overlay that leaves a hole around the target view.
package com.joanfuentes.hintcase;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;

public class HintCase {

    private final ViewGroup mParent;
    private int mBackgroundColor;
    private View mTarget;
    private Shape mShape;
    private ShapeAnimator mShowAnimator;
    private ShapeAnimator mHideAnimator;
    private View mView;

    /**
     * @param view the root the overlay covers, e.g. the window's decor view.
     */
    public HintCase(View view) {
        mParent = (ViewGroup) view;
    }

    public HintCase setBackgroundColorByResourceId(int resourceId) {
        mBackgroundColor = mParent.getContext().getColor(resourceId);
        return this;
    }

    public HintCase setTarget(View target, Shape shape) {
        mTarget = target;
        mShape = shape;
        return this;
    }

    public HintCase setShapeAnimators(ShapeAnimator showAnimator, ShapeAnimator hideAnimator) {
        mShowAnimator = showAnimator;
        mHideAnimator = hideAnimator;
        return this;
    }

    public void show() {
        mView = new HintView(mParent.getContext());
        mParent.addView(mView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mShowAnimator.animate(mView, null);
    }

    public void hide() {
        View view = mView;
        if (view != null) {
            mView = null;
            mHideAnimator.animate(view, () -> mParent.removeView(view));
        }
    }

    /**
     * The overlay while it is shown, otherwise null.
     */
    public View getView() {
        return mView;
    }

    private class HintView extends View {
        private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        HintView(Context context) {
            super(context);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            int[] origin = new int[2];
            int[] target = new int[2];
            getLocationInWindow(origin);
            mTarget.getLocationInWindow(target);
            float left = target[0] - origin[0];
            float top = target[1] - origin[1];
            Path path = new Path();
            path.setFillType(Path.FillType.INVERSE_EVEN_ODD);
            mShape.addTo(path, new RectF(left, top, left + mTarget.getWidth(), top + mTarget.getHeight()));
            mPaint.setColor(mBackgroundColor);
            canvas.drawPath(path, mPaint);
        }
    }
}
