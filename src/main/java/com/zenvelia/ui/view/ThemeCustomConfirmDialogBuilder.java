/*
 * AlertDialog builder that shows an inflated confirm layout instead of the platform's own title,
 * message and buttons. The constructor inflates the layout once, keeps its two text views and two
 * buttons, and installs it with setView. The overridden setTitle and setMessage write into those
 * views, and the button methods attach View.OnClickListener instances to the layout's buttons
 * rather than DialogInterface listeners. Each method returns this so calls chain before create or
 * show.
 */
package com.zenvelia.ui.view;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.zenvelia.R;

public class ThemeCustomConfirmDialogBuilder extends AlertDialog.Builder {

    private TextView mTitleTextView;
    private TextView mMessageTextView;

    /**
     * The negative button keeps the text the layout gives it; only its listener can be set.
     */
    private Button mNegativeButton;
    private Button mPositiveButton;

    public ThemeCustomConfirmDialogBuilder(Context context) {
        super(context);
        View view = View.inflate(context, R.layout.view_confirm_dialog, null);

        mTitleTextView = view.findViewById(R.id.title_text_view);
        mMessageTextView = view.findViewById(R.id.message_text_view);

        mNegativeButton = view.findViewById(R.id.negative_button);
        mPositiveButton = view.findViewById(R.id.positive_button);

        setView(view);
    }

    @Override
    public ThemeCustomConfirmDialogBuilder setTitle(int titleId) {
        mTitleTextView.setText(titleId);
        return this;
    }

    @Override
    public ThemeCustomConfirmDialogBuilder setTitle(CharSequence title) {
        mTitleTextView.setText(title);
        return this;
    }

    @Override
    public ThemeCustomConfirmDialogBuilder setMessage(int messageId) {
        mMessageTextView.setText(messageId);
        return this;
    }

    @Override
    public ThemeCustomConfirmDialogBuilder setMessage(CharSequence message) {
        mMessageTextView.setText(message);
        return this;
    }

    /**
     * Taking a View.OnClickListener makes these overloads rather than overrides of the builder's
     * setPositiveButton, and a click does not dismiss the dialog unless the listener does so.
     */
    public ThemeCustomConfirmDialogBuilder setPositiveButton(int positiveId, View.OnClickListener listener) {
        mPositiveButton.setText(positiveId);
        mPositiveButton.setOnClickListener(listener);
        return this;
    }

    public ThemeCustomConfirmDialogBuilder setPositiveButton(CharSequence positive, View.OnClickListener listener) {
        mPositiveButton.setText(positive);
        mPositiveButton.setOnClickListener(listener);
        return this;
    }

    public ThemeCustomConfirmDialogBuilder setNegativeButtonListener(View.OnClickListener listener) {
        mNegativeButton.setOnClickListener(listener);
        return this;
    }

    /**
     * Replaces only the listener, leaving any text set earlier.
     */
    public ThemeCustomConfirmDialogBuilder setPositiveButtonListener(View.OnClickListener listener) {
        mPositiveButton.setOnClickListener(listener);
        return this;
    }
}
