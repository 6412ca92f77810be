/*
 * Shows the empty notifications screen. It sets the header to the no-notifications text and passes
 * button taps to the delegate's goToMain.
 */
package com.zenvelia.ui.fragment;

import android.os.Bundle;

import com.zenvelia.R;
import com.zenvelia.databinding.FragmentNoNotificationBinding;
import com.zenvelia.interfaces.INotificationListDelegate;

public class NoNotificationsFragment extends BaseFragment<FragmentNoNotificationBinding> {

    private INotificationListDelegate mDelegate;

    public void setDelegate(INotificationListDelegate delegate) {

        mDelegate = delegate;
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_no_notification;
    }

    @Override
    public void loadContent(Bundle savedInstanceState) {

        viewDataBinding.noItemsContainer.headerTextView.setText(R.string.no_notifications);
        viewDataBinding.noItemsContainer.viewOnlineExpertButton.setOnClickListener(view -> {

            // The delegate is optional and comes from setDelegate. Without one, the tap does
            // nothing.
            if (mDelegate != null) {

                mDelegate.goToMain();
            }
        });
    }
}
