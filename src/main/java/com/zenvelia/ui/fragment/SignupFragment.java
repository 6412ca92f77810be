/*
 * Collects sign-up details, enables the signup button once the form is complete, and sends the
 * request together with device info. loadContent wires the views, starts the gender request and
 * registers listeners that all lead to checkData, which copies field values into the members that
 * signup later sends. Genders arrive as JSON and pass through a PublishSubject into the spinner's
 * list. Choosing the self-describe gender reveals a description field. A successful signup stores
 * tokens and the device, starts Firebase sign-in and PubNub, and notifies both delegates.
 */
package com.zenvelia.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zenvelia.Constants;
import com.zenvelia.R;
import com.zenvelia.adapter.ItemAdapter;
import com.zenvelia.databinding.FragmentSignupBinding;
import com.zenvelia.helpers.ApiConnectionHelper;
import com.zenvelia.helpers.DeviceHelper;
import com.zenvelia.helpers.PreferenceHelper;
import com.zenvelia.helpers.TextHelper;
import com.zenvelia.helpers.UserHelper;
import com.zenvelia.interfaces.SignupLoginDelegate;
import com.zenvelia.managers.PubNubManager;
import com.zenvelia.models.Customer;
import com.zenvelia.models.Item;
import com.zenvelia.navigation.ISignupSelectionCallbackDelegate;
import com.zenvelia.ui.view.ThemeEditText;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

/**
 * Signup form. Each text edit or checkbox change re-runs checkData, which enables the signup
 * button only when name, surname, a valid email and the terms and personal-data checkboxes are
 * all set.
 */
public class SignupFragment extends SignupSelectionBasedFragment<FragmentSignupBinding> {

    private ThemeEditText mNameEditText;
    private ThemeEditText mSurnameEditText;
    private ThemeEditText mEmailEditText;
    private ThemeEditText mPasswordEditText;
    private TextView mNameTextView;
    private TextView mSurnameTextView;
    private TextView mEmailTextView;
    private TextView mPasswordTextView;

    /**
     * Snapshots of the form taken by checkData on each change. signup sends these rather than the
     * live widget text, so they are only as current as the last checkData call.
     */
    private String mName;
    private String mSurname;
    private String mEmail;
    private String mPassword;
    /**
     * Name of the selected spinner item; null until the spinner reports a selection.
     */
    private String mGender;
    private String mGenderDescription;
    /**
     * mIsFreeGender is true while the self-describe gender is chosen. The two accept flags mirror
     * their checkboxes as of the last checkData.
     */
    private boolean mIsFreeGender, mAcceptTermsAndConditions, mAcceptUsePersonalData;

    private CheckBox mAcceptTermsAndConditionsCheckBox, mAcceptUsePersonalDataCheckBox;
    private TextView mAcceptTermsAndConditionsTextView, mAcceptUsePersonalDataTextView;
    private Spinner mGenderSpinner;
    private ThemeEditText mGenderDescriptionEditText;


    /**
     * Backing list shared with mGendersAdapter. It is refilled in place so that the adapter sees
     * new items.
     */
    private List<Item> mGenders;
    private ItemAdapter mGendersAdapter;

    /**
     * Carries each parsed gender list from the network callback to the subscriber that refills
     * mGenders.
     */
    private PublishSubject<List<Item>> mGendersObservable;

    private Button mSignupButton;

