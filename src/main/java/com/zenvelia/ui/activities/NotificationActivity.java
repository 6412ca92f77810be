/*
 * Shows a single notification, an Advice, in a NotificationFragment that receives the activity's
 * intent extras. It is opened by one of two start methods, one passing the advice as JSON and the
 * other only its id. In modal mode the activity uses the modal toolbar with a close button and
 * slide-up and slide-down animations. Otherwise it shows a back button and a QR code button: the
 * advice is parsed from the extras or fetched from the API by id, and setQrCodeButton then hides
 * the button or wires it to QrCodeActivity. The advice is never parsed or fetched in modal mode.
 */
package com.zenvelia.ui.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.gson.Gson;
import com.zenvelia.R;
import com.zenvelia.databinding.ActivityNotificationBinding;
import com.zenvelia.helpers.ApiConnectionHelper;
import com.zenvelia.models.Advice;
import com.zenvelia.ui.fragment.NotificationFragment;
import com.zenvelia.ui.view.ThemeToolbar;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NotificationActivity extends BaseActivity<ActivityNotificationBinding>
{
    private TextView mTitleTextView;
    private View mCloseImageButton;
    private boolean mShowAsModal;
    private Bundle mData;
    private ThemeToolbar mToolbar;
    private View mBackImageButton;
    private View mainContainer;
    private View mQrCodeButton;
    private Advice mAdvice;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        mainContainer = viewDataBinding.mainContainer;
        mToolbar = viewDataBinding.mainToolbar;

        // Both start methods put extras, so the bundle is present; showAsModal must be read here
        // because setupToolbar picks its layout from it.
        mData = getIntent().getExtras();
        if (mData.containsKey("showAsModal"))
            mShowAsModal = mData.getBoolean("showAsModal");

        setupToolbar();
        setupFragment();
        showSpinner();
    }

    private void setupFragment()
    {
        FragmentManager fm = getSupportFragmentManager();
        fm.executePendingTransactions();
        FragmentTransaction transaction = fm.beginTransaction();
        // The fragment receives the same extras bundle, including the advice JSON or its id.
        NotificationFragment fragment = NotificationFragment.newInstance(mData);
        transaction.replace(mainContainer.getId(), fragment, fragment.getClass().getName());
        transaction.commitAllowingStateLoss();
        fm.executePendingTransactions();
    }

    @Override
    protected int getContentView()
    {
        return R.layout.activity_notification;
    }

    @Override
    public void onBackPressed()
    {
        super.onBackPressed();
        // Applied after super finishes the activity, so a modal that slid up on entry slides down
        // on exit.
        if (mShowAsModal)
        {
            this.overridePendingTransition(R.anim.no_change, R.anim.slide_down);
        }
    }

    @Override
    protected void setupToolbar()
    {
        int layoutId;
        if (mShowAsModal)
            layoutId = R.layout.view_modal_toolbar;
        else
            layoutId = R.layout.view_title_centered_toolbar;

        LayoutInflater inflater = LayoutInflater.from(this);
        ConstraintLayout toolbarView = (ConstraintLayout) inflater.inflate(layoutId, null);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        mToolbar.removeAllViews();
        mToolbar.addView(toolbarView, params);

        mTitleTextView = mToolbar.findViewById(R.id.title_text_view);
        if (mShowAsModal)
        {
            mCloseImageButton = mToolbar.findViewById(R.id.close_image_button);
            mCloseImageButton.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    onBackPressed();
                }
            });
        }
        else
        {
            mBackImageButton = mToolbar.findViewById(R.id.back_image_button);
            mCloseImageButton = mToolbar.findViewById(R.id.close_image_button);
            // The non-modal toolbar offers back instead of close.
            mCloseImageButton.setVisibility(View.GONE);
            mBackImageButton.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    onBackPressed();
                }
            });

            mQrCodeButton = mToolbar.findViewById(R.id.qr_code_button);
            // Visible until setQrCodeButton decides; with no advice yet, it stays visible until
            // the fetch finishes.
            mQrCodeButton.setVisibility(View.VISIBLE);

            Gson gson = new Gson();
            if (mData.containsKey("advice"))
            {
                mAdvice = gson.fromJson(mData.getString("advice"), Advice.class);
                // An advice passed as JSON needs no request, so the button is set up at once.
                setQrCodeButton();
            }
            else
                retrieveNotification(mData.getString("adviceId"));
        }

        mTitleTextView.setText(R.string.notification_title);

        setSupportActionBar(mToolbar);
    }

    private void setQrCodeButton()
    {
        // Needs mAdvice to be set first; an advice without a QR code hides the button.
        if (mAdvice.getQrCode() == null)
            mQrCodeButton.setVisibility(View.GONE);
        else
        {
            // Opens the QR screen for the loaded advice.
            mQrCodeButton.setOnClickListener(view -> QrCodeActivity.start(this, mAdvice));
        }
    }

    private void retrieveNotification(String adviceId)
    {
        ApiConnectionHelper
                .getNotification(adviceId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>()
                {
                    @Override
                    public void onCompleted()
                    {

                    }

                    @Override
                    public void onError(Throwable e)
                    {
                        e.printStackTrace();
                        // The error is shown to the user and the advice stays unset, so the button
                        // is never wired up.
                        showError(e, null);
                    }

                    @Override
                    public void onNext(String data)
                    {
                        Gson gson = new Gson();
                        // The response body is a JSON string parsed into Advice.
                        mAdvice = gson.fromJson(data, Advice.class);
                        setQrCodeButton();
                    }
                });
    }

    public static void start(Activity activity, int id, boolean showAsModal)
    {
        Intent intent = new Intent(activity, NotificationActivity.class);
        // The id is stored as a String because retrieveNotification reads it with getString, which
        // would return null for an int extra.
        intent.putExtra("adviceId", String.valueOf(id));
        intent.putExtra("showAsModal", showAsModal);
        activity.startActivity(intent);
        if (showAsModal)
            activity.overridePendingTransition(R.anim.slide_up, R.anim.no_change);
    }

    public static void start(Activity activity, Advice advice, boolean showAsModal)
    {
        Gson gson = new Gson();
        // Serialised to JSON so the intent carries a plain string, which setupToolbar parses back
        // into an Advice.
        String json = gson.toJson(advice);

        Intent intent = new Intent(activity, NotificationActivity.class);
        intent.putExtra("advice", json);
        intent.putExtra("showAsModal", showAsModal);
        activity.startActivity(intent);
        if (showAsModal)
            activity.overridePendingTransition(R.anim.slide_up, R.anim.no_change);
    }
}
