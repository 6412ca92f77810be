/*
 * Hosts the tabbed main screen. It extends NavigationActivity to swap section fragments, rebuilds
 * a toolbar for the current section after every navigation, and acts as the delegate for the
 * consultant profile, chat and call actions that those fragments raise. Routing requests arrive by
 * several paths: intent extras in onCreate, Firebase Dynamic Links and in-app message clicks while
 * resumed, and child activity results in onActivityResult. All of them end in goTo, goToSection or
 * computeDeepLink. The filter strings, the unread notification count and the tooltip step counter
 * are state shared between those paths and each toolbar rebuild, and onResume refreshes the count
 * and redraws the toolbar every time the screen returns.
 */
package com.zenvelia.ui.activities;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.facebook.FacebookSdk;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.PendingDynamicLinkData;
import com.google.firebase.inappmessaging.FirebaseInAppMessaging;
import com.google.firebase.inappmessaging.FirebaseInAppMessagingClickListener;
import com.google.firebase.inappmessaging.model.Action;
import com.google.firebase.inappmessaging.model.InAppMessage;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.joanfuentes.hintcase.HintCase;
import com.zenvelia.Constants;
import com.zenvelia.LocalDB.NotificationDao;
import com.zenvelia.ZenveLiaApplication;
import com.zenvelia.R;
import com.zenvelia.databinding.ActivityMainBinding;
import com.zenvelia.helpers.ApiConnectionHelper;
import com.zenvelia.helpers.PreferenceHelper;
import com.zenvelia.helpers.ThemeHelper;
import com.zenvelia.helpers.UserHelper;
import com.zenvelia.interfaces.CallActionDelegate;
import com.zenvelia.interfaces.IConsultantProfileDelegate;
import com.zenvelia.managers.LocationManager;
import com.zenvelia.models.Brand;
import com.zenvelia.models.Consultant;
import com.zenvelia.models.Customer;
import com.zenvelia.navigation.NavigationItem;
import com.zenvelia.navigation.NavigationItemFactory;
import com.zenvelia.ui.fragment.AddBrandsFragment;
import com.zenvelia.ui.fragment.ConsultantDetailFragment;
import com.zenvelia.ui.fragment.ConsultantListFragment;
import com.zenvelia.ui.fragment.LoginFragment;
import com.zenvelia.ui.fragment.SignupFragment;
import com.zenvelia.ui.fragment.SignupSelectionFragment;
import com.zenvelia.utility.CallUtils;
import com.skydoves.balloon.ArrowOrientation;
import com.skydoves.balloon.OnBalloonDismissListener;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MainActivity extends NavigationActivity<ActivityMainBinding> implements IConsultantProfileDelegate, CallActionDelegate, FirebaseInAppMessagingClickListener {

        private static final String TAG = "MainActivity";
        /**
         * Request codes this activity passes when it starts child activities. onActivityResult
         * dispatches on all of them in one switch, together with literal codes and codes taken
         * from other activities, so a new code must not equal any other case label there.
         */
        public static final int FILTER_CONSULTANT_ACTIVITY_RESULT = 200;
        public static final int ADD_PURCHASE_ACTIVITY_RESULT = 201;
        public static final int PROFILE_EDIT_ACTIVITY_RESULT = 202;
        public static final int NOTIFICATION_ACTIVITY_RESULT = 203;
        public static final int ADD_BRANDS_ACTIVITY_RESULT = 204;
        /**
         * Comes from a method call rather than a literal, so it is not a compile-time constant and
         * can't be a switch label. onActivityResult therefore tests it in a separate if before the
         * switch and passes the result on to the sign-up selection fragment.
         */
        public static final int FACEBOOK_LOGIN_ACTIVITY_REQUEST_CODE = FacebookSdk.getCallbackRequestCodeOffset();

        private View mainContainer;

        /**
         * Holds the consultant detail dialog. showConsultantProfile makes it visible before
         * showing the fragment.
         */
        private FrameLayout mConsultantDetailContainer;

        /**
         * Views of whichever toolbar variant was inflated last. Each rebuild reassigns only the
         * fields its layout has, so a field that a variant does not set keeps pointing at a view
         * from an earlier variant.
         */
        private Toolbar mToolbar;
        private ConstraintLayout mToolbarLayout;
        private TextView mTitleTextView;
        private TextView mEditTextView;
        private ImageButton mAddImageButton;
        private ImageButton mBackImageButton;
        private ImageButton mCloseImageButton;
        private ImageButton mFilterImageButton;
        private ImageButton mNotificationImageButton;
        /**
         * Built once in onCreate and reattached to the bell button on every toolbar rebuild, so
         * all section toolbars share one behaviour. Logged-in users open the notification list for
         * a result; guests go to the sign-up selection.
         */
        private View.OnClickListener mNotificationClickListener;

        /**
         * Consultant filter values as last returned by FilterConsultantActivity, where null means
         * no filter. The Previous fields keep the values from before the latest change, so the
         * list fragment receives the old and new pair in a single bundle and can compare them.
         */
        private String mRatingFilter;
        private String mPreviousRatingFilter;

        private String mSkillFilter;
        private String mPreviousSkillFilter;

        /**
         * Rebuilt from zero by performSetupToolbar as the server count plus the local database
         * count. setupToolbar reads it only to choose the bell icon, so 1 and 50 look the same:
         * any non-zero value shows the "on" drawable.
         */
        private int unreadNotifications = 0;

        /**
         * Held between showConsultantProfile and hideConsultantProfile. Null means no profile
         * dialog is open or waiting to be removed, and hideConsultantProfile sets it back to null
         * only after the removal has been committed.
         */
        private ConsultantDetailFragment mConsultantDetailFragment;

        /**
         * mHint is the highlight overlay of the tooltip now on screen, so the dismiss listener can
         * hide it. mBalloonCounter is the index of the next tab step in showNextBalloon: 0 to 4
         * show a step, and any higher value ends the tour.
         */
        private HintCase mHint = null;
        private int mBalloonCounter = 0;

        /**
         * The tour moves forward only when the user dismisses a balloon: this listener hides the
         * current highlight and asks for the next step, so the five tooltips form a chain rather
         * than a timed sequence.
         */
        private OnBalloonDismissListener onBalloonDismissListener = () -> {
                if (mHint != null) {
                        mHint.hide();
                }
                showNextBalloon();
        };

        @Override
        protected void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);
                mainContainer = viewDataBinding.mainContainer;
                mConsultantDetailContainer = viewDataBinding.profileDetailContainer;
                mToolbar = viewDataBinding.mainToolbar;
                checkNotificationEnabled();

                // Checks the login state at tap time, not when the listener is built, so logging
                // in or out between rebuilds is respected.
                mNotificationClickListener = (View v) -> {
                        if (UserHelper.getInstance().isUserLogged()) {
                                NotificationListActivity.startForResult(this, NOTIFICATION_ACTIVITY_RESULT);
                        } else {
                                SignupSelectionActivity.startForResult(this);
                        }
                };

                // An explicit section extra wins. Every start helper except startForDeeplink sets
                // one, so a deep-link launch first shows the superclass's current navigation item
                // and only then routes the link further down.
                Bundle bundle = getIntent().getExtras();
                if (bundle != null && bundle.containsKey("section")) {
                        goToSection((Constants.Section) bundle.getSerializable("section"));
                } else {
                        goTo(getCurrentNavigationItem());
                }

                //Prepare tooltips
                mainContainer.getViewTreeObserver().addOnGlobalLayoutListener(
                        new ViewTreeObserver.OnGlobalLayoutListener() {
                                @Override
                                public void onGlobalLayout() {
                                        // Removed on its first call, so the tour is attempted once
                                        // per onCreate. It waits for a layout pass because the tab
                                        // bar buttons it points at have no position before layout,
                                        // and then waits another 300 ms before starting.
                                        mainContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                        // A Handler built with no looper binds to the current
                                        // thread's looper, which here is the main thread that runs
                                        // the layout callback.
                                        new Handler().postDelayed(() -> startShowTooltip(), 300);
                                }
                        }
                );

                // A chat is opened directly only when both consultantId and brandId are present.
                // The login and activation checks are the same as in startChat, but this path
                // passes the consultant id string instead of a Consultant object.
                if (bundle != null) {
                        if (bundle.containsKey("consultantId") && bundle.containsKey("brandId")) {
                                String consultantId = bundle.getString("consultantId");
                                int brandId = bundle.getInt("brandId");

                                if (!UserHelper.getInstance().isUserLogged()) {
                                        SignupSelectionActivity.start(this);
                                } else if (!UserHelper.getInstance().isUserActive()) {
                                        showValidateAccount();
                                } else {
                                        ChatActivity.start(this, consultantId, brandId);
                                }
                        } else if (bundle.containsKey("deepLink")) {
                                // A deepLink extra that is missing or empty is ignored; any other
                                // value is parsed and routed through computeDeepLink.
                                String link = bundle.getString("deepLink");
                                if (!TextUtils.isEmpty(link)) {
                                        computeDeepLink(Uri.parse(link));
                                }
                        }
                }
        }

        /**
         * Runs on every resume. The flag is written into the activity's own intent before Firebase
         * is asked, so later resumes with the same intent return at once and the same link is not
         * routed twice. Only a non-null result is routed, and failures are only logged.
         */
        protected void receiveDinamicLink() {
                if (getIntent().getBooleanExtra("dynamicLinkHandled", false)) {
                        return;
                }
                getIntent().putExtra("dynamicLinkHandled", true);
                FirebaseDynamicLinks.getInstance()
                        .getDynamicLink(getIntent())
                        .addOnSuccessListener(this, new OnSuccessListener<PendingDynamicLinkData>() {
                                @Override
                                public void onSuccess(PendingDynamicLinkData pendingDynamicLinkData) {
                                        if (pendingDynamicLinkData != null) {
                                                // Get deep link from result (may be null if no link is found)
                                                Uri deepLink = pendingDynamicLinkData.getLink();
                                                computeDeepLink(deepLink);
                                        }
                                }
                        })
                        .addOnFailureListener(this, new OnFailureListener() {
                                @Override
                                public void onFailure(Exception e) {
                                        Log.w(TAG, "getDynamicLink:onFailure", e);
                                }
                        });
        }

        @Override
        protected void onResume() {
                super.onResume();
                // The click listener and the location updates are started here and stopped in
                // onPause. In-app message clicks therefore reach messageClicked only while this
                // screen is in the foreground.
                FirebaseInAppMessaging.getInstance().addClickListener(this);
                receiveDinamicLink();
                // Redrawn on every resume, so the bell icon reflects notifications that were read
                // or received on other screens.
                performSetupToolbar();
                LocationManager.instance().startLocationUpdate(this);
        }

        @Override
        protected void onPause() {
                LocationManager.instance().stopLocationUpdates();
                FirebaseInAppMessaging.getInstance().removeClickListener(this);
                super.onPause();
                hideSpinner();
        }

        @Override
        protected void onStop() {
                super.onStop();
        }

        @Override
        public void onBackPressed() {

                // Back does nothing on AddBrandsFragment; the only toolbar action there is the
                // next button, which calls storeBrands. SignupSelectionFragment in the Purchase or
                // Profile section closes the whole activity. Everywhere else the superclass back()
                // gets the first chance, and the system default runs only when back() reports that
                // it did not handle the press.
                if (currentFragment instanceof AddBrandsFragment) {
                        //Do_nothing
                } else if ((currentFragment instanceof SignupSelectionFragment) &&
                        (currentSection == Constants.Section.Purchase ||
                                currentSection == Constants.Section.Profile)) {
                        finish();
                } else {
                        boolean handled = back();

                        if (!handled) {
                                super.onBackPressed();
                        }
                }
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
                super.onActivityResult(requestCode, resultCode, data);

                // Handled before the switch because this code is not a compile-time constant. The
                // result is forwarded only if the sign-up selection fragment is on screen; it
                // still falls through to the switch, where it normally matches no case.
                if (requestCode == FACEBOOK_LOGIN_ACTIVITY_REQUEST_CODE) {
                        if (currentFragment instanceof SignupSelectionFragment) {
                                SignupSelectionFragment fragment = (SignupSelectionFragment) currentFragment;
                                fragment.onActivityResult(requestCode, resultCode, data);
                        }
                }

                switch (requestCode) {
                        case FILTER_CONSULTANT_ACTIVITY_RESULT:
                                if (resultCode == Activity.RESULT_OK) {
                                        if (data != null) {
                                                // The old values are snapshotted before they are
                                                // overwritten. If extras are present, a key missing
                                                // from them clears that filter. For example, rating
                                                // "4" followed by a result holding only skillFilter
                                                // "x" gives previous rating "4", rating null and
                                                // skill "x". If data is present but has no extras,
                                                // both filters stay as they are and previous equals
                                                // current.
                                                mPreviousRatingFilter = mRatingFilter;
                                                mPreviousSkillFilter = mSkillFilter;

                                                Bundle extras = data.getExtras();
                                                if (extras != null) {
                                                        mRatingFilter = extras.containsKey("ratingFilter") ?
                                                                extras.getString("ratingFilter") :
                                                                null;

                                                        mSkillFilter = extras.containsKey("skillFilter") ?
                                                                extras.getString("skillFilter") :
                                                                null;
                                                }
                                        } else {
                                                mPreviousRatingFilter = mRatingFilter;
                                                mPreviousSkillFilter = mSkillFilter;
                                                mRatingFilter = null;
                                                mSkillFilter = null;
                                        }
                                        // Every RESULT_OK sends all four keys, null values
                                        // included, to the current fragment, even when nothing
                                        // changed. A cancelled filter screen changes nothing and
                                        // sends nothing.
                                        Bundle bundle = new Bundle();
                                        bundle.putString("previousRatingFilter", mPreviousRatingFilter);
                                        bundle.putString("previousSkillFilter", mPreviousSkillFilter);
                                        bundle.putString("ratingFilter", mRatingFilter);
                                        bundle.putString("skillFilter", mSkillFilter);

                                        currentFragment.loadContent(bundle);
                                }
                                break;
                        case ADD_BRANDS_ACTIVITY_RESULT:
                                // Forwarded only while currentSection is Consultant and the result
                                // is OK; in any other section this result is dropped.
                                if (resultCode == Activity.RESULT_OK && currentSection == Constants.Section.Consultant) {
                                        currentFragment.onActivityResult(requestCode, resultCode, data);
                                }
                                break;
                        case PROFILE_EDIT_ACTIVITY_RESULT:
                                if (resultCode == Activity.RESULT_OK) {
                                        currentFragment.onActivityResult(requestCode, resultCode, data);
                                }
                                break;
                        case 300:
                                // Call type selected: start the call with the first brand of the user
                                if (resultCode == RESULT_OK && data != null && data.getExtras() != null) {
                                        Bundle extras = data.getExtras();

                                        Gson gson = new Gson();
                                        Consultant consultant = null;

                                        // -1 and false remain when the user has no brands. Only
                                        // the first entry of UserHelper's brand list is used,
                                        // whatever brand the call was chosen from.
                                        int brandId = -1;
                                        boolean isFreeConsultant = false;

                                        ArrayList<Brand> brands = UserHelper.getInstance().getBrands();

                                        Brand brand = null;

                                        if (brands != null && !brands.isEmpty()) {
                                                brand = brands.get(0);
                                        }

                                        if (brand != null) {
                                                brandId = brand.getId();
                                        }

                                        if (brand != null) {
                                                isFreeConsultant = brand.isFreeConsultant();
                                        }
                                        String json = null;

                                        if (extras.containsKey("consultant")) {
                                                json = extras.getString("consultant");
                                        }

                                        // The call goes ahead only when a consultant JSON came
                                        // back. typeCall may still be missing, and then the null
                                        // type sends prepareForStartCall back through the login
                                        // checks and the call type screen.
                                        if (!TextUtils.isEmpty(json)) {
                                                consultant = gson.fromJson(json, Consultant.class);
                                        }

                                        String type = extras.containsKey("typeCall") ?
                                                extras.getString("typeCall") : null;

                                        if (!TextUtils.isEmpty(json)) {
                                                prepareForStartCall(consultant, type, brandId, isFreeConsultant);
                                        }
                                }
                                break;
                        case SignupSelectionActivity.LOGIN_ACTIVITY_RESULT:
                        case SignupSelectionActivity.SIGNUP_ACTIVITY_RESULT:
                        // With RESULT_OK, any of these three codes pops one navigation step back
                        // to the screen that required login or sign-up. Other result codes do
                        // nothing.
                        case 305:
                                if (resultCode == RESULT_OK) {
                                        back();
                                }

                                break;
                        case 500:
                                // Login requested by a protected deep link
                                if (resultCode == RESULT_OK) {
                                        // The first child fragment of the current section fragment
                                        // is removed before anything is routed. Then the URI
                                        // carried in the result's data is passed back to
                                        // computeDeepLink, which by now sees the user's new login
                                        // state.
                                        if (getCurrentFragment().getChildFragmentManager().getFragments().size() != 0) {
                                                Fragment oldFragment = getCurrentFragment().getChildFragmentManager().getFragments().get(0);
                                                getCurrentFragment().getChildFragmentManager().beginTransaction().remove(oldFragment).commit();
                                        }

                                        computeDeepLink(data.getData());
                                }
                                break;
                        case 501:
                                // Forwarded to the current fragment for every result code, unlike
                                // most cases, which forward only RESULT_OK.
                                getCurrentFragment().onActivityResult(requestCode, resultCode, data);
                                break;
                        case ADD_PURCHASE_ACTIVITY_RESULT:
                        case DeleteProfileActivity.DELETE_PROFILE_REQUEST_CODE:
                                if (resultCode == RESULT_OK) {
                                        currentFragment.onActivityResult(requestCode, resultCode, data);
                                }
                                break;
                        case NOTIFICATION_ACTIVITY_RESULT:
                                // A goToSection extra switches tabs first. The result is then
                                // forwarded to currentFragment as it stands after that switch, and
                                // only for RESULT_OK.
                                if (resultCode == RESULT_OK && data != null
                                        && data.getExtras() != null
                                        && data.getExtras().containsKey("goToSection")) {
                                        goToSection((Constants.Section) data.getExtras().getSerializable("goToSection"));
                                }
                                if (resultCode == RESULT_OK) {
                                        currentFragment.onActivityResult(requestCode, resultCode, data);
                                }
                                break;
                        // resultCode is ignored here. In the consultant section the result is
                        // replayed to the fragment as a successful ADD_BRANDS result; in any other
                        // section it pops one navigation step.
                        case 100:
                                if (currentSection == Constants.Section.Consultant) {
                                        currentFragment.onActivityResult(ADD_BRANDS_ACTIVITY_RESULT, RESULT_OK, data);
                                } else {
                                        back();
                                }
                                break;
                        default:
                                break;
                }
        }

        @Override
        public void showConsultantProfile(Consultant consultant, int brandId, boolean isFreeConsultant) {
                // Nothing happens while the dialog fragment is already attached, which prevents it
                // from opening twice. A fragment kept from an earlier call that was not yet
                // cleared is shown again as it is, so it keeps the consultant and brand it was
                // created with rather than the ones passed now.
                if (mConsultantDetailFragment == null || !mConsultantDetailFragment.isAdded()) {
                        mConsultantDetailContainer.setVisibility(View.VISIBLE);
                        if (mConsultantDetailFragment == null) {
                                mConsultantDetailFragment = ConsultantDetailFragment.newInstance(consultant, brandId, isFreeConsultant);
                        }
                        mConsultantDetailFragment.show(fragmentManager, "dialog");
                }
        }

        @Override
        public void hideConsultantProfile() {
                // The fragment's exit animation starts first, and the fragment is removed 250 ms
                // later on the main looper. Pending transactions are flushed before and after, so
                // the removal is applied at once. commitAllowingStateLoss lets the removal run
                // even if the delay ends after the activity saved its state.
                if (mConsultantDetailFragment != null) {
                        mConsultantDetailFragment.startHideAnimation();
                        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                                public void run() {
                                        // Checked again because another hide call in the same 250
                                        // ms window may already have removed the fragment and
                                        // cleared the field.
                                        if (mConsultantDetailFragment != null) {
                                                fragmentManager.executePendingTransactions();
                                                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

                                                fragmentTransaction.remove(mConsultantDetailFragment);
                                                fragmentTransaction.commitAllowingStateLoss();

                                                fragmentManager.executePendingTransactions();

                                                mConsultantDetailFragment = null;
                                        }
                                }
                        }, 250);
                }
        }

        @Override
        public void updateConsultant(JsonObject jsonObject) {
                // Pushes updated consultant data into the open detail dialog; the call is ignored
                // when no dialog is held.
                if (mConsultantDetailFragment != null) {
                        mConsultantDetailFragment.updateConsultant(jsonObject);
                }
        }

        @Override
        public void startChat(Consultant consultant, int brandId) {
                // Guests go to the sign-up selection, logged-in but inactive users get the account
                // validation prompt, and only active users reach the chat.
                if (!UserHelper.getInstance().isUserLogged()) {
                        SignupSelectionActivity.start(this);
                } else if (!UserHelper.getInstance().isUserActive()) {
                        showValidateAccount();
                } else {
                        ChatActivity.start(this, consultant, brandId);
                }
        }

        @Override
        public void prepareForStartCall(final Consultant consultant, int brandId, boolean isFreeConsultant) {
                // Passes a null type, which always leads to the call type screen once the user is
                // logged in and active.
                prepareForStartCall(consultant, null, brandId, isFreeConsultant);
        }

        @Override
        public void prepareForStartCall(final Consultant consultant, final String type, int brandId, boolean isFreeConsultant) {

                // Without a type, this method checks login and activation itself and then sends
                // the user to CallTypeSelectActivity to choose one. With a type, CallUtils
                // performs the checks and reports back through the delegate below, which maps each
                // callback onto this activity's own spinner and dialogs. In both paths a guest is
                // sent to SignupSelectionActivity carrying the consultant and the type.
                if (TextUtils.isEmpty(type)) {
                        if (!UserHelper.getInstance().isUserLogged()) {
                                SignupSelectionActivity.startForCallResult(this, consultant, type);
                        } else if (!UserHelper.getInstance().isUserActive()) {
                                showValidateAccount();
                        } else {
                                CallTypeSelectActivity.start(this, consultant, brandId, isFreeConsultant);
                        }
                } else {
                        CallUtils.prepareForStartCall(MainActivity.this, consultant, type, brandId, isFreeConsultant, new CallUtils.ICallHelperDelegate() {
                                @Override
                                public void onUserNotLogged() {
                                        SignupSelectionActivity.startForCallResult(MainActivity.this, consultant, type);
                                }

                                @Override
                                public void onShowValidateAccount() {
                                        showValidateAccount();
                                }

                                @Override
                                public void hideSpinner() {
                                        MainActivity.this.hideSpinner();
                                }

                                @Override
                                public void showSpinner() {
                                        MainActivity.this.showSpinner();
                                }

                                @Override
                                public void showConfirm(String title, String text, String acceptButtonText, Runnable acceptButtonRunnable, Runnable cancelButtonRunnable) {
                                        MainActivity.this.showConfirm(title, text, acceptButtonText, acceptButtonRunnable, cancelButtonRunnable);
                                }

                                @Override
                                public void showError(String title, String text) {
                                        MainActivity.this.showError(title, text);
                                }

                                @Override
                                public void showError(Throwable throwable, Runnable retryAction) {
                                        MainActivity.this.showError(throwable, retryAction);
                                }

                                @Override
                                public void onCallStarted() {
                                }
                        });
                }
        }

        @Override
        public void onConsultantsButtonSelected() {
                // Tapping the consultants tab while its list is already showing scrolls to the top
                // instead of navigating again. After a real switch it also scrolls, but only if
                // the list fragment reports that it is already initialized.
                if (currentSection == Constants.Section.Consultant &&
                        currentFragment instanceof ConsultantListFragment) {
                        ((ConsultantListFragment) currentFragment).scrollToTop();
                } else {
                        super.onConsultantsButtonSelected();
                        if (currentFragment.isInitialized() && currentFragment instanceof ConsultantListFragment) {
                                ((ConsultantListFragment) currentFragment).scrollToTop();
                        }
                }
        }

        @Override
        public void onSignupSuccess() {
                // Nothing happens when no user is stored. Users who still have questions to answer
                // go to the form screen; everyone else steps back to the screen that asked for
                // sign-up.
                Customer user = UserHelper.getInstance().getUser();
                if (user == null)
                        return;

                if (user.mustShowQuestions()) {
                        FormContainerActivity.startForResult(this);
                } else {
                        back();
                }
        }

        @Override
        protected NavigationItem getDefaultForCurrentSection() {
                // Maps each section to its root navigation item. A section not listed here leaves
                // item null.
                NavigationItem item = null;
                switch (currentSection) {
                        case Home:
                                item = NavigationItemFactory.createHome();
                                break;
                        case Store:
                                item = NavigationItemFactory.createStoreMap(Constants.Section.Store);
                                break;
                        case Consultant:
                                item = NavigationItemFactory.createConsultants();
                                break;
                        case Purchase:
                                item = NavigationItemFactory.createPurchaseList();
                                break;
                        case Profile:
                                item = NavigationItemFactory.createProfile(Constants.Section.Profile);
                                break;
                }
                return item;
        }

        @Override
        protected void setupToolbar() {

                // The current fragment's type takes priority over the section, so the login,
                // sign-up and brand selection screens get their own toolbars in any section. Each
                // section case inflates a fresh layout, replaces every toolbar child, rewires the
                // bell and calls setSupportActionBar again.
                if (currentFragment instanceof SignupFragment) {
                        setupSignupToolbar();
                } else if (currentFragment instanceof LoginFragment) {
                        setupLoginToolbar();
                } else if (currentFragment instanceof AddBrandsFragment) {
                        setupAddBrandsToolbar();
                } else {
                        switch (currentSection) {
                                case Home:
                                        // Home uses the same layout as the consultant list, with
                                        // the filter button hidden; its click listener is still
                                        // attached.
                                        mToolbarLayout = (ConstraintLayout) LayoutInflater.from(this).inflate(R.layout.view_main_toolbar, null);
                                        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                                ViewGroup.LayoutParams.MATCH_PARENT);
                                        mToolbar.removeAllViews();
                                        mToolbar.addView(mToolbarLayout, layoutParams);

                                        mNotificationImageButton = mToolbar.findViewById(R.id.toolbar_notification_image_button);

                                        // Read from unreadNotifications at build time, so a count
                                        // that arrives later shows only after the next rebuild.
                                        int drawable =   unreadNotifications != 0 ? R.drawable.icn_notification_on : R.drawable.icn_notification;
                                        mNotificationImageButton.setImageDrawable(ContextCompat.getDrawable(this, drawable));
                                        mNotificationImageButton.setOnClickListener(mNotificationClickListener);

                                        mFilterImageButton = mToolbar.findViewById(R.id.toolbar_filter_image_button);
                                        mFilterImageButton.setVisibility(View.GONE);
                                        mFilterImageButton.setOnClickListener((View v) -> {
                                                FilterConsultantActivity.startForResult(this, mRatingFilter, mSkillFilter);
                                        });

                                        setSupportActionBar(mToolbar);
                                        break;
                                case Store:
                                        // Store hides the filter button and also clears its
                                        // listener.
                                        mToolbarLayout = (ConstraintLayout) LayoutInflater.from(this).inflate(R.layout.view_main_toolbar, null);
                                        layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                                ViewGroup.LayoutParams.MATCH_PARENT);
                                        mToolbar.removeAllViews();
                                        mToolbar.addView(mToolbarLayout, layoutParams);

                                        mNotificationImageButton = mToolbar.findViewById(R.id.toolbar_notification_image_button);

                                        drawable =   unreadNotifications != 0 ? R.drawable.icn_notification_on : R.drawable.icn_notification;
                                        mNotificationImageButton.setImageDrawable(ContextCompat.getDrawable(this, drawable));
                                        mNotificationImageButton.setOnClickListener(mNotificationClickListener);

                                        mFilterImageButton = mToolbar.findViewById(R.id.toolbar_filter_image_button);
                                        mFilterImageButton.setVisibility(View.GONE);
                                        mFilterImageButton.setOnClickListener(null);

                                        setSupportActionBar(mToolbar);
                                        break;
                                case Consultant:
                                        mToolbarLayout = (ConstraintLayout) LayoutInflater.from(this).inflate(R.layout.view_main_toolbar, null);
                                        layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                                ViewGroup.LayoutParams.MATCH_PARENT);
                                        mToolbar.removeAllViews();
                                        mToolbar.addView(mToolbarLayout, layoutParams);

                                        mNotificationImageButton = mToolbar.findViewById(R.id.toolbar_notification_image_button);

                                        drawable =   unreadNotifications != 0 ? R.drawable.icn_notification_on : R.drawable.icn_notification;
                                        mNotificationImageButton.setImageDrawable(ContextCompat.getDrawable(this, drawable));
                                        mNotificationImageButton.setOnClickListener(mNotificationClickListener);

                                        mFilterImageButton = mToolbar.findViewById(R.id.toolbar_filter_image_button);
                                        // Only the consultant section shows the filter button. The
                                        // filter screen opens with the current values so it can
                                        // start from them, and its result comes back as
                                        // FILTER_CONSULTANT_ACTIVITY_RESULT.
                                        mFilterImageButton.setVisibility(View.VISIBLE);
                                        mFilterImageButton.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                        FilterConsultantActivity.startForResult(MainActivity.this, mRatingFilter, mSkillFilter);
                                                }
                                        });

                                        setSupportActionBar(mToolbar);

                                        break;
                                case Purchase:
                                        // The purchase toolbar shows the add button only to
                                        // logged-in users. Activation is checked again at tap
                                        // time, so an inactive user gets the validation prompt
                                        // instead of the add screen.
                                        mToolbarLayout = (ConstraintLayout) LayoutInflater.from(this).inflate(R.layout.view_purchase_toolbar, null);
                                        layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                                ViewGroup.LayoutParams.MATCH_PARENT);
                                        mToolbar.removeAllViews();
                                        mToolbar.addView(mToolbarLayout, layoutParams);

                                        mNotificationImageButton = mToolbar.findViewById(R.id.toolbar_notification_image_button);

                                        drawable =   unreadNotifications != 0 ? R.drawable.icn_notification_on : R.drawable.icn_notification;
                                        mNotificationImageButton.setImageDrawable(ContextCompat.getDrawable(this, drawable));
                                        mNotificationImageButton.setOnClickListener(mNotificationClickListener);

                                        mAddImageButton = mToolbar.findViewById(R.id.add_image_button);

                                        if (UserHelper.getInstance().isUserLogged()) {
                                                mAddImageButton.setVisibility(View.VISIBLE);
                                                mAddImageButton.setOnClickListener((View v) -> {
                                                        if (UserHelper.getInstance().isUserActive()) {
                                                                PurchaseAddActivity.start(this);
                                                        } else {
                                                                showValidateAccount();
                                                        }
                                                });
                                        } else {
                                                mAddImageButton.setVisibility(View.GONE);
                                        }
                                        setSupportActionBar(mToolbar);
                                        break;
                                case Profile:
                                        // The profile layout is inflated fresh each time, so only
                                        // the guest case sets visibility: it hides the edit link.
                                        // For logged-in users the link keeps the visibility the
                                        // layout gives it, and the edit screen opens for
                                        // PROFILE_EDIT_ACTIVITY_RESULT.
                                        mToolbarLayout = (ConstraintLayout) LayoutInflater.from(this).inflate(R.layout.view_profile_toolbar, null);
                                        layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                                ViewGroup.LayoutParams.MATCH_PARENT);
                                        mToolbar.removeAllViews();
                                        mToolbar.addView(mToolbarLayout, layoutParams);

                                        mNotificationImageButton = mToolbar.findViewById(R.id.toolbar_notification_image_button);

                                        drawable =   unreadNotifications != 0 ? R.drawable.icn_notification_on : R.drawable.icn_notification;
                                        mNotificationImageButton.setImageDrawable(ContextCompat.getDrawable(this, drawable));
                                        mNotificationImageButton.setOnClickListener(mNotificationClickListener);

                                        mEditTextView = mToolbar.findViewById(R.id.edit_text_view);

                                        if (UserHelper.getInstance().isUserLogged()) {
                                                mEditTextView.setOnClickListener((View v) -> {
                                                        if (UserHelper.getInstance().isUserActive()) {
                                                                ProfileEditActivity.start(this, PROFILE_EDIT_ACTIVITY_RESULT);
                                                        } else {
                                                                showValidateAccount();
                                                        }
                                                });
                                        } else {
                                                mEditTextView.setVisibility(View.GONE);
                                        }

                                        setSupportActionBar(mToolbar);

                                        break;
                        }
                }

                //Send debug email, from the logo of the toolbar just inflated
                if (Constants.ENABLE_DEBUG && mToolbar != null) {
                        // Searched in whichever toolbar variant was just built; variants without a
                        // logo view get no listener. sendDebugEmail runs on a new thread, not on
                        // the main thread.
                        View logo = mToolbar.findViewById(R.id.toolbar_logo);
                        if (logo != null) {
                                logo.setOnClickListener(new View.OnClickListener() {
                                        public void onClick(View view) {
                                                new Thread(new Runnable() {
                                                        public void run() {
                                                                MainActivity.this.sendDebugEmail();
                                                        }
                                                }).start();
                                        }
                                });
                        }
                }
        }

        /**
         * Rebuilds the unread count from two sources. The server count is fetched by Rx on an io
         * thread, added on the main thread, and followed by a toolbar redraw. The local
         * NotificationDao count is read on a plain background thread and added without a redraw.
         * For example, server 2 and local 3 give 5. Because the icon only distinguishes zero from
         * non-zero, either source alone is enough to light it once setupToolbar runs.
         */
        private void performSetupToolbar() {

                unreadNotifications = 0;

                ApiConnectionHelper.countNotifications()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<String>() {
                                @Override
                                public void onCompleted() {

                                }

                                @Override
                                public void onError(Throwable e) {
                                        e.printStackTrace();
                                }

                                @Override
                                public void onNext(String s) {
                                        Gson gson = new Gson();
                                        JsonObject jsonObject = gson.fromJson(s, JsonObject.class);
                                        // The response is expected to be a JSON object with an
                                        // integer "unreaded" field. On an error the stack trace is
                                        // only printed and the toolbar is not redrawn by this
                                        // call.
                                        int unreaded = jsonObject.get("unreaded").getAsInt();
                                        unreadNotifications += unreaded;

                                        setupToolbar();

                                }
                        });

                new Thread(){
                        @Override
                        public void run() {
                                // The local database query runs on its own thread rather than on
                                // the main thread.
                                NotificationDao dao = ((ZenveLiaApplication)getApplication()).getLocalDB().notificationDao();
                                int unreaded = dao.getNotRead();
                                unreadNotifications += unreaded;
                        }
                }.start();
        }

        @Override
        protected View updateNavigationUI(boolean animated) {
                // Redraws the toolbar for the new section, moves the tab bar highlight to match,
                // and returns mainContainer.
                setupToolbar();
                tabBarFragment.setCurrentSection(currentSection);
                return mainContainer;
        }

        /**
         * Each helper sets the "section" extra that onCreate reads to choose the first screen.
         */
        public static void start(Activity activity, Constants.Section section) {
                Intent intent = new Intent(activity, MainActivity.class);
                intent.putExtra("section", section);
                activity.startActivity(intent);
        }

        public static void start(Activity activity) {
                start(activity, Constants.Section.Home);
        }

        /**
         * Also sets Home as the section, so the chat opened in onCreate sits over the home tab.
         */
        public static void start(Activity activity, String consultantId, int brandId) {
                Intent intent = new Intent(activity, MainActivity.class);
                intent.putExtra("consultantId", consultantId);
                intent.putExtra("brandId", brandId);
                intent.putExtra("section", Constants.Section.Home);
                activity.startActivity(intent);
        }

        /**
         * Sets no section, so onCreate first restores the current navigation item and then routes
         * the link.
         */
        public static void startForDeeplink(Activity activity, String deepLink) {
                Intent intent = new Intent(activity, MainActivity.class);
                intent.putExtra("deepLink", deepLink);
                activity.startActivity(intent);
        }

        public static void startForConsultantList(Activity activity) {
                start(activity, Constants.Section.Consultant);
        }

        public static void startForPurchases(Activity activity) {
                start(activity, Constants.Section.Purchase);
        }

        public static void startForStoreMap(Activity activity) {
                start(activity, Constants.Section.Store);
        }

        /**
         * Shared by the login and sign-up toolbars: a centered title, the close button hidden, and
         * the back button popping one navigation step. The two callers set the title afterwards,
         * because mTitleTextView is only looked up here.
         */
        private void setupLoginSignupToolbar() {
                mToolbarLayout = (ConstraintLayout) LayoutInflater.from(this).inflate(R.layout.view_title_centered_toolbar, null);
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT);
                mToolbar.removeAllViews();
                mToolbar.addView(mToolbarLayout, layoutParams);
                mTitleTextView = mToolbar.findViewById(R.id.title_text_view);
                mCloseImageButton = mToolbar.findViewById(R.id.close_image_button);
                mBackImageButton = mToolbar.findViewById(R.id.back_image_button);

                mCloseImageButton.setVisibility(View.GONE);
                mBackImageButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                                back();
                        }
                });
        }

        private void setupLoginToolbar() {
                setupLoginSignupToolbar();

                mTitleTextView.setText(com.zenvelia.R.string.login);
        }

        private void setupSignupToolbar() {
                setupLoginSignupToolbar();

                mTitleTextView.setText(com.zenvelia.R.string.create_an_account);
        }

        /**
         * The brand selection toolbar stores its next button in mBackImageButton. A tap asks
         * AddBrandsFragment to store the selection; the cast depends on setupToolbar calling this
         * only while that fragment is current.
         */
        private void setupAddBrandsToolbar() {
                mToolbarLayout = (ConstraintLayout) LayoutInflater.from(this).inflate(R.layout.view_next_toolbar, null);
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT);
                mToolbar.removeAllViews();
                mToolbar.addView(mToolbarLayout, layoutParams);

                mTitleTextView = mToolbar.findViewById(R.id.title_text_view);
                mTitleTextView.setText(com.zenvelia.R.string.favorite_brands_title);

                mBackImageButton = mToolbar.findViewById(R.id.next_image_button);

                mBackImageButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                                ((AddBrandsFragment) currentFragment).storeBrands();
                        }
                });
        }

        /**
         * Return buttons from the most recently built toolbar. They are null before the first
         * build, and the filter button can still be a view kept from an earlier variant.
         */
        public View getNotificationButton() {
                return mNotificationImageButton;
        }

        public View geFiltersButton() {
                return mFilterImageButton;
        }

        @Override
        public void startShowTooltip() {
                // Runs only when the preference says tooltips should be shown. Each start resets
                // the counter, so the tour always begins at the Home tab.
                if (PreferenceHelper.showTooltips()) {
                        mBalloonCounter = 0;
                        showNextBalloon();
                }
        }

        private void showNextBalloon() {

                String tooltipText = null;
                View view = null;
                boolean enableZoom = false;

                // Steps 0 to 4 point at the five tab buttons in this order, and only the
                // consultants step zooms the highlight. After the fifth dismissal the counter is
                // 5, so the default branch calls updateTooltips(true) and opens the consultant
                // section, which ends the chain.
                switch (mBalloonCounter) {
                        case 0:
                                //Home
                                view = tabBarFragment.homeButton();
                                tooltipText = getString(R.string.tooltips_tabbar_home);
                                break;
                        case 1:
                                //Purchase
                                view = tabBarFragment.purchaseButton();
                                tooltipText = getString(R.string.tooltips_tabbar_purchase);
                                break;
                        case 2:
                                //Consultants
                                view = tabBarFragment.consultantsButton();
                                enableZoom = true;
                                tooltipText = getString(R.string.tooltips_tabbar_consultants_list);
                                break;
                        case 3:
                                //Stores
                                view = tabBarFragment.storesButton();
                                tooltipText = getString(R.string.tooltips_tabbar_store);
                                break;
                        case 4:
                                //Profile
                                view = tabBarFragment.profileButton();
                                tooltipText = getString(R.string.tooltips_tabbar_profile);
                                break;
                        default:
                                PreferenceHelper.updateTooltips(true);
                                goToSection(Constants.Section.Consultant);
                                return;
                }

                // Incremented before the balloon is shown, so the dismiss listener's next call
                // moves on to the following step.
                mBalloonCounter++;

                // The highlight overlay is kept in mHint so the dismiss listener can hide it. The
                // balloon itself is tied to the binding's lifecycle owner.
                mHint = ThemeHelper.showHint(this, view, enableZoom);

                ThemeHelper.createBalloon(
                        this,
                        viewDataBinding.getLifecycleOwner(),
                        view,
                        tooltipText,
                        ArrowOrientation.BOTTOM,
                        onBalloonDismissListener);
        }

        /*
         * Routes a deep link to the matching section or screen, based on its path.
         */

        public void computeDeepLink(Uri deepLink) {

                // Routing uses the URI path with every slash removed, not the URI host. "/brands"
                // and "brands/" both become "brands", while a nested path such as "/a/b" becomes
                // "ab" and matches no case.
                Brand freeBrand;
                NavigationItem item;


                if (deepLink != null) {
                        String host = deepLink.getPath().replace("/","");

                        switch (host) {
                                case "brands":
                                        String brandId = deepLink.getQueryParameter("id");
                                        String marketId = deepLink.getQueryParameter("categoryId");

                                        freeBrand = null;

                                        //Set the brand
                                        if (brandId != null && !TextUtils.isEmpty(brandId)) {
                                                // An id that fails to parse keeps -1. Any negative
                                                // id, for example "-5", takes the else branch and
                                                // simply opens the consultant section.
                                                int brandIdInt = -1;
                                                try {
                                                        brandIdInt = Integer.parseInt(brandId);
                                                } catch (Exception e) {

                                                }
                                                if (brandIdInt > -1) {

                                                        ArrayList<Brand> brands = UserHelper.getInstance().getBrands();
                                                        if (brands != null && !brands.isEmpty()) {
                                                                for (Brand brand : brands) {
                                                                        if (brand != null && brand.getId() == brandIdInt) {
                                                                                freeBrand = brand;
                                                                                break;
                                                                        }
                                                                }

                                                                Bundle consultantBundle = new Bundle();

                                                                if (freeBrand != null) {
                                                                        // The user's brands are fetched again and every
                                                                        // entry with a matching id is set, so with duplicate
                                                                        // ids the last one wins. FIRST_LOAD is marked only
                                                                        // when a match was found. When the user has no
                                                                        // brands at all, no navigation happens.
                                                                        for (Brand brand : UserHelper.getInstance().getBrands()) {
                                                                                if (brand.getId() == brandIdInt) {
                                                                                        UserHelper.getInstance().setBrand(brand);
                                                                                }
                                                                        }

                                                                        consultantBundle.putBoolean("FIRST_LOAD", true);
                                                                }

                                                                item = new NavigationItem(
                                                                        ConsultantListFragment.class,
                                                                        Constants.Section.Consultant);

                                                                item.data = consultantBundle;

                                                                goTo(item);
                                                        }
                                                } else {
                                                        goToSection(Constants.Section.Consultant);
                                                }
                                        } else {

                                                // Without a brand id, the brand is cleared and the
                                                // list opens for the categoryId market. A missing or
                                                // non-numeric categoryId falls back to
                                                // DEFAULT_MARKET_ID, so "?categoryId=x" behaves like
                                                // no category.
                                                int marketIdInt = Constants.DEFAULT_MARKET_ID;

                                                if (marketId != null && !TextUtils.isEmpty(marketId)) {
                                                        try {
                                                                marketIdInt = Integer.parseInt(marketId);
                                                        } catch (NumberFormatException e) {
                                                                marketIdInt = Constants.DEFAULT_MARKET_ID;
                                                        }
                                                }

                                                Bundle consultantBundle = new Bundle();

                                                UserHelper.getInstance().setBrand(null);
                                                UserHelper.getInstance().setMarketId(marketIdInt);

                                                consultantBundle.putBoolean("FIRST_LOAD", true);

                                                item = new NavigationItem(
                                                        ConsultantListFragment.class,
                                                        Constants.Section.Consultant);

                                                item.data = consultantBundle;

                                                goTo(item);
                                        }
                                        break;
                                case "login":
                                        // Logged-in users follow redirect_to, URL-decoded and
                                        // routed again through this method. Guests are sent to
                                        // login with request code 500, whose successful result
                                        // routes the link again in onActivityResult.
                                        boolean isLogged = UserHelper.getInstance().isUserLogged();
                                        if (isLogged) {
                                                String loginRedirectUrl = deepLink.getQueryParameter("redirect_to");
                                                if (!TextUtils.isEmpty(loginRedirectUrl)) {
                                                        try {
                                                                computeDeepLink(Uri.parse(URLDecoder.decode(loginRedirectUrl,"UTF-8")));
                                                        } catch (UnsupportedEncodingException e) {
                                                                e.printStackTrace();
                                                        }
                                                }
                                        } else {
                                                SignupSelectionActivity.startForResult(this, 500, deepLink);
                                        }
                                        break;
                                case "products":
                                        // Section switches here are skipped while fragmentManager
                                        // is null.
                                        if (fragmentManager != null) {
                                                goToSection(Constants.Section.Purchase);
                                        }
                                        break;
                                case "profile":

                                        isLogged = UserHelper.getInstance().isUserLogged();

                                        if (isLogged) {
                                                if (fragmentManager != null) {
                                                        goToSection(Constants.Section.Profile);
                                                }
                                        } else {

                                                // For guests the profile section opens after a
                                                // one-second delay on the main looper rather than at
                                                // once.
                                                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                                                        public void run() {
                                                                if (fragmentManager != null) {
                                                                        goToSection(Constants.Section.Profile);
                                                                }
                                                        }
                                                }, 1000);
                                        }
                                        break;
                                case "stores":
                                        if (fragmentManager != null) {
                                                goToSection(Constants.Section.Store);
                                        }
                                        break;
                                case "openpushsettings":
                                        goToNotificationSettings(this);
                                        break;
                                case "webview":
                                        // A webview link needs a non-empty url parameter, and an
                                        // event link a non-empty id; otherwise nothing opens.
                                        String webLink = deepLink.getQueryParameter("url");
                                        if (webLink != null && !TextUtils.isEmpty(webLink)) {
                                                WebViewActivity.start(this, webLink);
                                        }
                                        break;
                                case "event":
                                        String eventId = deepLink.getQueryParameter("id");
                                        if (deepLink != null && !TextUtils.isEmpty(eventId)) {
                                                EventDetailActivity.startById(this, eventId);
                                        }
                                        break;
                                case "offers":
                                        OfferListActivity.start(this, true);
                                        break;
                                default:
                                        break;
                        }
                }
        }

        @Override
        public void messageClicked(InAppMessage inAppMessage, Action action) {
                // The action URL of the tapped in-app message is routed as a deep link. Messages
                // without an action URL are only logged.
                String actionLink = action.getActionUrl();
                Log.d(TAG, "DID TAP IN APP MESSAGING: " + actionLink);
                if (!TextUtils.isEmpty(actionLink)) {
                        computeDeepLink(Uri.parse(actionLink));
                }
        }

        @Override
        protected int getContentView() {
                return R.layout.activity_main;
        }
}