    @Override
    public void loadContent(Bundle bundle, ISignupSelectionCallbackDelegate signupSelectionCallbackDelegate) {
        super.loadContent(bundle, signupSelectionCallbackDelegate);

        // Starts the gender request. Its parsed response is pushed into mGendersObservable and
        // from there into the spinner list.
        loadGenders();

        mNameTextView = viewDataBinding.nameTextView;
        mSurnameTextView = viewDataBinding.surnameTextView;
        mEmailTextView = viewDataBinding.emailTextView;
        mPasswordTextView = viewDataBinding.passwordTextView;

        mNameEditText = viewDataBinding.nameEditText;
        mSurnameEditText = viewDataBinding.surnameEditText;
        mEmailEditText = viewDataBinding.emailEditText;
        mPasswordEditText = viewDataBinding.passwordEditText;
        mGenderSpinner = viewDataBinding.genderSpinner;
        mGenderDescriptionEditText = viewDataBinding.genderDescriptionEditText;

        mSignupButton = viewDataBinding.signupButton;

        mAcceptTermsAndConditionsTextView = viewDataBinding.acceptTermsAndConditionsText;
        mAcceptUsePersonalDataTextView = viewDataBinding.acceptUsePersonalDataText;

        mAcceptTermsAndConditionsCheckBox = viewDataBinding.acceptTermsAndConditionsCheckBox;
        mAcceptUsePersonalDataCheckBox = viewDataBinding.acceptUsePersonalDataCheckBox;

        // Without LinkMovementMethod the TextView would not pass taps on to the ClickableSpan set
        // up in setupLabels.
        viewDataBinding.acceptTermsAndConditionsText.setMovementMethod(LinkMovementMethod.getInstance());

        mGendersObservable = PublishSubject.create();
        mGenders = new ArrayList<>();

        // Clears and refills the same list object rather than replacing it, since the adapter
        // keeps that reference. notifyDataSetChanged makes the spinner redraw.
        mGendersObservable.subscribe(items -> {
            mGenders.clear();
            mGenders.addAll(items);
            mGendersAdapter.notifyDataSetChanged();
        });

        mGendersAdapter = new ItemAdapter(getContext(), mGenders);

        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every keystroke in any of the five fields re-validates the form with errors
                // shown.
                checkData(true);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };

        // Toggling either consent checkbox re-validates the form, so the button follows the
        // checkboxes.
        CompoundButton.OnCheckedChangeListener checkedChangeListener = (buttonView, isChecked) ->
                checkData(true);

        // Each field's focus change is passed, together with its label, to changeFocusTextView.
        mNameEditText.setOnFocusChange(hasFocus -> changeFocusTextView(mNameTextView, hasFocus));
        mSurnameEditText.setOnFocusChange(hasFocus -> changeFocusTextView(mSurnameTextView, hasFocus));
        mEmailEditText.setOnFocusChange(hasFocus -> changeFocusTextView(mEmailTextView, hasFocus));
        mPasswordEditText.setOnFocusChange(hasFocus -> changeFocusTextView(mPasswordTextView, hasFocus));

        // The description field gets the Done action. The password field switches between Next and
        // Done in showFreeGenderIfNeeded.
        mGenderDescriptionEditText.setImeOptions(EditorInfo.IME_ACTION_DONE);

        mNameEditText.addTextChangedListener(textWatcher);
        mSurnameEditText.addTextChangedListener(textWatcher);
        mEmailEditText.addTextChangedListener(textWatcher);
        mPasswordEditText.addTextChangedListener(textWatcher);
        mGenderDescriptionEditText.addTextChangedListener(textWatcher);

        mGenderSpinner.setAdapter(mGendersAdapter);

        setupLabels();

        mAcceptTermsAndConditionsCheckBox.setOnCheckedChangeListener(checkedChangeListener);
        mAcceptUsePersonalDataCheckBox.setOnCheckedChangeListener(checkedChangeListener);

        mGenderSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // position indexes mGenders, the list the adapter was built on.
                mGender = mGenders.get(position).getName();
                showFreeGenderIfNeeded();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        mNameEditText.requestFocus();

