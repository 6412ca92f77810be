/*
 * Offers three first actions, each of which opens MainActivity at a matching section and then
 * closes this screen. Location updates run only while the screen is in the foreground: they start
 * in onResume and stop in onPause.
 */
package com.zenvelia.ui.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.zenvelia.R;
import com.zenvelia.databinding.ActivityFirstActionBinding;
import com.zenvelia.managers.LocationManager;

public class FirstActionActivity extends BaseActivity<ActivityFirstActionBinding> {

    private RelativeLayout mMakeFirstCallThemeLinearLayout;
    private RelativeLayout mAddBeautyPurchasesThemeLinearLayout;
    private RelativeLayout mDiscoverStoresThemeLinearLayout;
    private Button mSkipButton;

    @Override
    protected int getContentView() {
        return R.layout.activity_first_action;
    }

    @Override
    protected int getStatusBarColor() {
        // Makes the status bar transparent for this screen.
        return getResources().getColor(R.color.transparent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mMakeFirstCallThemeLinearLayout = viewDataBinding.makeFirstCallLinearLayout;
        mAddBeautyPurchasesThemeLinearLayout = viewDataBinding.addBeautyPurchasesLinearLayout;
        mDiscoverStoresThemeLinearLayout = viewDataBinding.discoverStoresLinearLayout;
        mSkipButton = viewDataBinding.skipButton;

        // Each listener finishes this activity after starting MainActivity, so going back from
        // there does not return here.
        View.OnClickListener mCallListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MainActivity.startForConsultantList(FirstActionActivity.this);
                finish();
            }
        };

        View.OnClickListener mPurchasesListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MainActivity.startForPurchases(FirstActionActivity.this);
                finish();
            }
        };

        View.OnClickListener mDiscoverStoreListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MainActivity.startForStoreMap(FirstActionActivity.this);
                finish();
            }
        };

        mMakeFirstCallThemeLinearLayout.setOnClickListener(mCallListener);
        mAddBeautyPurchasesThemeLinearLayout.setOnClickListener(mPurchasesListener);
        mDiscoverStoresThemeLinearLayout.setOnClickListener(mDiscoverStoreListener);
        // Skip shares the call listener, so it also opens the consultant list.
        mSkipButton.setOnClickListener(mCallListener);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with stopLocationUpdates in onPause, so updates stop whenever the screen leaves
        // the foreground.
        LocationManager.instance().startLocationUpdate(this);
    }

    @Override
    protected void onPause() {
        LocationManager.instance().stopLocationUpdates();
        super.onPause();
    }

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, FirstActionActivity.class);
        activity.startActivity(intent);
    }
}
