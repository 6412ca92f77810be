/*
 * Hosts the password-editing fragment under a toolbar with a centered title and a back button.
 * onCreate reads the toolbar and container from the binding and sets up the toolbar. It then
 * reuses a fragment found by its class-name tag or adds a new one, and flushes pending
 * transactions so the fragment is attached before onCreate returns. When onPasswordEditSuccess is
 * called, the activity finishes with RESULT_OK, while start launches it without asking for a
 * result.
 */
package com.zenvelia.ui.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.zenvelia.R;
import com.zenvelia.databinding.ActivityPasswordEditBinding;
import com.zenvelia.interfaces.IPasswordEditDelegate;
import com.zenvelia.ui.fragment.PasswordEditFragment;

public class PasswordEditActivity extends BaseActivity<ActivityPasswordEditBinding> implements IPasswordEditDelegate {

    public static final int CHOOSE_IMAGE_RESULT = 204;

    private PasswordEditFragment mPasswordEditFragment;
    private Intent mData;

    // widgets de barra superior

    private Toolbar mToolbar;
    private TextView mTitleTextView;
    private View mBackImageButton;
    private View mCloseImageButton;
    private TextView mDoneTextView;

    private View mainContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mToolbar = viewDataBinding.mainToolbar;
        mainContainer = viewDataBinding.mainContainer;

        FragmentManager fragmentManager = getSupportFragmentManager();
        // Flushed before the tag lookup below so that a fragment restored with the activity is
        // visible to findFragmentByTag.
        fragmentManager.executePendingTransactions();

        mData = getIntent();

        setupToolbar();

        mPasswordEditFragment = (PasswordEditFragment) fragmentManager.findFragmentByTag(PasswordEditFragment.class.getName());
        // A fragment is added only when none was found, which keeps a recreated activity from
        // stacking a second one in the container.
        if (mPasswordEditFragment == null) {
            mPasswordEditFragment = new PasswordEditFragment();
            final FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.add(mainContainer.getId(), mPasswordEditFragment, mPasswordEditFragment.getClass().getName());
            fragmentTransaction.commitAllowingStateLoss();
        }
        // Sits outside the if so that any commit above takes effect before onCreate returns.
        fragmentManager.executePendingTransactions();
    }

    @Override
    protected void setupToolbar() {
        ConstraintLayout titleForToolbar = (ConstraintLayout) LayoutInflater.from(this).inflate(R.layout.view_title_centered_toolbar, null);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mToolbar.removeAllViews();
        mToolbar.addView(titleForToolbar, params);

        mTitleTextView = mToolbar.findViewById(R.id.title_text_view);
        mBackImageButton = mToolbar.findViewById(R.id.back_image_button);
        mCloseImageButton = mToolbar.findViewById(R.id.close_image_button);
        // Only the back button is offered here, and it routes to onBackPressed.
        mCloseImageButton.setVisibility(View.GONE);

        mTitleTextView.setText(R.string.edit_password);
        mBackImageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        setSupportActionBar(mToolbar);
    }

    public static void start(Activity activity) {

        Intent intent = new Intent(activity, PasswordEditActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public void onPasswordEditSuccess() {
        // Only RESULT_OK is set, with no data. Since start uses startActivity, a caller gets this
        // result only if it launched the screen for a result on its own.
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_password_edit;
    }
}
