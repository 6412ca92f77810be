/*
 * Radio button that resizes its right-hand compound drawable to 200 by 200 px and sets it as the
 * end drawable.
 */
package com.zenvelia.ui.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

public class CustomRadioButton extends AppCompatRadioButton {


    public CustomRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Index 2 is the right drawable, so the layout must supply one.
        Drawable drawable = getCompoundDrawables()[2];
        drawable.setBounds(0, 0, 200, 200);
        setCompoundDrawablesRelative(null, null, drawable, null);

    }

}
