/*
 * Runs the email/password login screen. loadContent binds the views and wires the click, focus and
 * text listeners. login validates the email format and the trimmed password length. When a field
 * is invalid, it shows a warning and passes a Runnable to showError that marks each failed field
 * and attaches mTextWatcher, so checkData re-validates as the user types. When both fields are
 * valid, it loads device info, calls the login API, and parses the JSON into a Customer. It then
 * stores the token, device and user, starts a Firebase sign-in and a PubNub instance, and notifies
 * both delegates.
 */
package com.zenvelia.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.TextView;

import com.google.gson.Gson;
import com.zenvelia.Constants;
import com.zenvelia.R;
import com.zenvelia.databinding.FragmentLoginBinding;
import com.zenvelia.helpers.ApiConnectionHelper;
import com.zenvelia.helpers.DeviceHelper;
import com.zenvelia.helpers.PreferenceHelper;
import com.zenvelia.helpers.TextHelper;
import com.zenvelia.helpers.UserHelper;
import com.zenvelia.interfaces.IOnFocusChange;
import com.zenvelia.interfaces.SignupLoginDelegate;
import com.zenvelia.managers.PubNubManager;
import com.zenvelia.models.Customer;
import com.zenvelia.navigation.ISignupSelectionCallbackDelegate;
import com.zenvelia.ui.view.ThemeEditText;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LoginFragment extends SignupSelectionBasedFragment<FragmentLoginBinding> {

    private TextView mEmailTextView;
    ThemeEditText mEmailEditText;

    private TextView mPasswordTextView;
    ThemeEditText mPasswordTextInputEditText;

    private Button mLoginButton;
    private TextView mForgotPasswordTextView;

    /**
     * Set by login and read inside its warning Runnable to decide which fields get the error state
     * and the live watcher.
     */
    private boolean mHasEmailError;
    private boolean mHasPasswordError;

    /**
     * Attached to a field only through the warning Runnable, and only if that field failed
     * validation. login removes it from any field that passes.
     */
    private TextWatcher mTextWatcher;

    @Override
    protected int getContentView() {
        return R.layout.fragment_login;
    }

    @Override
    public void loadContent(Bundle savedInstanceState,
                            ISignupSelectionCallbackDelegate delegate) {

        super.loadContent(savedInstanceState, delegate);

        mEmailTextView = viewDataBinding.emailTextView;
        mPasswordTextView = viewDataBinding.passwordTextView;

        mEmailEditText = viewDataBinding.emailEditText;

        mPasswordTextInputEditText = viewDataBinding.passwordTextInputEditText;
        mPasswordTextInputEditText.setImeOptions(EditorInfo.IME_ACTION_DONE);

        mLoginButton = viewDataBinding.loginButton;

        mForgotPasswordTextView = viewDataBinding.forgotPasswordTextView;

        mTextWatcher = new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Runs on each edit in a watched field. Passing true keeps still-invalid fields
                // marked, while fields that now pass are cleared.
                checkData(true);
            }
        };

        mForgotPasswordTextView.setOnClickListener(v -> {
            // Opens the forgot-password URL in whatever activity handles ACTION_VIEW, typically a
            // browser.
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(Constants.FORGOT_PASSWORD_URL));
            startActivity(browserIntent);
        });

        mLoginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                login();
            }
        });

        mEmailEditText.setOnFocusChange(new IOnFocusChange() {
            @Override
            public void onFocusChange(boolean onFocus) {
                // changeFocusTextView from the base class updates the field's label as focus
                // enters or leaves.
                changeFocusTextView(mEmailTextView, onFocus);
            }
        });

        mPasswordTextInputEditText.setOnFocusChange(new IOnFocusChange() {
            @Override
            public void onFocusChange(boolean onFocus) {
                changeFocusTextView(mPasswordTextView, onFocus);
            }
        });

        mEmailEditText.requestFocus();
    }

    /**
     * Applies the same rules as login but only toggles error marks, with no dialog or watcher
     * changes. With false, it can only clear marks. Emptiness is tested on the raw text but length
     * on the trimmed text, so surrounding spaces don't count toward the minimum.
     */
    private void checkData(boolean showErrorIndicators) {

        final String emailString = mEmailEditText.getText().toString();
        final String passwordString = mPasswordTextInputEditText.getText().toString();

        if(!TextUtils.isEmpty(emailString) && TextHelper.isValidEmail(emailString)) {

            mEmailEditText.hideError();
        }
        else if(showErrorIndicators) {

            mEmailEditText.setError();
        }

        if(!TextUtils.isEmpty(passwordString) && passwordString.trim().length() >= Constants.DefaultValue.MIN_PASSWORD_LENGTH) {

            mPasswordTextInputEditText.hideError();
        }
        else if(showErrorIndicators) {

            mPasswordTextInputEditText.setError();
        }
    }

    /**
     * Set only when the host context implements SignupLoginDelegate. Otherwise it stays null and
     * onSuccess is skipped.
     */
    SignupLoginDelegate delegate;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof SignupLoginDelegate) {
            delegate = (SignupLoginDelegate) context;
        }
    }

    @Override
    public void onStart() {
        super.onStart();

    }

    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * Both fields are always checked, so errorMessage can hold both messages, email first then
     * password.
     */
    private void login() {

        String emailString = mEmailEditText.getText().toString();
        String passwordString = mPasswordTextInputEditText.getText().toString();

        String errorMessage = "";

        mHasEmailError = false;
        mHasPasswordError = false;

        boolean hasError = false;

        if(TextUtils.isEmpty(emailString) || !TextHelper.isValidEmail(emailString)) {

            errorMessage += getString(R.string.signup_email_error);
            mHasEmailError = true;
            hasError = true;
        }
        else {
            // A field that passes stops live validation and loses its error mark.
            mEmailEditText.removeTextChangedListener(mTextWatcher);
            mEmailEditText.hideError();
        }

        if(TextUtils.isEmpty(passwordString) || passwordString.trim().length() < Constants.DefaultValue.MIN_PASSWORD_LENGTH) {

            errorMessage += getString(R.string.signup_password_error);
            mHasPasswordError = true;
            hasError = true;
        }
        else {
            mPasswordTextInputEditText.removeTextChangedListener(mTextWatcher);
            mPasswordTextInputEditText.hideError();
        }

        if(!hasError) {

            showSpinner();

            // Device info is fetched on the io scheduler before the API call, because it is sent
            // with the login and later saved in preferences.
            DeviceHelper.getDeviceInfo()

                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(deviceInfo -> {

                        ApiConnectionHelper.login(emailString, passwordString, deviceInfo)

                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Subscriber<String>() {
                                    @Override
                                    public void onCompleted() {

                                    }

                                    @Override
                                    public void onError(Throwable e) {

                                        // The exception is logged with its stack trace.
                                        Log.e("LOGIN ERROR", "Login failed", e);

                                        // A QueryEngineException with code 400 shows the dedicated
                                        // login error title and message. Any other failure goes to
                                        // the generic showError.
                                        if (e instanceof ApiConnectionHelper.QueryEngineException
                                                && ((ApiConnectionHelper.QueryEngineException) e).getCode() == 400) {
                                            showError(getString(R.string.login_error_title),
                                                    getString(R.string.login_error_message));
                                        }
                                        else {
                                            showError(e, null);
                                        }

                                        // Both fields are marked whatever the cause. No watcher is
                                        // attached here, so the marks stay until the next login
                                        // attempt or edit check.
                                        mEmailEditText.setError();
                                        mPasswordTextInputEditText.setError();

                                        hideSpinner();
                                    }

                                    @Override
                                    public void onNext(String loginResponse) {

                                        // The response carries the access token, so it is not logged
                                        Log.d("LOGIN SUCCESS", "Login response received");

                                        Gson gson = new Gson();
                                        // The access token is stored in preferences before the
                                        // Customer is set on UserHelper.
                                        Customer customer = gson.fromJson(loginResponse, Customer.class);
                                        PreferenceHelper.setAccessToken(customer.getAccessToken());
                                        PreferenceHelper.setDevice(deviceInfo);
                                        UserHelper.getInstance().setUser(customer);

                                        // The Firebase sign-in is subscribed to but not waited
                                        // for. A failure is only logged and does not stop the
                                        // login from completing.
                                        UserHelper.getInstance()
                                                .signInToFirebase(getContext())
                                                .subscribeOn(Schedulers.io())
                                                .observeOn(AndroidSchedulers.mainThread())
                                                .subscribe(result -> {

                                                }, throwable -> Log.e("FIREBASE ERROR", "Firebase sign-in failed", throwable));

                                        // Creates the PubNub instance keyed by the customer id
                                        // returned from login.
                                        PubNubManager.createInstance(customer.getId(), true);

                                        hideSpinner();

                                        // Both delegates are notified in this order, each only if
                                        // present.
                                        if (signupSelectionCallbackDelegate != null) {
                                            signupSelectionCallbackDelegate.onLoginComplete();
                                        }

                                        if (delegate != null) {
                                            delegate.onSuccess();
                                        }
                                    }
                                });
                    }, throwable -> {
                        // If device info fails, the error is shown and the login API is never
                        // called.
                        showError(throwable, null);
                        hideSpinner();
                    });
        }
        else {
            // errorMessage concatenates the failed-field messages. The Runnable marks only those
            // fields and attaches the watcher to them.
            showError(getString(R.string.warning), errorMessage, () -> {

                if(mHasEmailError) {

                    mEmailEditText.setError();
                    mEmailEditText.addTextChangedListener(mTextWatcher);
                }

                if(mHasPasswordError) {

                    mPasswordTextInputEditText.setError();
                    mPasswordTextInputEditText.addTextChangedListener(mTextWatcher);
                }
            });
        }
    }
}
