/*
 * Check box that swaps its right-hand icon between a selected and an unselected drawable, and its
 * font between bold and semi-bold, to follow its checked state. The constructor and each
 * setChecked call run setup, which reads the private isChecked copy to choose both resources.
 */
package com.zenvelia.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.zenvelia.R;
import com.zenvelia.ui.utils.Screen;

/**
 * Checkbox with a select/unselect icon on the right and a bolder font when checked
 */

public class ThemeBrandCheckbox extends AppCompatCheckBox {
    /**
     * Copy of the checked state written by setChecked; setup reads this copy rather than asking
     * the superclass.
     */
    private boolean isChecked;

    public ThemeBrandCheckbox(Context context, AttributeSet attrs) {
        super(context, attrs);
        setup();
    }

    private void setup() {
        try {
            Screen screen = new Screen(this.getContext());

            WrappedDrawable d = new WrappedDrawable(ContextCompat.getDrawable(this.getContext(), isChecked ? R.drawable.icn_select : R.drawable.icn_unselect));
            d.setBounds(0, 0, screen.dp2Px(24), screen.dp2Px(24));

            this.setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    null,
                    d,
                    null);


            this.setTypeface(ResourcesCompat.getFont(this.getContext(),isChecked ? R.font.nunito_bold : R.font.nunito_semi_bold));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setChecked(boolean isChecked) {
        super.setChecked(isChecked);
        // Stored before setup runs so the icon and font match the state just passed in.
        this.isChecked = isChecked;
        setup();
    }
}
