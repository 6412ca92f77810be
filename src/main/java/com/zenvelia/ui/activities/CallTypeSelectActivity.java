/*
 * Receives the consultant as Gson JSON together with a brand id and a free flag through the extras
 * that start() writes, then shows the consultant's picture and name with a repeating pulse. The
 * voice and video buttons both go through the four-argument prepareForStartCall, which passes the
 * choice to CallUtils along with a delegate that routes its UI requests back to this activity's
 * spinner and dialogs. Users who are not logged in are sent to SignupSelectionActivity. The close
 * button finishes the screen with a slide-down to match the slide-up used when it opens.
 */
package com.zenvelia.ui.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.zenvelia.Constants;
import com.zenvelia.R;
import com.zenvelia.databinding.ActivityCallTypeSelectBinding;
import com.zenvelia.interfaces.CallActionDelegate;
import com.zenvelia.models.Consultant;
import com.zenvelia.utility.CallUtils;

/**
 * Lets the user pick voice or video for one consultant. It finishes after the call starts or once
 * an error is acknowledged.
 */
public class CallTypeSelectActivity extends BaseActivity<ActivityCallTypeSelectBinding> implements CallActionDelegate {
    /**
     * Null when the consultant extra is missing or empty; the header then stays blank and null is
     * passed on to CallUtils.
     */
    private Consultant mConsultant;
    /**
     * Set to -1 when the brandId extra is absent.
     */
    private int mIdBrand;
    private boolean mIsFree;
    private TextView mSelectTypeTextView;
    private TextView mConsultantNameTextView;
    private ImageView mConsultantProfileImageView;

    /**
     * Raw JSON exactly as received in the extras, kept next to the parsed object.
     */
    private String mConsultantJSON;

    public static final int CALL_TYPE_SELECT_ACTIVITY_RESULT = 400;

    @Override
    protected int getContentView() {
        return R.layout.activity_call_type_select;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mConsultantProfileImageView = viewDataBinding.consultantProfileImageView;
        mConsultantNameTextView = viewDataBinding.consultantNameTextView;
        mSelectTypeTextView = viewDataBinding.selectTypeTextView;

        // Get arguments.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            Gson gson = new Gson();

            mIdBrand = extras.containsKey("brandId") ? extras.getInt("brandId") : -1;
            // A missing isFree extra counts as not free.
            mIsFree = extras.containsKey("isFree") && extras.getBoolean("isFree");
            mConsultantJSON = extras.containsKey("consultant") ? extras.getString("consultant") : null;
            mConsultant = TextUtils.isEmpty(mConsultantJSON) ? null : gson.fromJson(mConsultantJSON, Consultant.class);

            if (mConsultant != null) {
                // With no picture URL, the image view keeps whatever the layout gives it.
                if (mConsultant.getPicture() != null) {
                    Glide.with(this)
                            .load(mConsultant.getPicture())
                            .apply(RequestOptions.circleCropTransform())
                            .into(mConsultantProfileImageView);
                }

                mConsultantNameTextView.setText(mConsultant.getFullName());
            }
        }

        // Call button.
        viewDataBinding.callImageButton.setOnClickListener(v -> {
            // Only the voice button shows the spinner before preparing the call; the video path
            // relies on CallUtils to call showSpinner through the delegate.
            showSpinner();
            prepareForStartCall(mConsultant, Constants.TYPE_CALL, mIdBrand, mIsFree);
        });

        // Video call button.
        viewDataBinding.videoCallImageButton.setOnClickListener(v -> prepareForStartCall(mConsultant, Constants.TYPE_VIDEO_CALL, mIdBrand, mIsFree));

        // Close button.
        viewDataBinding.dismissCallImageButton.setOnClickListener(v -> {
            finish();
            // slide_down undoes the slide_up that start() applies on entry.
            overridePendingTransition(R.anim.no_change, R.anim.slide_down);
        });

