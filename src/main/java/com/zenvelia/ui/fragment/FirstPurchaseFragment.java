/*
 * Shows the purchases empty state to a logged-in user, with one button that opens the consultants
 * screen and one that starts adding a purchase, and sends any other user to sign-up selection
 * instead. When the add-purchase screen returns with the matching request code and an OK result,
 * the fragment navigates back.
 */
package com.zenvelia.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.zenvelia.Constants;
import com.zenvelia.R;
import com.zenvelia.databinding.FragmentFirstPurchaseBinding;
import com.zenvelia.helpers.UserHelper;
import com.zenvelia.navigation.NavigationItemFactory;
import com.zenvelia.ui.activities.MainActivity;
import com.zenvelia.ui.activities.PurchaseAddActivity;

public class FirstPurchaseFragment extends BaseFragment<FragmentFirstPurchaseBinding> {

    @Override
    protected int getContentView() {
        return R.layout.fragment_first_purchase;
    }

    @Override
    public void loadContent(Bundle bundle) {

        if (UserHelper.getInstance().isUserLogged()) {
            viewDataBinding.noItemsContainer.viewOnlineExpertButton.setOnClickListener(view -> getNavigationDelegate().goTo(NavigationItemFactory.createConsultants()));
            viewDataBinding.addYourFirstPurchaseButton.setOnClickListener(view -> {
                // The active check runs on each tap, not when the listener is set, so an account
                // validated later can add a purchase without reloading this screen.
                if (UserHelper.getInstance().isUserActive()) {
                    PurchaseAddActivity.start(baseActivity);
                } else {
                    baseActivity.showValidateAccount();
                }
            });
        } else {
            // Posting to the main looper defers the redirect until after loadContent returns
            // instead of navigating in the middle of it.
            new Handler(Looper.getMainLooper()).post(() -> getNavigationDelegate().goTo(NavigationItemFactory.createSignupSelection(Constants.Section.Purchase, new Bundle())));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful add with this request code leaves the screen; a cancel keeps the empty
        // state showing.
        if (requestCode == MainActivity.ADD_PURCHASE_ACTIVITY_RESULT && resultCode == Activity.RESULT_OK) {
            getNavigationDelegate().back();
        }
    }
}
