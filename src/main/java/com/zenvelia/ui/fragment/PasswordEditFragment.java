/*
 * Lets a logged-in user set a new password by typing it twice and then sends it to the server.
 * loadContent binds the two input fields and their labels, ties each field's focus changes to its
 * label, and revalidates on every keystroke so that the change button is enabled only while both
 * entries pass. Clicking the button runs editPassword, which checks the input again, shows a
 * spinner, calls the API on an IO thread and handles the reply on the main thread. Success is
 * reported to the host activity only when that activity implements the delegate interface.
 */
package com.zenvelia.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.zenvelia.Constants;
import com.zenvelia.R;
import com.zenvelia.databinding.FragmentPasswordEditBinding;
import com.zenvelia.helpers.ApiConnectionHelper;
import com.zenvelia.helpers.UserHelper;
import com.zenvelia.interfaces.IOnFocusChange;
import com.zenvelia.interfaces.IPasswordEditDelegate;
import com.zenvelia.ui.view.ThemeEditText;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PasswordEditFragment extends BaseFragment<FragmentPasswordEditBinding> {

    /**
     * Set in onAttach only when the host context implements the delegate interface, otherwise it
     * stays null and a successful change produces no success dialog.
     */
    private IPasswordEditDelegate mDelegate;
    private TextView mPasswordTextView;
    private TextView mConfirmPasswordTextView;
    private ThemeEditText mPasswordTextInputEditText;
    private ThemeEditText mConfirmPasswordTextInputEditText;
    private Button mPasswordEditButton;
    /**
     * Overwritten with the current field text by both checkData and editPassword, so it always
     * holds the most recently read value.
     */
    private String mPassword;
    private String mConfirmPassword;


    @Override
    protected void settingView() {
        super.settingView();
        // The bundle argument is ignored by loadContent, so null is passed.
        loadContent(null);
    }

    @Override
    protected int getContentView() {
        return (R.layout.fragment_password_edit);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof IPasswordEditDelegate) {
            mDelegate = (IPasswordEditDelegate) context;
        }
    }

    /**
     * Repeats the checks in checkData, but unlike checkData it marks every failing field,
     * including empty ones, and explains the failures in a dialog.
     */
    public void editPassword() {
        boolean errorInputs = false;
        mPassword = mPasswordTextInputEditText.getText().toString();
        mConfirmPassword = mConfirmPasswordTextInputEditText.getText().toString();
        // Messages are appended so that a failure in both fields appears in a single warning
        // dialog.
        String messageError = "";
        // Length is measured after trimming, so surrounding spaces do not count toward the
        // minimum, but the untrimmed text is what gets sent.
        if (TextUtils.isEmpty(mPassword) || mPassword.trim().length() < Constants.DefaultValue.MIN_PASSWORD_LENGTH) {
            errorInputs = true;
            mPasswordTextInputEditText.setError();
            messageError += getString(R.string.signup_password_error);
        } else {
            mPasswordTextInputEditText.hideError();
        }
        // The confirmation fails when it is empty, too short after trimming, or not
        // character-for-character equal to the password, spaces included.
        if (TextUtils.isEmpty(mConfirmPassword) || mConfirmPassword.trim().length() < Constants.DefaultValue.MIN_PASSWORD_LENGTH || !mPassword.contentEquals(mConfirmPassword)) {
            errorInputs = true;
            mConfirmPasswordTextInputEditText.setError();
            messageError += getString(R.string.edit_password_different_error);
        } else {
            mConfirmPasswordTextInputEditText.hideError();
        }
        if (!errorInputs) {
            baseActivity.showSpinner();
            // The request runs on the IO scheduler, and its results are delivered on the main
            // thread, where the spinner and dialogs are updated.
            ApiConnectionHelper.editPassword(mPassword, mConfirmPassword)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<String>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            baseActivity.hideSpinner();
                            showError(e, null);
                        }

                        @Override
                        public void onNext(String s) {
                            if (mDelegate != null) {
                                baseActivity.hideSpinner();
                                // The delegate is notified through the callback given to
                                // showError, not directly here.
                                showError(getString(R.string.app_name), getString(R.string.edit_password_success), () -> mDelegate.onPasswordEditSuccess());
                            }
                        }
                    });
        } else {
            // When validation fails, no request is made.
            showError(getString(R.string.warning), messageError);
        }
    }

    @Override
    public void loadContent(Bundle information) {
        // When no user is logged in, no views are bound or wired.
        if (UserHelper.getInstance().isUserLogged()) {
            mPasswordTextView = viewDataBinding.passwordTextView;
            mConfirmPasswordTextView = viewDataBinding.confirmPasswordTextView;
            mPasswordTextInputEditText = viewDataBinding.passwordTextInputEditText;
            mConfirmPasswordTextInputEditText = viewDataBinding.confirmPasswordTextInputEditText;
            // Shows a Done action on the keyboard for the last field.
            mConfirmPasswordTextInputEditText.setImeOptions(EditorInfo.IME_ACTION_DONE);
            mPasswordEditButton = viewDataBinding.changePasswordButton;
            // One watcher serves both fields, because whether the two entries match depends on
            // both, so an edit in either field revalidates the pair.
            TextWatcher watcher = new TextWatcher() {
                public void afterTextChanged(Editable s) {
                }

                public void beforeTextChanged(CharSequence s, int start,
                                              int count, int after) {
                }

                public void onTextChanged(CharSequence s, int start,
                                          int before, int count) {
                    checkData(true);
                }
            };
            CompoundButton.OnCheckedChangeListener onCheckedChange = new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView,
                                             boolean isChecked) {
                    checkData(true);
                }
            };

            mPasswordTextInputEditText.setOnFocusChange(new IOnFocusChange() {
                @Override
                public void onFocusChange(boolean hasFocus) {
                    changeFocusTextView(mPasswordTextView, hasFocus);
                }
            });
            mConfirmPasswordTextInputEditText.setOnFocusChange(new IOnFocusChange() {
                @Override
                public void onFocusChange(boolean hasFocus) {
                    changeFocusTextView(mConfirmPasswordTextView, hasFocus);
                }
            });
            mPasswordTextInputEditText.addTextChangedListener(watcher);
            mConfirmPasswordTextInputEditText.addTextChangedListener(watcher);
            // The button starts disabled until checkData finds valid, matching input.
            mPasswordEditButton.setEnabled(false);
            mPasswordEditButton.setOnClickListener(view -> editPassword());
        }
    }

    /**
     * Only toggles the button and the error markers. An error is flagged only on a non-empty
     * field, so a field the user has not started or has cleared is not marked, while a valid field
     * always has its error hidden.
     */
    private void checkData(boolean showMessages) {

        boolean enabled = true;
        mPassword = mPasswordTextInputEditText.getText().toString();
        mConfirmPassword = mConfirmPasswordTextInputEditText.getText().toString();
        if (TextUtils.isEmpty(mPassword) || mPassword.trim().length() < Constants.DefaultValue.MIN_PASSWORD_LENGTH) {
            enabled = false;
            if (showMessages && !TextUtils.isEmpty(mPassword)) {
                mPasswordTextInputEditText.setError();
            }
        } else {
            mPasswordTextInputEditText.hideError();
        }

        // The same test as in editPassword with the comparison reversed, and since equality is
        // symmetric the result is the same.
        if (TextUtils.isEmpty(mConfirmPassword) || mConfirmPassword.trim().length() < Constants.DefaultValue.MIN_PASSWORD_LENGTH || !mConfirmPassword.contentEquals(mPassword)) {
            enabled = false;
            if (showMessages && !TextUtils.isEmpty(mConfirmPassword)) {
                mConfirmPasswordTextInputEditText.setError();
            }
        } else {
            mConfirmPasswordTextInputEditText.hideError();
        }


        // Enabled only when neither check above cleared the flag.
        mPasswordEditButton.setEnabled(enabled);
    }

}