        // Sets the initial button state without marking any fields.
        checkData(false);
    }

    /**
     * Set in onAttach only when the host implements SignupLoginDelegate. It is told of success at
     * the end of signup.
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

    public SignupLoginDelegate getDelegate() {
        return delegate;
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_signup;
    }

    private void setupLabels() {
        String text = getString(R.string.signup_terms_conditions);
        String substring = getString(R.string.signup_terms_substring);

        int spanStartIndex = text.indexOf(substring);

        if (spanStartIndex > -1) {
            int spanEndIndex = spanStartIndex + substring.length();

            SpannableString spannableString = new SpannableString(text);
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    // ACTION_VIEW with the URL lets the system pick a browser or other handler.
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    i.setData(Uri.parse(getString(R.string.privacy_policy_url)));
                    startActivity(i);
                }
            };
            spannableString.setSpan(clickableSpan,
                    spanStartIndex, spanEndIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            mAcceptTermsAndConditionsTextView.setText(spannableString);
        }
    }

    /**
     * Fetches the gender list as a JSON string on the io scheduler and handles the result on the
     * main thread.
     */
    private void loadGenders() {
        ApiConnectionHelper
                .getUserGenders()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // The callback given to showError finishes the host activity. It checks
                        // first that getActivity() is not null, which it would be for a detached
                        // fragment.
                        showError(e, () -> {
                            if (getActivity() != null) {
                                getActivity().finish();
                            }
                        });
                    }

                    @Override
                    public void onNext(String response) {
                        // The TypeToken keeps the element type of List<Item>, which a plain class
                        // literal would lose to erasure.
                        List<Item> genders = new Gson().fromJson(response, new TypeToken<List<Item>>() {
                        }.getType());
                        mGendersObservable.onNext(genders);
                    }
                });
    }

    private void showFreeGenderIfNeeded() {
        // The match here ignores case, as does the one in checkData, so a differently cased name
        // both shows the description field and sends it.
        mIsFreeGender = mGender.equalsIgnoreCase("prefer to self describe");

        viewDataBinding.setShowGenderDescription(mIsFreeGender);

        // While the description field is shown, the password keyboard offers Next so input can
        // continue; otherwise it offers Done.
        if (!mIsFreeGender) {
            mPasswordEditText.setImeOptions(EditorInfo.IME_ACTION_DONE);
        } else {
            mPasswordEditText.setImeOptions(EditorInfo.IME_ACTION_NEXT);
        }

        if (!mIsFreeGender) {
            // Clearing the hidden description fires the text watcher, so checkData runs again with
            // the cleared value.
            mGenderDescriptionEditText.setText(null);
        }
    }

    /**
     * Copies every field into the members that signup sends, then computes formOk; the password
     * only changes its own error state. loadContent calls this with showErrors false, and the text
     * and checkbox listeners call it with true.
     */
    private void checkData(boolean showErrors) {

        mName = mNameEditText.getText() != null ? mNameEditText.getText().toString() : null;
        mSurname = mSurnameEditText.getText() != null ? mSurnameEditText.getText().toString() : null;
        mEmail = mEmailEditText.getText() != null ? mEmailEditText.getText().toString() : null;
        mPassword = mPasswordEditText.getText() != null ? mPasswordEditText.getText().toString() : null;
        // The description is kept only while the self-describe gender is chosen, matched ignoring
        // case. For any other gender, or before any selection, it is null, so hidden text is not
        // sent.
        mGenderDescription = mGender != null && mGender.equalsIgnoreCase("prefer to self describe") ? mGenderDescriptionEditText.getText() != null ? mGenderDescriptionEditText.getText().toString() : null : null;
        mAcceptTermsAndConditions = mAcceptTermsAndConditionsCheckBox.isChecked();
        // Personal-data consent follows its checkbox.
        mAcceptUsePersonalData = mAcceptUsePersonalDataCheckBox.isChecked();


        boolean formOk = true;

        if (TextUtils.isEmpty(mName)) {
            formOk = false;

            if (showErrors && !TextUtils.isEmpty(mName)) {
                mNameEditText.setError();
            }
        } else {
            mNameEditText.hideError();
        }

        if (TextUtils.isEmpty(mSurname)) {
            formOk = false;

            if (showErrors && !TextUtils.isEmpty(mSurname)) {
                mSurnameEditText.setError();
            }
        } else {
            mSurnameEditText.hideError();
        }

        // An email fails when it is empty or when TextHelper.isValidEmail rejects it. The error
        // mark appears only for a non-empty value, so an untouched field is not flagged.
        if (TextUtils.isEmpty(mEmail) || !TextHelper.isValidEmail(mEmail)) {
            formOk = false;

            if (showErrors && !TextUtils.isEmpty(mEmail)) {
                mEmailEditText.setError();
            }
        } else {
            mEmailEditText.hideError();
        }

        // Password length does not disable the button; it is enforced in signup()
        if (!TextUtils.isEmpty(mPassword) && (TextUtils.isEmpty(mPassword) || mPassword.trim().length() >= Constants.DefaultValue.MIN_PASSWORD_LENGTH)) {
            // Length is counted after trim, so leading and trailing spaces do not count toward
            // MIN_PASSWORD_LENGTH. A short non-empty value gets the error mark in the else branch
            // when errors are shown.
            mPasswordEditText.hideError();
        } else if (showErrors && !TextUtils.isEmpty(mPassword)) {
            mPasswordEditText.setError();
        }

        if (!mAcceptTermsAndConditions) {
            formOk = false;
        }

        if (!mAcceptUsePersonalData) {
            formOk = false;
        }

        // setOnClickListener replaces any listener set by an earlier call, so only one click
        // listener is ever attached however often this runs.
        mSignupButton.setEnabled(formOk);
        mSignupButton.setOnClickListener(v -> {
            signup();
        });
    }

    private void signup() {

        // The button can be enabled with an empty or short password, so the trimmed-length rule is
        // checked here. Failing it shows a warning and sends nothing.
        if (TextUtils.isEmpty(mPassword) || mPassword.trim().length() < Constants.DefaultValue.MIN_PASSWORD_LENGTH) {
            showError(getString(R.string.warning), getString(R.string.signup_password_error));
            return;
        }

        // Both outcomes of the signup request below call hideSpinner.
        showSpinner();

        DeviceHelper
                .getDeviceInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(deviceInfo -> {

                    // Runs only after device info arrives. That same deviceInfo is sent with the
                    // request and stored on success. The gender is sent in lower case.
                    ApiConnectionHelper
                            .signup(mName, mSurname, mEmail, mPassword, mGender.toLowerCase(), mGenderDescription, mAcceptTermsAndConditions, mAcceptUsePersonalData, deviceInfo)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Subscriber<String>() {
                                @Override
                                public void onCompleted() {

                                }

                                @Override
                                public void onError(Throwable e) {
                                    e.printStackTrace();
                                    hideSpinner();

                                    // A QueryEngineException with code 500 is reported with the
                                    // user-exists message. Any other code, or any other error
                                    // type, goes to the generic showError.
                                    if (e instanceof ApiConnectionHelper.QueryEngineException) {
                                        ApiConnectionHelper.QueryEngineException qee = (ApiConnectionHelper.QueryEngineException)e;
                                        if (qee.getCode() != 500) {
                                            showError(e, null);
                                        } else {
                                            showError(getString(R.string.warning), getString(R.string.user_exists_error));
                                        }
                                    } else {
                                        showError(e, null);
                                    }
                                }

                                @Override
                                public void onNext(String response) {

                                    Log.d("SIGNUP SUCCESS", "Signup response received");

                                    // Tokens and the device go to preferences, and the customer to
                                    // UserHelper, before Firebase sign-in starts.
                                    Customer customer = new Gson().fromJson(response, Customer.class);
                                    PreferenceHelper.setAccessToken(customer.getAccessToken());
                                    PreferenceHelper.setFirebaseCustomToken(customer.getFirebaseCustomToken());
                                    PreferenceHelper.setDevice(deviceInfo);

                                    UserHelper.getInstance().setUser(customer);

                                    // Firebase sign-in is not awaited: success does nothing here
                                    // and failures are only printed, so the steps below run either
                                    // way.
                                    UserHelper
                                            .getInstance()
                                            .signInToFirebase(getContext())
                                            .subscribeOn(Schedulers.io())
                                            .observeOn(AndroidSchedulers.mainThread())
                                            .subscribe(authResult -> {

                                            }, Throwable::printStackTrace);

                                    PubNubManager.createInstance(customer.getId(), true);

                                    hideSpinner();

                                    // Each callback is optional and runs only when set, the
                                    // navigation delegate first and then the host.
                                    if (signupSelectionCallbackDelegate != null) {
                                        signupSelectionCallbackDelegate.onLoginComplete();
                                    }

                                    if (delegate != null) {
                                        delegate.onSignupSuccess();
                                    }
                                }
                            });
                });
    }
}
