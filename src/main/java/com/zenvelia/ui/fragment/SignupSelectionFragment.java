/*
 * Shows the sign-up choice screen with a Facebook button, a create-account button, a login button
 * and a terms line whose clickable span opens a URL taken from resources. On the Facebook path the
 * code reuses a current unexpired token or starts a Facebook login, whose result reaches the
 * registered callback through onActivityResult and the CallbackManager. A Graph request then fills
 * the name, email and gender fields, and performSignup sends them with device info to the social
 * signup API and stores the returned customer. After success, control goes to the host's delegates
 * when the host implements them, otherwise to the navigation delegate.
 */
package com.zenvelia.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.gson.Gson;
import com.zenvelia.R;
import com.zenvelia.databinding.FragmentSignupSelectionBinding;
import com.zenvelia.helpers.ApiConnectionHelper;
import com.zenvelia.helpers.DeviceHelper;
import com.zenvelia.helpers.PreferenceHelper;
import com.zenvelia.helpers.UserHelper;
import com.zenvelia.interfaces.SignupLoginDelegate;
import com.zenvelia.interfaces.SignupSelectionDelegate;
import com.zenvelia.managers.PubNubManager;
import com.zenvelia.models.Consultant;
import com.zenvelia.models.Customer;
import com.zenvelia.navigation.ISignupSelectionCallbackDelegate;
import com.zenvelia.navigation.NavigationItemFactory;

