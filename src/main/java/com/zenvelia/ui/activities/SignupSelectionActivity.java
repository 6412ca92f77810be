/*
 * Presents the login or signup choice as a modal that slides up, and reports back to the caller
 * through the activity result. Callers start it through the static helpers, which may attach a
 * deep link or a JSON-encoded consultant plus call type. onCreate keeps the launching intent in
 * mData and passes those call extras on when the embedded fragment asks for login or signup. The
 * Facebook, login, signup and questions screens answer in onActivityResult, while the delegate
 * callbacks check the stored user and either open the questions form or finish. Every RESULT_OK
 * close returns mData, so the caller gets its own extras back.
 */
package com.zenvelia.ui.activities;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.facebook.FacebookSdk;
import com.google.gson.Gson;
import com.zenvelia.R;
import com.zenvelia.databinding.ActivitySignupSelectionBinding;
import com.zenvelia.helpers.UserHelper;
import com.zenvelia.interfaces.SignupLoginDelegate;
import com.zenvelia.interfaces.SignupSelectionDelegate;
import com.zenvelia.models.Consultant;
import com.zenvelia.models.Customer;
import com.zenvelia.ui.fragment.SignupSelectionFragment;

/**
 * Modal screen that lets the user choose between login and signup, forwards the pending call
 * context to either flow, and closes with RESULT_OK once the user is set and has answered any
 * pending questions.
 */
public class SignupSelectionActivity extends ModalActivity<ActivitySignupSelectionBinding> implements SignupSelectionDelegate, SignupLoginDelegate {

  public static final int SIGNUP_SELECTION_ACTIVITY_RESULT = 100;
  // Facebook activity result code definitions
  public static final int FACEBOOK_LOGIN_ACTIVITY_REQUEST_CODE = FacebookSdk.getCallbackRequestCodeOffset();
  // Login activity result
  public static final int LOGIN_ACTIVITY_RESULT = 101;
  // Signup activity result
  public static final int SIGNUP_ACTIVITY_RESULT = 102;
  /**
   * Extras copied from the launching intent in onCreate; they stay null when the activity was
   * started without extras, as start and both startForResult overloads do.
   */
  private String mAfterLoginAction;
  private String mConsultant;
  private String mTypeCall;
  /**
   * The launching intent, sent back unchanged as the result data on every RESULT_OK close, so a
   * deep link or the call extras reach the caller again.
   */
  private Intent mData;
  private View mainContainer;
  private ImageButton mCloseImageButton;

  private SignupSelectionFragment mSignupSelectionFragment;

  /**
   * The deep link is stored as the intent data, so it returns to the caller inside mData when this
   * activity finishes with RESULT_OK.
   */
  public static void startForResult(final Activity activity, final int requestCode, final Uri deepLink) {
    final Intent intent = new Intent(activity, SignupSelectionActivity.class);
    intent.setData(deepLink);
    activity.startActivityForResult(intent, requestCode);
    activity.overridePendingTransition(R.anim.slide_up, R.anim.no_change);
  }

  public static void startForResult(final Activity activity) {
    final Intent intent = new Intent(activity, SignupSelectionActivity.class);
    activity.startActivityForResult(intent, SIGNUP_SELECTION_ACTIVITY_RESULT);
    activity.overridePendingTransition(R.anim.slide_up, R.anim.no_change);
  }

  public static void start(Activity activity) {
    final Intent intent = new Intent(activity, SignupSelectionActivity.class);
    activity.startActivity(intent);
    activity.overridePendingTransition(R.anim.slide_up, R.anim.no_change);
    if (activity instanceof BaseActivity) ((BaseActivity) activity).sendTapAnalitycs(SignupSelectionActivity.class);
  }

  /**
   * Serializes the consultant to JSON with Gson and tags the launch with afterLoginAction
   * "start_call"; onCreate reads these three extras back, and goToLogin and goToSignup pass the
   * consultant string and call type on unchanged.
   */
  public static void startForCallResult(
      Activity activity, Consultant consultant, String typeCall) {
    final Gson gsonConsultant = new Gson();
    String strConsultant = gsonConsultant.toJson(consultant);
    final Intent intent = new Intent(activity, SignupSelectionActivity.class);
    intent.putExtra("afterLoginAction", "start_call");
    intent.putExtra("typeCall", typeCall);
    intent.putExtra("consultant", strConsultant);
    activity.startActivityForResult(intent, SIGNUP_SELECTION_ACTIVITY_RESULT);
    activity.overridePendingTransition(R.anim.slide_up, R.anim.no_change);
    if (activity instanceof BaseActivity) ((BaseActivity) activity).sendTapAnalitycs(SignupSelectionActivity.class);
  }

  @Override
  public void onRequest() {
  }

  @Override
  public void onSuccess() {
    // A missing user leaves the modal open with no result set.
    Customer user = UserHelper.getInstance().getUser();

    if (user == null) {
      return;
    }

    // While questions are pending the modal stays open; it closes only when the form answers under
    // request code 305.
    if (user.mustShowQuestions()) {
      compileExtras();
    } else {
      setResult(Activity.RESULT_OK, mData);
      finish();
    }
  }

  @Override
  public void onFailure() {
  }

  @Override
  protected int getStatusBarColor() {
    return getResources().getColor(R.color.transparent);
  }

