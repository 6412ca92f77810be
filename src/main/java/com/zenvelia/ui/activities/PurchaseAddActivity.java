/*
 * Shows a modal screen for adding a purchase. It puts a new PurchaseAddFragment in the container,
 * and once the fragment reports it is initialized it asks the fragment to load content with a null
 * argument. The fragment reports success through onAddSuccess, which returns RESULT_OK to the
 * caller that opened the screen with ADD_PURCHASE_ACTIVITY_RESULT and slides it down.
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

import com.zenvelia.R;
import com.zenvelia.databinding.ActivityPurchaseAddBinding;
import com.zenvelia.interfaces.IPurchaseAddDelegate;
import com.zenvelia.navigation.INavigationElementListener;
import com.zenvelia.ui.fragment.PurchaseAddFragment;
import com.zenvelia.ui.view.ThemeToolbar;

public class PurchaseAddActivity extends ModalActivity<ActivityPurchaseAddBinding> implements IPurchaseAddDelegate {

    private View mBackImageButton, mCloseImageButton;
    private TextView mTitleTextView;

    private PurchaseAddFragment mPurchaseAddFragment;
    private View mainContainer;
    private ThemeToolbar mToolbar;
    private ConstraintLayout mToolbarLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mToolbar = viewDataBinding.mainToolbar;
        mainContainer = viewDataBinding.mainContainer;

        FragmentManager fm = getSupportFragmentManager();
        fm.executePendingTransactions();

        setupToolbar();

        // A new fragment is created on every onCreate, and replace removes any fragment already in
        // the container, including one restored after recreation.
        mPurchaseAddFragment = new PurchaseAddFragment();
        FragmentTransaction ft = fm.beginTransaction();
        ft.replace(mainContainer.getId(), mPurchaseAddFragment, mPurchaseAddFragment.getClass().getName());
        ft.commitAllowingStateLoss();
        // Executing now attaches the fragment before the initialization listener is registered
        // below.
        fm.executePendingTransactions();

        mPurchaseAddFragment.onElementInitialized(new INavigationElementListener() {
            @Override
            public void onInitialized() {
                mPurchaseAddFragment.loadContent(null);
            }
        });

    }

    @Override
    protected void setupToolbar() {

        // Swaps the toolbar's children for the centered-title layout, hides its back button, makes
        // close act as back and sets the add-product title.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        mToolbarLayout = (ConstraintLayout) LayoutInflater.from(this).inflate(R.layout.view_title_centered_toolbar, null);
        mToolbar.removeAllViews();
        mToolbar.addView(mToolbarLayout, params);

        mTitleTextView = mToolbar.findViewById(R.id.title_text_view);
        mBackImageButton = mToolbar.findViewById(R.id.back_image_button);
        mCloseImageButton = mToolbar.findViewById(R.id.close_image_button);

        mBackImageButton.setVisibility(View.GONE);

        mCloseImageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PurchaseAddActivity.this.onBackPressed();
            }
        });

        mTitleTextView.setText(R.string.add_new_product);
        setSupportActionBar(mToolbar);
    }

    public static void start(Activity activity) {

        Intent intent = new Intent(activity, PurchaseAddActivity.class);
        // Opened for a result under MainActivity.ADD_PURCHASE_ACTIVITY_RESULT, sliding up over the
        // unchanged caller.
        activity.startActivityForResult(intent, MainActivity.ADD_PURCHASE_ACTIVITY_RESULT);
        activity.overridePendingTransition(R.anim.slide_up, R.anim.no_change);

    }

    @Override
    public void onAddSuccess() {

        setResult(Activity.RESULT_OK);
        finish();
        // The slide-down exit animation is set after finish so it applies to this screen leaving.
        overridePendingTransition(R.anim.no_change, R.anim.slide_down);

    }

    @Override
    protected int getContentView() {
        return R.layout.activity_purchase_add;
    }

}