import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SignupSelectionFragment extends BaseFragment<FragmentSignupSelectionBinding> implements ISignupSelectionCallbackDelegate, SignupLoginDelegate {
    private static final String TAG = "SignupSelectionFragment";
    private TextView mTermsAndConditionsTextView;

    private ImageView mTopLogoImageView;
    private Button mFacebookLoginButton;
    private Button mCreateAccountButton;
    private Button mLoginButton;

    private String mAfterLoginAction;

    /**
     * Set in onAttach only when the host context implements SignupLoginDelegate; it stays null
     * otherwise, and both readers check for that.
     */
    SignupLoginDelegate delegate;
    /**
     * Created in loadContent; onActivityResult forwards results only once this is non-null.
     */
    private CallbackManager mCallbackManager;
    private String mTypeCall;
    private Consultant mConsultant;
    private String mConsultantJSON;


    /**
     * Set on Facebook login success or on a button click with an existing token; performSignup
     * reads its token string, so it must be non-null by then.
     */
    private AccessToken mAccessToken;
    /**
     * performGraphRequest fills the name and email fields, using "" when a key is absent; mSex is
     * written only when "gender" is present and otherwise keeps its earlier value.
     */
    private String mLastName;
    private String mFirstName;
    private String mEmail;
    private String mSex;
    /**
     * Set in onAttach when the host implements SignupSelectionDelegate; goToSignup, goToLogin and
     * onLoginComplete call it with no null check, so those paths need such a host.
     */
    SignupSelectionDelegate signupSelectionDelegate;

    public SignupSelectionFragment() {}

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void settingView() {
        super.settingView();
        // Without LinkMovementMethod the ClickableSpan built in setupLabels would not receive
        // taps.
        viewDataBinding.termsAndConditionsTextView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Needs mAccessToken and the fields filled by performGraphRequest. An empty or null email
     * shows a warning and makes no request. The flag picks the navigation after success; both
     * calls in this class pass true.
     */
    final void performSignup(boolean performBackFromFacebook) {
        Log.d("SIGNUP", mFirstName + " " + mLastName + " " + mEmail);
        if (!TextUtils.isEmpty(mEmail)) {
            // Device info is fetched first on the io scheduler; the signup request is made inside
            // its result, so deviceInfo is in scope for saving later.
            DeviceHelper.getDeviceInfo().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(deviceInfo -> {
                ApiConnectionHelper.facebookSocialSignup(mAccessToken.getToken(), mFirstName, mLastName, mEmail, true, true, deviceInfo).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        hideSpinner();
                        showError(e, null);
                    }

                    @Override
                    public void onNext(final String s) {
                        Log.d("SIGNUP SUCCESS", "response received");
                        // The response is parsed as a Customer, and its access token, Firebase
                        // token and the device info are saved to preferences before the user is
                        // set on UserHelper.
                        Customer user = new Gson().fromJson(s, Customer.class);
                        PreferenceHelper.setAccessToken(user.getAccessToken());
                        PreferenceHelper.setFirebaseCustomToken(user.getFirebaseCustomToken());
                        PreferenceHelper.setDevice(deviceInfo);
                        UserHelper.getInstance().setUser(user);
                        // Firebase sign-in runs on its own; a failure is only printed and does not
                        // hold back the message below.
                        UserHelper.getInstance().signInToFirebase(getContext()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(result -> { }, Throwable::printStackTrace);
                        PubNubManager.createInstance(user.getId(), true);
                        hideSpinner();
                        // An activated account gets login_success; otherwise the user is told to
                        // confirm by mail.
                        String message = user.isActivated()? getString(R.string.login_success): getString(R.string.signup_confirm_mail);
                        showError(getString(R.string.app_name), message, new Runnable() {
                            @Override
                            public void run() {
                                // Routing order: the SignupLoginDelegate wins; else a false flag
                                // goes back from signup selection; else the
                                // SignupSelectionDelegate gets onSignupSuccess, or plain back when
                                // there is none.
                                if (delegate != null) {
                                    delegate.onSuccess();
                                } else if (!performBackFromFacebook) {
                                    getNavigationDelegate().backFromSignupSelection();
                                 }  else {
                                     if (signupSelectionDelegate != null) {
                                        signupSelectionDelegate.onSignupSuccess();
                                     } else {
                                         getNavigationDelegate().back();
                                     }
                                 }
                            }
                        });
                    }
                });
            });
        } else {
            // Reached when the Graph data held no email, so there is nothing to sign up with.
            hideSpinner();
            showError(getString(R.string.warning), getString(R.string.no_fb_email));
        }
    }

    /**
     * Wraps the asynchronous Graph call in an Observable that emits one null as a done signal. If
     * the response or its JSON object is null, neither onNext nor onError is called.
     */
    private Observable<Void> performGraphRequest(AccessToken accessToken) {
        // The create lambda runs on subscribe, so the request starts on the scheduler given to
        // subscribeOn; executeAsync then delivers the callback.
        return Observable.create(subscriber -> GraphRequest.newGraphPathRequest(accessToken, "/me?fields=id,name,gender,email,first_name,last_name", new GraphRequest.Callback() {
            @Override
            public void onCompleted(GraphResponse response) {
                if (response != null && response.getJSONObject() != null) {
                    JSONObject json = response.getJSONObject();
                    Log.d("GRAPH REQUEST", json.toString());
                    try {
                        // has() is checked before getString, because getString throws
                        // JSONException for a missing key.
                        if (json.has("first_name") && json.getString("first_name") != null) {
                            mFirstName = json.getString("first_name");
                        } else {
                            mFirstName = "";
                        }

                        if (json.has("last_name") && json.getString("last_name") != null) {
                            mLastName = json.getString("last_name");
                        } else {
                            mLastName = "";
                        }

                        if (json.has("email") && json.getString("email") != null) {
                            mEmail = json.getString("email");
                        } else {
                            mEmail = "";
                        }

                        if (json.has("gender")) {
                            mSex = json.getString("gender");
                        }


                        // The null value only signals that the fields are filled; the subscriber
                        // reacts by calling performSignup.
                        subscriber.onNext(null);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        subscriber.onError(e);
                    }
                }
            }
        }).executeAsync());
    }

    @Override
    public void loadContent(final Bundle savedInstanceState) {
        // The manager must exist before registerCallback below and before any result is forwarded
        // in onActivityResult.
        mCallbackManager = CallbackManager.Factory.create();
        mTopLogoImageView = viewDataBinding.topLogoImageView;
        mFacebookLoginButton = viewDataBinding.facebookLoginButton;
        mCreateAccountButton = viewDataBinding.createAccountButton;
        mLoginButton = viewDataBinding.loginButton;

        mTermsAndConditionsTextView = viewDataBinding.termsAndConditionsTextView;

        // Runs after mTermsAndConditionsTextView is assigned, because setupLabels writes into it.
        setupLabels();
        //Facebook register callback
        LoginManager.getInstance().registerCallback(mCallbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                Log.d("LOGIN FACEBOOK", loginResult.toString());
                // The token is read from AccessToken.getCurrentAccessToken rather than from
                // loginResult.
                mAccessToken = AccessToken.getCurrentAccessToken();
                performGraphRequest(mAccessToken).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<Void>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                baseActivity.showError(e, null);
                            }

                            @Override
                            public void onNext(Void aVoid) {
                                performSignup(true);
                            }
                        });
            }

            // Cancelling or failing the Facebook login hides the spinner.
            @Override
            public void onCancel() {
                hideSpinner();
            }

            @Override
            public void onError(FacebookException e) {
                e.printStackTrace();
                hideSpinner();
                showError(e, null);
            }
        });

        // With no token or an expired one, this starts a login for public_profile and email, and
        // the callback registered above continues the flow. A valid token skips the login and goes
        // straight to the Graph request.
        mFacebookLoginButton.setOnClickListener(v -> {
            showSpinner();
            mAccessToken = AccessToken.getCurrentAccessToken();
            boolean isLogged = mAccessToken != null && !mAccessToken.isExpired();
            if (!isLogged) {
                try {
                    // An exception from starting the login is only printed; the spinner shown
                    // above stays visible.
                    LoginManager.getInstance().logInWithReadPermissions(baseActivity, Arrays.asList("public_profile", "email"));
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else {
                Log.d("FACEBOOK LOGIN", "already logged");
                performGraphRequest(mAccessToken).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<Void>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(Void aVoid) {
                        performSignup(true);
                    }
                });
            }
        });

        mCreateAccountButton.setOnClickListener(v -> goToSignup());

        mLoginButton.setOnClickListener(v -> goToLogin());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof SignupLoginDelegate) {
            delegate = (SignupLoginDelegate) context;
        }
        if (context instanceof SignupSelectionDelegate) {
            signupSelectionDelegate = (SignupSelectionDelegate) context;
        }
    }

    /**
     * Makes the first occurrence of terms_substring inside terms_and_privacy clickable. For
     * example, text "Accept Terms now" with substring "Terms" gives tosPos 7 and endPos 12, so
     * characters 7 to 11 open privacy_policy_url. When the substring is not found, the view keeps
     * the text from its layout.
     */
    private void setupLabels() {
        String termsTextPlain = getString(R.string.terms_and_privacy);
        String substring = getString(R.string.terms_substring);
        int tosPos = termsTextPlain.indexOf(substring);
        if (tosPos > -1) {
            int endPos = tosPos + substring.length();
            SpannableString ss = new SpannableString(termsTextPlain);
            ss.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    Intent browser = new Intent(Intent.ACTION_VIEW);
                    browser.setData(Uri.parse(getString(R.string.privacy_policy_url)));
                    startActivity(browser);
                }
            }, tosPos, endPos, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            mTermsAndConditionsTextView.setText(ss);
        }
    }

    /**
     * Passes the flag to the selection delegate; the no-argument overload below always passes
     * false.
     */
    private void goToSignup(boolean isFacebookLogin) {
        signupSelectionDelegate.goToSignup(isFacebookLogin);
    }

    private void goToSignup() {
        goToSignup(false);
    }

    private void goToLogin() {
        signupSelectionDelegate.goToLogin();
    }

    // SignupLoginDelegate

    @Override
    public void onFailure() {

    }

    @Override
    public void onLoginComplete() {
        Log.d(TAG, "Login complete");
        // Reports a completed login to the selection delegate.
        signupSelectionDelegate.onLoginSuccess();
    }

    @Override
    public void onRequest() {

    }

    @Override
    public void onSignupComplete() {
        Log.d(TAG, "Signup complete");
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_signup_selection;
    }

    /**
     * Facebook login results come back here; forwarding them to mCallbackManager is what triggers
     * the FacebookCallback registered in loadContent.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Facebook
        if (FacebookSdk.isInitialized() && mCallbackManager != null) {
            mCallbackManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Uses the same first two routing steps as the success handler in performSignup.
     */
    @Override
    public void onSuccess() {
        if (delegate != null) {
            delegate.onSuccess();
        } else {
            getNavigationDelegate().backFromSignupSelection();
        }
    }

    @Override
    public void onSignupSuccess() {
        // Opens the add-brands screen built for the navigation delegate's current section.
        getNavigationDelegate().goTo(NavigationItemFactory.createAddBrands(getNavigationDelegate().getCurrentSection()));
    }

    @Override
    public void onAddBrandsSuccess() {
        getNavigationDelegate().backFromAddBrands();
    }
}
