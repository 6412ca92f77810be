/*
 * Advice rating view that only swaps in a larger layout, which must still hold the ids rating_1 to
 * rating_5.
 */
package com.zenvelia.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import com.zenvelia.R;

public class BigAdviceRatingView extends AdviceRatingView {

    public BigAdviceRatingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getContentView() {
        return R.layout.view_big_advice_rating;
    }

}
