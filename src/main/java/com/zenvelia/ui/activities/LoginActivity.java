/*
 * Hosts the login screen as a modal activity that other screens start for a result, with a single
 * LoginFragment placed in its container. The launching intent is kept in mData and handed back as
 * result data, so extras set by startForCallResult (afterLoginAction, typeCall, consultant) reach
 * the caller's onActivityResult. When login succeeds, a user whose questions must be shown is sent
 * to FormContainerActivity first, and the activity finishes with RESULT_OK only once a result with
 * request code 305 comes back. A user who needs no questions finishes with RESULT_OK at once, and
 * failure finishes with RESULT_CANCELED.
 */
package com.zenvelia.ui.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.gson.Gson;
import com.zenvelia.R;
import com.zenvelia.databinding.ActivityLoginBinding;
import com.zenvelia.helpers.UserHelper;
import com.zenvelia.interfaces.SignupLoginDelegate;
import com.zenvelia.models.Customer;
import com.zenvelia.navigation.INavigationElementListener;
import com.zenvelia.ui.fragment.LoginFragment;

public class LoginActivity extends ModalActivity<ActivityLoginBinding> implements SignupLoginDelegate
{
    private Toolbar mToolbar;
    private TextView mTitleTextView;
    private View mCloseImageButton;
    private Intent mData;
    private View mBackImageButton;
    private View mainContainer;
    private LoginFragment mLoginFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The toolbar must be read from the binding before setupToolbar runs, because setupToolbar
        // inflates into mToolbar.
        mToolbar = viewDataBinding.mainToolbar;
        mainContainer = viewDataBinding.mainContainer;

        FragmentManager fm = getSupportFragmentManager();
        // Flushes any queued transactions so the replace below starts from a settled fragment
        // state.
        fm.executePendingTransactions();

        // Stored so the same intent, with its extras, is returned to the caller in every setResult
        // call.
        mData = getIntent();

        setupToolbar();

        FragmentTransaction transaction = fm.beginTransaction();
        mLoginFragment = new LoginFragment();
        transaction.replace(mainContainer.getId(), mLoginFragment, mLoginFragment.getClass().getName());
        // Committing with state loss allowed avoids an exception if state was already saved, at
        // the cost of the transaction possibly not being restored.
        transaction.commitAllowingStateLoss();
        // Runs the replace synchronously, so the fragment is attached before the initialization
        // listener is registered on it.
        fm.executePendingTransactions();

        mLoginFragment.onElementInitialized(new INavigationElementListener()
        {
            public void onInitialized()
            {
                // Content loads only after the fragment reports it is initialized, with no data
                // and no delegate.
                mLoginFragment.loadContent(null, null);
            }
        });
    }

    @Override
    protected int getContentView()
    {
        return R.layout.activity_login;
    }

    @Override
    protected void setupToolbar()
    {
        LayoutInflater inflater = LayoutInflater.from(this);
        // Replaces whatever the toolbar held with the centered-title layout; the inflated root
        // must be a ConstraintLayout or the cast fails.
        ConstraintLayout toolbarView = (ConstraintLayout) inflater.inflate(R.layout.view_title_centered_toolbar, null);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        mToolbar.removeAllViews();
        mToolbar.addView(toolbarView, params);

        mTitleTextView = mToolbar.findViewById(R.id.title_text_view);
        mCloseImageButton = mToolbar.findViewById(R.id.close_image_button);
        mBackImageButton = mToolbar.findViewById(R.id.back_image_button);
        // The login is a modal, so only the close button is offered and the back button is hidden.
        mBackImageButton.setVisibility(View.GONE);
        mCloseImageButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // Close behaves like the system back button and dismisses the modal.
                onBackPressed();
            }
        });

        mTitleTextView.setText(R.string.login_title);

        setSupportActionBar(mToolbar);
    }

    @Override
    public void onSignupSuccess()
    {

    }

    @Override
    public void onAddBrandsSuccess()
    {

    }

    public static void startForCallResult(Activity activity, String id, String typeCall)
    {
        Gson gson = new Gson();
        Intent intent = new Intent(activity, LoginActivity.class);
        intent.putExtra("afterLoginAction", "start_call");
        intent.putExtra("typeCall", typeCall);
        intent.putExtra("consultant", id);
        // Uses the same request code as startForResult, so the caller can tell the two launches
        // apart only by the returned extras.
        activity.startActivityForResult(intent, SignupSelectionActivity.LOGIN_ACTIVITY_RESULT);
        // Slides the login up over an unchanged caller screen.
        activity.overridePendingTransition(R.anim.slide_up, R.anim.no_change);
    }

    public static void startForResult(Activity activity)
    {
        Intent intent = new Intent(activity, LoginActivity.class);
        activity.startActivityForResult(intent, SignupSelectionActivity.LOGIN_ACTIVITY_RESULT);
        activity.overridePendingTransition(R.anim.slide_up, R.anim.no_change);
    }

    @Override
    public void onRequest()
    {

    }

    @Override
    public void onSuccess()
    {
        Customer customer = UserHelper.getInstance().getUser();

        // With no stored user the activity stays open and sets no result.
        if (customer == null)
            return;

        if (customer.mustShowQuestions())
        {
            // Delays finishing: the result is set only after the questions form returns to
            // onActivityResult.
            compileExtras();
        }
        else
        {
            setResult(Activity.RESULT_OK, mData);
            finish();
        }
    }

    @Override
    public void onFailure()
    {
        setResult(Activity.RESULT_CANCELED, mData);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // 305: result of the questions form
        if (requestCode == 305)
        {
            // Any result code from the questions form still ends the login with RESULT_OK.
            setResult(Activity.RESULT_OK, mData);
            finish();
        }
    }

    private void compileExtras()
    {
        FormContainerActivity.startForResult(this);
    }
}
