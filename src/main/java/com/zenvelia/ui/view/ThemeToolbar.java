/*
 * Toolbar that replaces any background from XML with the fixed navigation_bar drawable at
 * construction, whatever the theme.
 */
package com.zenvelia.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.zenvelia.R;

public class ThemeToolbar extends Toolbar {

    public ThemeToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.setBackground(ContextCompat.getDrawable(context, R.drawable.navigation_bar));
    }
}
