/*
 * Shows a screen for editing one purchase, passed as Gson JSON under the "purchase" extra by
 * start. The JSON string goes unchanged to PurchaseEditFragment.newInstance, which fills the
 * container. Without that extra the activity finishes at once, with no toolbar or fragment. The
 * fragment reports an edit or a delete through the delegate methods, and each one finishes the
 * screen with a slide-down animation and no result, since start opens it without asking for one.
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
import com.zenvelia.databinding.ActivityPurchaseEditBinding;
import com.zenvelia.interfaces.IPurchaseEditDelegate;
import com.zenvelia.models.Purchase;
import com.zenvelia.ui.fragment.PurchaseEditFragment;
import com.zenvelia.ui.view.ThemeToolbar;

public class PurchaseEditActivity extends BaseActivity<ActivityPurchaseEditBinding> implements IPurchaseEditDelegate {

    private View mBackImageButton, mCloseImageButton;
    private TextView mTitleTextView;

    private Bundle mData;
    private String mPurchaseJSON;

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

        mData = getIntent().getExtras();
        // The toolbar and fragment are set up only when there is a purchase to edit.
        if (mData.containsKey("purchase")) {

            setupToolbar();

            // Content
            mPurchaseJSON = mData.getString("purchase");
            PurchaseEditFragment purchaseEditFragment = PurchaseEditFragment.newInstance(mPurchaseJSON);
            FragmentTransaction ft = fm.beginTransaction();
            // Replace swaps out any fragment already in the container, such as one restored after
            // recreation, so only the fragment built from the current JSON is shown.
            ft.replace(mainContainer.getId(), purchaseEditFragment, purchaseEditFragment.getClass().getName());
            ft.commitAllowingStateLoss();
            fm.executePendingTransactions();

        } else {
            finish();
        }
    }

    @Override
    protected void setupToolbar() {

        // Uses the same centered-title toolbar as the add screen, with the back button hidden,
        // close acting as back and the update-product title.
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
                PurchaseEditActivity.this.onBackPressed();
            }
        });

        mTitleTextView.setText(R.string.update_product);
        setSupportActionBar(mToolbar);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.no_change, R.anim.slide_down);
    }

    public static void start(Activity activity, Purchase purchase) {

        Gson gson = new Gson();

        Intent intent = new Intent(activity, PurchaseEditActivity.class);
        // The purchase goes into the intent as a JSON string and is rebuilt by the fragment from
        // that text.
        intent.putExtra("purchase", gson.toJson(purchase));
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.slide_up, R.anim.no_change);

    }

    @Override
    public void onEditSuccess() {

        // Finishes without setResult; the caller opened this screen with startActivity and gets
        // nothing back.
        finish();
        overridePendingTransition(R.anim.no_change, R.anim.slide_down);

    }

    @Override
    public void onDeleteSuccess() {

        finish();
        overridePendingTransition(R.anim.no_change, R.anim.slide_down);

    }

    @Override
    protected int getContentView() {
        return R.layout.activity_purchase_edit;
    }

}
