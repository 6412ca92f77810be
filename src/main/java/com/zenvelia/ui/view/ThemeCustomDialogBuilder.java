/*
 * AlertDialog builder that shows an inflated single-button error layout in place of the platform
 * title, message and buttons. The constructor inflates the layout, keeps its title, message and
 * positive button views, and installs it with setView. setTitle and setMessage write into those
 * views and return this for chaining. The positive button takes a View.OnClickListener, so a click
 * does not close the dialog unless the listener does.
 */
package com.zenvelia.ui.view;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.zenvelia.R;

public class ThemeCustomDialogBuilder extends AlertDialog.Builder {

    private TextView mTitleTextView;
    private TextView mMessageTextView;

    private Button mPositiveButton;

    public ThemeCustomDialogBuilder(Context context) {
        super(context);
        View view = View.inflate(context, R.layout.view_error_dialog, null);

        mTitleTextView = view.findViewById(R.id.title_text_view);
        mMessageTextView = view.findViewById(R.id.message_text_view);

        // The layout's only button; no negative button is looked up.
        mPositiveButton = view.findViewById(R.id.positive_button);

        setView(view);
    }

    @Override
    public ThemeCustomDialogBuilder setTitle(int titleId) {
        mTitleTextView.setText(titleId);
        return this;
    }

    @Override
    public ThemeCustomDialogBuilder setTitle(CharSequence title) {
        mTitleTextView.setText(title);
        return this;
    }

    @Override
    public ThemeCustomDialogBuilder setMessage(int messageId) {
        mMessageTextView.setText(messageId);
        return this;
    }

    @Override
    public ThemeCustomDialogBuilder setMessage(CharSequence message) {
        mMessageTextView.setText(message);
        return this;
    }

    /**
     * Sets the label and the listener together; calling again replaces both.
     */
    public ThemeCustomDialogBuilder setPositiveButton(int positiveId, View.OnClickListener listener) {
        mPositiveButton.setText(positiveId);
        mPositiveButton.setOnClickListener(listener);
        return this;
    }

    public ThemeCustomDialogBuilder setPositiveButton(CharSequence positive, View.OnClickListener listener) {
        mPositiveButton.setText(positive);
        mPositiveButton.setOnClickListener(listener);
        return this;
    }
}
