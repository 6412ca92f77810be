/*
 * Shows the signed-in user's profile. Each action row opens another screen or starts a flow, and
 * the profile and coin balance are fetched over RxJava on the io scheduler, with results handled
 * on the main thread. Logout runs a chain: device info, then the API logout, then Firebase
 * sign-out, then local cleanup. Deleting the profile starts in DeleteProfileActivity and returns
 * through onActivityResult to a confirm dialog and the API call. The reload and loadCoins
 * callbacks share the mIsUserLoading flag to decide which request hides the spinner. Every
 * callback writes to view fields that settingView assigns from the binding.
 */
package com.zenvelia.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.joanfuentes.hintcase.HintCase;
import com.zenvelia.Constants;
import com.zenvelia.R;
import com.zenvelia.databinding.FragmentProfileBinding;
import com.zenvelia.helpers.ApiConnectionHelper;
import com.zenvelia.helpers.DeviceHelper;
import com.zenvelia.helpers.PreferenceHelper;
import com.zenvelia.helpers.TextHelper;
import com.zenvelia.helpers.ThemeHelper;
import com.zenvelia.helpers.UserHelper;
import com.zenvelia.managers.PubNubManager;
import com.zenvelia.models.Customer;
import com.zenvelia.models.DeleteProfileReason;
import com.zenvelia.navigation.INavigationDelegate;
import com.zenvelia.navigation.NavigationItemFactory;
import com.zenvelia.ui.activities.DeleteProfileActivity;
import com.zenvelia.ui.activities.FormContainerActivity;
import com.zenvelia.ui.activities.MainActivity;
import com.zenvelia.ui.activities.OfferListActivity;
import com.zenvelia.ui.activities.PasswordEditActivity;
import com.zenvelia.ui.activities.WebViewActivity;
import com.zenvelia.ui.view.ProfileActionView;
import com.skydoves.balloon.ArrowOrientation;
import com.skydoves.balloon.OnBalloonDismissListener;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ProfileFragment extends BaseFragment<FragmentProfileBinding> {

    // ||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||
    // Private properties.
    // ||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||

    private ImageView mProfileImageView;
    private TextView mProfileNameTextView;

    private TextView mProfileCoinTextView;

    private TextView mProfileEmailTextView;

    private TextView mProfileGenderTextView;

    private TextView mProfileBithdateTextView;

    private TextView mProfileLocationTextView;

    private ProfileActionView mEditPasswordProfileAction;

    private ProfileActionView mPrivacyPolicyProfileAction;
    private ProfileActionView mEditPreferencesAction;
    private ProfileActionView mFaqAction;
    private ProfileActionView mShowTooltipsAction;
    private ProfileActionView mDeleteProfileAction;
    private ProfileActionView mLogoutProfileAction;
    private ProfileActionView mBuyProfileAction;
    /**
     * True while the profile request from reload is in flight; loadCoins checks it so its own
     * callbacks do not hide the spinner while the profile is still loading.
     */
    private boolean mIsUserLoading = false;

    @Override
    protected int getContentView() {
        return R.layout.fragment_profile;
    }

    @Override
    protected void settingView() {
        super.settingView();

        // The click handlers and the network callbacks use these cached view references instead of
        // the binding.
        mProfileImageView = viewDataBinding.profileImageView;
        mProfileNameTextView = viewDataBinding.profileNameTextView;

        mProfileEmailTextView = viewDataBinding.profileEmailTextView;
        mProfileGenderTextView = viewDataBinding.profileGenderTextView;
        mProfileCoinTextView = viewDataBinding.profileCoinsTextView;
        mProfileBithdateTextView = viewDataBinding.profileBirthdateTextView;
        mProfileLocationTextView = viewDataBinding.profileLocationTextView;
        mEditPasswordProfileAction = viewDataBinding.editPasswordProfileAction;
        mPrivacyPolicyProfileAction = viewDataBinding.privacyPolicyProfileAction;
        mFaqAction = viewDataBinding.faqProfileAction;
        mBuyProfileAction = viewDataBinding.buyProfileAction;
        mEditPreferencesAction = viewDataBinding.editPreferencesProfileAction;
        mShowTooltipsAction = viewDataBinding.showTooltipsProfileAction;
        mDeleteProfileAction = viewDataBinding.deleteProfileAction;
        mLogoutProfileAction = viewDataBinding.logoutProfileAction;
        mEditPasswordProfileAction.setText(R.string.edit_password);

        mBuyProfileAction.setText(R.string.buy_coins);
        mEditPreferencesAction.setText(R.string.edit_preferences);
        mShowTooltipsAction.setText(R.string.menu_tooltips);
        mFaqAction.setText(R.string.faq_page_title);

        mPrivacyPolicyProfileAction.setText(R.string.privacy_policy);
        mDeleteProfileAction.setText(R.string.delete_profile);
        mLogoutProfileAction.setText(R.string.logout);

        // Birthdate and location start hidden, and no other code in this fragment shows them
        // again.
        mProfileBithdateTextView.setVisibility(View.GONE);
        mProfileLocationTextView.setVisibility(View.GONE);

        // init actions
        mEditPasswordProfileAction.setOnClickListener(v -> PasswordEditActivity.start(baseActivity));

        mPrivacyPolicyProfileAction.setOnClickListener(v -> {
            FragmentActivity activity = getActivity();
            if (activity != null) {
                WebViewActivity.start(activity, getString(R.string.privacy_policy_url), true);
            }
        });

        mFaqAction.setOnClickListener(v -> {
            FragmentActivity activity = getActivity();
            if (activity != null) {
                WebViewActivity.start(activity, Constants.FAQ_URL, true);
            }
        });

        mEditPreferencesAction.setOnClickListener(v -> {
            FragmentActivity activity = getActivity();
            if (activity != null) {
                FormContainerActivity.start(activity, true);
            }
        });

        mShowTooltipsAction.setOnClickListener(v -> {
            // Re-enable all tooltips, then show them from the home section.
            PreferenceHelper.updateProfileTooltips(false);
            // All four flags are set to false here, whereas the balloon dismiss listener sets only
            // the profile and general flags back to true.
            PreferenceHelper.updateTooltips(false);
            PreferenceHelper.updateConsultantTooltips(false);
            PreferenceHelper.updateConsultantHeaderTooltips(false);

            // With no navigation delegate the flags are still reset, but there is no jump to Home
            // and no tooltip tour.
            INavigationDelegate navigationDelegate = getNavigationDelegate();
            if (navigationDelegate != null) {
                navigationDelegate.goToSection(Constants.Section.Home);
                navigationDelegate.startShowTooltip();
            }
        });

        mBuyProfileAction.setOnClickListener(v -> {
            OfferListActivity.start(baseActivity, false);
        });

        mDeleteProfileAction.setOnClickListener(v -> {
            // onActivityResult handles a RESULT_OK for
            // DeleteProfileActivity.DELETE_PROFILE_REQUEST_CODE by reading the reason extras and
            // passing them to deleteProfile.
            DeleteProfileActivity.start(getActivity());
        });

        // The cancel action is null, so logout runs only when the user confirms.
        mLogoutProfileAction.setOnClickListener(v ->
                baseActivity.showConfirm(R.string.logout,
                        R.string.logout_ask,
                        null,
                        new Runnable() {
                            @Override
                            public void run() {
                                logout();
                            }
                        })
        );

    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetches the coin balance on every resume, so it is refreshed each time the fragment
        // comes back to the foreground.
        loadCoins();

    }

    // ||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||
    // Private methods.
    // ||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||

    /**
     * Logout.
     */
    final void logout() {
        showSpinner();
        // Reads the device details first, because the API logout call needs the device uuid; an
        // error there hides the spinner and shows it right away.
        DeviceHelper.getDeviceInfo().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(deviceDetails -> {
            // The device details arrive as a JSON string, and only its "uuid" member is used.
            String uuid = new Gson().fromJson(deviceDetails,
                    JsonObject.class).get("uuid").getAsString();
            ApiConnectionHelper.logout(uuid).
                    subscribeOn(Schedulers.io()).
                    observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<String>() {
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
                        public void onNext(String json) {
                            JsonObject response = new Gson().fromJson(json, JsonObject.class);
                            String status = response.get("status").getAsString();
                            // The spinner is hidden before the status is checked, so both the
                            // success and failure branches run without it.
                            hideSpinner();
                            // Only the exact status "ok" counts as success; any other value shows
                            // a generic error built from an empty Throwable.
                            if (status.contentEquals("ok")) {

                                DeviceHelper.clearNotifications(getContext());

                                // Sign out from firebase; proceed either way.
                                UserHelper.getInstance().signoutFromFirebase().
                                        subscribeOn(Schedulers.io()).
                                        observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(
                                                result -> onLogoutSuccess(),
                                                throwable -> onLogoutSuccess()
                                        );
                            } else {
                                showError(new Throwable(), null);
                            }
                        }
                    });
        }, throwable -> {
            hideSpinner();
            showError(throwable, null);
        });
    }

    public void loadContent(Bundle payload, boolean force) {
        // A logged-in user gets a profile reload and possibly the profile tooltip; anyone else is
        // sent to the signup selection, tagged with the Profile section.
        if (UserHelper.getInstance().isUserLogged()) {
            reload(force);
            showProfileTooltips();
        } else {
            // Go directly to signup.
            getNavigationDelegate().goTo(NavigationItemFactory.createSignupSelection(Constants.Section.Profile, new Bundle()));
        }
    }

    /**
     * Reload contents.
     */
    public void reload(boolean force) {
        showSpinner();
        // Set before subscribing so that a loadCoins already running (for example the one from
        // onResume) leaves the spinner alone until the profile arrives.
        mIsUserLoading = true;
        ApiConnectionHelper.getProfile().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<String>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                hideSpinner();
                showError(e, null);
                mIsUserLoading = false;
            }

            @Override
            public void onNext(String json) {
                mIsUserLoading = false;
                // The flag is cleared before this call, so this loadCoins hides the spinner when
                // it finishes; this success path never calls hideSpinner itself.
                loadCoins();
                // The customer is stored in UserHelper before any view is touched.
                Customer customer = new Gson().fromJson(json, Customer.class);
                // Keep it for later.
                UserHelper.getInstance().setUser(customer);

                if (customer.getPicture() != null) {
                    try {
                        // force is true after a profile edit; skipping Glide's memory cache keeps
                        // a cached bitmap for the same picture URL from being shown again.
                        if (force) {
                            Glide.with(baseActivity).setDefaultRequestOptions(new RequestOptions().placeholder(R.drawable.bkg_photo_profile).skipMemoryCache(true)).
                                    load(customer.getPicture()).apply(RequestOptions.circleCropTransform()).into(mProfileImageView);
                        } else {
                            Glide.with(baseActivity).setDefaultRequestOptions(new RequestOptions().placeholder(R.drawable.bkg_photo_profile)).
                                    load(customer.getPicture()).apply(RequestOptions.circleCropTransform()).into(mProfileImageView);
                        }
                    } catch (Exception e) {
                        Glide.with(baseActivity).setDefaultRequestOptions(new RequestOptions().placeholder(R.drawable.bkg_photo_profile)).
                                load(customer.getOriginalPicture()).apply(RequestOptions.circleCropTransform()).into(mProfileImageView);
                    }

                } else {
                    // Without a picture, the placeholder drawable itself is loaded and
                    // circle-cropped, so it matches the shape of a real photo.
                    Glide.with(baseActivity)
                            .load(R.drawable.bkg_photo_profile)
                            .apply(RequestOptions.circleCropTransform())
                            .into(mProfileImageView);
                }

                mProfileNameTextView.setText(customer.getFullName());
                mProfileEmailTextView.setText(customer.getEmail());

                // When the gender label is null, the text view keeps whatever it showed before.
                if (customer.getGenderLabel() != null) {
                    mProfileGenderTextView.setText(TextHelper.capitalize(customer.getGenderLabel()));
                }

            }
        });
    }

    @Override
    public void loadContent(Bundle payload) {
        // A plain load is never forced, so the Glide memory cache stays in use.
        loadContent(payload, false);
    }


    private void updateCoins(Customer customer) {
        // Does nothing until the coin view is bound or when no customer is given; otherwise the
        // count is formatted into users_total_coins.
        if (mProfileCoinTextView != null && customer != null) {
            mProfileCoinTextView.setText(String.format(getString(R.string.users_total_coins), String.valueOf(customer.getCoins())));
        }
    }

    private void loadCoins() {
        // Returns before showing the spinner, so a logged-out user never sees it from this method.
        if (!UserHelper.getInstance().isUserLogged()) {
            return;
        }
        showSpinner();
        ApiConnectionHelper.getUserCoins().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // On failure the balance text keeps its old value, and the spinner is
                        // hidden only if no profile load is pending.
                        if (!mIsUserLoading) {
                            hideSpinner();
                        }
                    }

                    @Override
                    public void onNext(String json) {
                        JsonObject jsonObject = new Gson().fromJson(json, JsonObject.class);
                        // The text is updated only for a primitive "coins" member: {"coins": 12}
                        // yields "12" in users_total_coins, and a missing or object-valued "coins"
                        // leaves the text unchanged.
                        if (jsonObject.has("coins") && jsonObject.get("coins").isJsonPrimitive()) {
                            int coins = jsonObject.get("coins").getAsInt();
                            mProfileCoinTextView.setText(String.format(getString(R.string.users_total_coins), String.valueOf(coins)));
                        }
                        if (!mIsUserLoading) {
                            hideSpinner();
                        }
                    }
                });
    }

    /**
     * If user was successfully logout.
     */
    final void onLogoutSuccess() {
        // Clear user data.
        UserHelper.getInstance().logout();
        // The PubNub instance is destroyed and then created again with a null first argument,
        // right after the user data is cleared.
        PubNubManager.destroyInstance();
        PubNubManager.createInstance(null, true);
        // Display result.
        showError(getString(R.string.app_name), getString(R.string.logout_success), new java.lang.Runnable() {
            @Override
            public void run() {
                // Show signup.
                getNavigationDelegate().goTo(NavigationItemFactory.createSignupSelection(Constants.Section.Profile, new Bundle()));
            }
        });
    }

    private void deleteProfile(DeleteProfileReason deleteReason, String deleteReasonDescriptionText) {
        // Both dialog buttons hide the confirm; only the confirm button goes on to call the delete
        // API, with the spinner shown on baseActivity.
        baseActivity.showConfirm(
                R.string.delete_profile,
                R.string.delete_profile_ask,
                () -> baseActivity.hideConfirm(),
                () -> {
                    baseActivity.hideConfirm();
                    baseActivity.showSpinner();
                    ApiConnectionHelper.deleteProfile(deleteReason, deleteReasonDescriptionText)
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
                                public void onNext(String json) {
                                    Log.d("DELETE", json);
                                    JsonObject parsed = new Gson().fromJson(json, JsonObject.class);
                                    String status = parsed.get("status").getAsString();
                                    // On "ok" this runs the same UserHelper and PubNub cleanup as
                                    // onLogoutSuccess, without the notification clearing or
                                    // Firebase sign-out that logout performs.
                                    if (status.contentEquals("ok")) {
                                        UserHelper.getInstance().logout();
                                        PubNubManager.destroyInstance();
                                        PubNubManager.createInstance(null, true);
                                        baseActivity.hideSpinner();
                                        showError(getString(R.string.app_name), getString(R.string.delete_user_success), new Runnable() {
                                            public void run() {
                                                // Show signup.
                                                getNavigationDelegate().goTo(NavigationItemFactory.createSignupSelection(Constants.Section.Profile, new Bundle()));
                                            }
                                        });
                                    } else {
                                        // Any status other than "ok" hides the spinner and shows a
                                        // generic error; the user stays signed in.
                                        baseActivity.hideSpinner();
                                        showError(new Throwable(), null);
                                    }
                                }
                            });
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A successful profile edit triggers a forced reload, with a null payload, so a changed
        // photo bypasses the memory cache.
        if (requestCode == MainActivity.PROFILE_EDIT_ACTIVITY_RESULT && resultCode == FragmentActivity.RESULT_OK) {
            loadContent(null, true);
        } else if (requestCode == DeleteProfileActivity.DELETE_PROFILE_REQUEST_CODE && resultCode == FragmentActivity.RESULT_OK) {
            // When the result carries no extras, nothing happens and no delete confirm is shown.
            Bundle b = data.getExtras();
            if (b != null) {
                // Missing keys become null: the reason is read as a Serializable
                // DeleteProfileReason and the description as a String.
                DeleteProfileReason deleteReason = b.containsKey("deleteReason") ? (DeleteProfileReason) b.getSerializable("deleteReason") : null;
                String deleteReasonDescriptionText = b.containsKey("deleteReasonDescription") ? b.getString("deleteReasonDescription") : null;
                deleteProfile(deleteReason, deleteReasonDescriptionText);
            }
        }
    }

    private void showProfileTooltips() {
        // The profile tooltip appears only when the preference allows it, and only while the
        // fragment is attached to an activity.
        if (PreferenceHelper.showProfileTooltips()) {
            FragmentActivity activity = getActivity();
            if (activity != null) {
                // The hint is kept in mHint so the balloon's dismiss listener can hide it later.
                mHint = ThemeHelper.showHint(activity, mShowTooltipsAction, false);
                final String text = getString(R.string.tooltips_show_tooltips);
                // The balloon is anchored to the tooltips row and tied to the binding's lifecycle
                // owner; dismissing it runs onBalloonDismissListener.
                ThemeHelper.createBalloon(activity, viewDataBinding.getLifecycleOwner(), mShowTooltipsAction, text, ArrowOrientation.TOP, onBalloonDismissListener);
            }
        }
    }

// ||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||
// Nested.
// ||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||

    private HintCase mHint = null;

    /**
     * Hides the hint only when it exists and still has a view, then sets the profile and general
     * tooltip flags to true; the Show tooltips action sets them back to false.
     */
    private OnBalloonDismissListener onBalloonDismissListener = () -> {
        if (mHint != null) {
            if (mHint.getView() != null) {
                mHint.hide();
            }
        }
        PreferenceHelper.updateProfileTooltips(true);
        PreferenceHelper.updateTooltips(true);
    };
}
