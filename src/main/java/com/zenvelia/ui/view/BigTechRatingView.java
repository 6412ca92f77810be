/*
 * Technical rating view that inflates a larger layout, which must still hold the ids rating_1 to
 * rating_5. Its full and half icons come from the theme variant of rating_tech plus the suffix.
 */
package com.zenvelia.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import com.zenvelia.R;
import com.zenvelia.helpers.ThemeHelper;

public class BigTechRatingView extends TechRatingView {

    public BigTechRatingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getResource(String name) {
        return this.getResources()
                .getIdentifier(ThemeHelper.getThemeResource(getDrawableBaseName() + name), "drawable", this.getContext().getPackageName());
    }

    @Override
    protected int getContentView() {
        return R.layout.view_big_tech_rating;
    }

}