  @Override
  protected void onCreate(final Bundle savedInstanceState) {

    super.onCreate(savedInstanceState);
    mainContainer = viewDataBinding.mainContainer;
    mCloseImageButton = viewDataBinding.closeImageButton;
    final FragmentManager fragmentManager = getSupportFragmentManager();
    // Runs any queued transactions first so that the tag lookup below sees a fragment that is
    // already attached.
    fragmentManager.executePendingTransactions();
    mData = getIntent();

    if (mData != null && mData.getExtras() != null) {
      mAfterLoginAction = mData.getExtras().getString("afterLoginAction");
      mConsultant = mData.getExtras().getString("consultant");
      mTypeCall = mData.getExtras().getString("typeCall");
    }

    // Reusing the fragment found by its tag avoids adding a second copy when the activity is
    // recreated; a new one is added only when none is found.
    final SignupSelectionFragment restoredFragment =
        (SignupSelectionFragment) fragmentManager.findFragmentByTag(SignupSelectionFragment.class.getName());
    mSignupSelectionFragment = restoredFragment != null ? restoredFragment : new SignupSelectionFragment();
    final Bundle bundle = new Bundle();

    // True for every launch except one whose afterLoginAction holds some other value, so the plain
    // start helpers and the call flow both get the logo and a close button that finishes without
    // setting a result.
    if (mAfterLoginAction == null || mAfterLoginAction.contentEquals("start_call")) {
      bundle.putString("topLogo", "logo_type_whisper");

      ConstraintLayout.LayoutParams layoutParams =
          (ConstraintLayout.LayoutParams) mainContainer.getLayoutParams();
      mainContainer.setLayoutParams(layoutParams);


      mCloseImageButton.setVisibility(View.VISIBLE);
      mCloseImageButton.setOnClickListener(v -> finish());
    }

    if (restoredFragment == null) {
      final FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
      fragmentTransaction.add(mainContainer.getId(), mSignupSelectionFragment,
          mSignupSelectionFragment.getClass().getName()
      );
      // The commit is executed straight away instead of on a later loop pass, so the fragment is
      // added before its content callback is registered below.
      fragmentTransaction.commitAllowingStateLoss();
      fragmentManager.executePendingTransactions();
    }

    // loadContent runs with the bundle once the fragment reports its elements ready; the bundle
    // stays empty unless the logo branch above filled it.
    mSignupSelectionFragment.onElementInitialized(() -> mSignupSelectionFragment.loadContent(bundle));
  }

  @Override
  protected int getContentView() {
    return R.layout.activity_signup_selection;
  }

  @Override
  public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    // Facebook results are passed to the fragment unchanged.
    if (requestCode == FACEBOOK_LOGIN_ACTIVITY_REQUEST_CODE) {
      mSignupSelectionFragment.onActivityResult(requestCode, resultCode, data);
    } else if (requestCode == LOGIN_ACTIVITY_RESULT) {
      if (resultCode == RESULT_OK) {
        // Closes only when the login screen sends back afterLoginAction "start_call"; the result
        // sent on is mData, not the login screen's data.
        if (data != null
            && data.getExtras() != null
            && data.getExtras()
            .getString("afterLoginAction")
            .contentEquals("start_call")) {
          final Gson gsonConsultant = new Gson();
          String typeCall = data.getExtras().getString("typeCall");
          Consultant consultant =
              gsonConsultant.fromJson(data.getExtras().getString("consultant"), Consultant.class);

          setResult(Activity.RESULT_OK, mData);
          finish();
        }
      }
    } else if (requestCode == 305) {
      // The questions form has ended
      setResult(Activity.RESULT_OK, mData);
      finish();
    } else if (requestCode == SIGNUP_ACTIVITY_RESULT) {
      if (resultCode == RESULT_OK) {
        if (data.getExtras().getString("afterLoginAction").contentEquals("start_call")) {
          final Gson gsonConsultant = new Gson();
          String typeCall = data.getExtras().getString("typeCall");
          Consultant consultant =
              gsonConsultant.fromJson(data.getExtras().getString("consultant"), Consultant.class);

          setResult(Activity.RESULT_OK, mData);
          finish();
        }
      }
    }
  }

  @Override
  public void goToLogin() {
    // Forwards the stored consultant JSON and call type, both null outside the call flow.
    LoginActivity.startForCallResult(this, mConsultant, mTypeCall);
  }

  @Override
  public void goToSignup(final boolean usingFacebook) {
    SignupActivity.startForCallResult(this, mConsultant, mTypeCall, usingFacebook);
  }

  @Override
  public void onLoginSuccess() {
  }

  @Override
  public void onLoginError() {
  }

  /**
   * Same check as onSuccess: no user keeps the modal open, pending questions open the form, and
   * otherwise it closes with RESULT_OK and mData.
   */
  @Override
  public void onSignupSuccess() {
    Customer user = UserHelper.getInstance().getUser();

    if (user == null) {
      return;
    }

    if (user.mustShowQuestions()) {
      compileExtras();
    } else {
      setResult(Activity.RESULT_OK, mData);
      finish();
    }
  }

  @Override
  public void onSignupError() {
  }

  @Override
  public void onAddBrandsSuccess() {
  }

  /** The user must answer the questions first (request code 305). */
  private void compileExtras() {
    FormContainerActivity.startForResult(this);
  }
}