        // Starts even when no consultant was passed.
        startAnimateProfileImage();
    }

    @Override
    public void showSpinner() {
        // The base class shows either an open dialog's spinner or the activity spinner; the
        // blocking view below appears in both cases.
        super.showSpinner();

        // For prevent double click in button.
        if (viewDataBinding != null && viewDataBinding.userInteractionDisabledView != null) {
            viewDataBinding.userInteractionDisabledView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideSpinner() {
        super.hideSpinner();

        if (viewDataBinding != null && viewDataBinding.userInteractionDisabledView != null) {
            viewDataBinding.userInteractionDisabledView.setVisibility(View.GONE);
        }
    }

    @Override
    protected int getStatusBarColor() {
        return getResources().getColor(R.color.colorCallWaitBackground);
    }

    @Override
    protected void onDestroy() {
        if (mConsultantProfileImageView != null) {
            // Cancelling stops the pulse for good, because ViewPropertyAnimator does not run
            // withEndAction runnables on a cancelled animation.
            mConsultantProfileImageView.animate().cancel();
        }
        super.onDestroy();
    }

    private void startAnimateProfileImage() {
        // A pulse of 1s shrink and 1s grow that restarts itself until it is cancelled in
        // onDestroy.
        mConsultantProfileImageView.animate().setDuration(1000).scaleX(0.8f).scaleY(0.8f).withEndAction(() -> {
            // The grow step's end action starts the next shrink, so the loop keeps going with no
            // counter.
            mConsultantProfileImageView.animate().scaleX(1).scaleY(1).setDuration(1000).withEndAction(() -> {
                startAnimateProfileImage();
            });
        });
    }

    /**
     * Empty; this screen only starts calls.
     */
    @Override
    public void startChat(Consultant consultant, int brandId) {

    }

    /**
     * Empty; the buttons use the overload that carries the call type.
     */
    @Override
    public void prepareForStartCall(Consultant consultant, int brandId, boolean isFree) {

    }

    @Override
    public void prepareForStartCall(Consultant consultant, String type, int brandId, boolean isFree) {
        CallUtils.prepareForStartCall(this, consultant, type, brandId, isFree, new CallUtils.ICallHelperDelegate() {
            @Override
            public void onUserNotLogged() {

                // Si no esta logeado se manda a logearse.
                SignupSelectionActivity.startForCallResult(CallTypeSelectActivity.this, consultant, type);
            }

            @Override
            public void onShowValidateAccount() {
                CallTypeSelectActivity.this.showValidateAccount();
            }

            @Override
            public void hideSpinner() {
                CallTypeSelectActivity.this.hideSpinner();
            }

            @Override
            public void showSpinner() {
                CallTypeSelectActivity.this.showSpinner();
            }

            @Override
            public void showConfirm(String title, String message, String confirmText, Runnable cancel, Runnable ok) {
                CallTypeSelectActivity.this.showConfirm(title, message, confirmText, cancel, ok);
            }

            @Override
            public void showError(String title, String message) {
                // Pressing OK closes this screen.
                CallTypeSelectActivity.this.showError(title, message, () -> {
                    // Pressing OK on any error closes this screen.
                    CallTypeSelectActivity.this.finish();
                });
            }

            @Override
            public void showError(Throwable e, Runnable runnable) {
                // The runnable supplied by CallUtils is not run; pressing OK always finishes this
                // activity instead.
                CallTypeSelectActivity.this.showError(e, () -> {
                    CallTypeSelectActivity.this.finish();
                });
            }

            @Override
            public void onCallStarted() {
                // Once the call has started, this selection screen is closed.
                CallTypeSelectActivity.this.finish();
            }
        });
    }

    public static void start(Activity activity, Consultant consultant, int brandId, boolean isFree) {
        // The consultant travels as Gson JSON under the consultant key, which onCreate parses back
        // into a Consultant.
        String consultantStr = new Gson().toJson(consultant);
        Intent intent = new Intent(activity, CallTypeSelectActivity.class);
        intent.putExtra("consultant", consultantStr);
        intent.putExtra("isFree", isFree);
        intent.putExtra("brandId", brandId);
        activity.startActivity(intent);
        // Pairs with the slide-down in the close button handler.
        activity.overridePendingTransition(R.anim.slide_up, R.anim.no_change);
    }
}
