/*
 * Relative layout that inflates the profile action layout into itself and exposes its text view
 * through setText, which takes a string resource id.
 */
package com.zenvelia.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenvelia.R;

public class ProfileActionView extends RelativeLayout {

    private TextView mActionTextView;

    public ProfileActionView(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater.from(context).inflate(R.layout.view_profile_action, this);
        mActionTextView = findViewById(R.id.action_text_view);
    }

    public void setText(int resId) {
        mActionTextView.setText(resId);
    }

}
