/*
 * Radio button that shows a selected or unselected icon, sized 24 dp through Screen, on its right
 * to match its checked state. The constructor and each setChecked call run setup, which reads the
 * private isChecked copy to pick the drawable.
 */
package com.zenvelia.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.core.content.ContextCompat;

import com.zenvelia.R;
import com.zenvelia.ui.utils.Screen;

public class ThemeFilterRadioButton extends AppCompatRadioButton {
    /**
     * Checked state as last passed to setChecked; setup reads this copy.
     */
    private boolean isChecked;

    public ThemeFilterRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setup();
    }

    private void setup() {
        try {
            Screen screen = new Screen(this.getContext());

            WrappedDrawable d = new WrappedDrawable(ContextCompat.getDrawable(this.getContext(), isChecked ? R.drawable.icn_select : R.drawable.icn_unselect));
            d.setBounds(0, 0, screen.dp2Px(24), screen.dp2Px(24));

            setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    null,
                    d,
                    null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setChecked(boolean isChecked) {
        super.setChecked(isChecked);
        // Stored before setup so the icon reflects the new state.
        this.isChecked = isChecked;
        setup();
    }
}
