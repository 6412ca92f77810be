/*
 * Shows a store's name and address in a popup panel that can slide in and out. A caller sets the
 * store with showWithStore before content loads, and loadContent builds nothing when no store is
 * set. The parent fragment, if it implements IStoreDetailPopupDelegate, receives directions
 * requests from the button and a hide request on a downward swipe. startHideAnimation only plays
 * the slide-down animation on the panel.
 */
package com.zenvelia.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.zenvelia.R;
import com.zenvelia.databinding.FragmentStoreDetailPopupBinding;
import com.zenvelia.interfaces.IStoreDetailPopupDelegate;
import com.zenvelia.models.Store;
import com.zenvelia.ui.CustomGestureDetector;
import com.zenvelia.ui.view.ThemeButton;

public class StoreDetailPopupFragment extends BaseFragment<FragmentStoreDetailPopupBinding> {
    private TextView mStoreNameTextView;
    private TextView mStoreAddressTextView;
    private ThemeButton mStoreDirectionsThemeButton;

    private Store mStore;

    /**
     * Taken from the parent fragment, not the activity; while it is null, the button and the swipe
     * do nothing.
     */
    private IStoreDetailPopupDelegate mDelegate;
    private View mStoreDetailPopupContainer;
    private CustomGestureDetector mGestureDetector;
    private View mView;
    private boolean isInitialized;

    public StoreDetailPopupFragment() {
        // Required empty public constructor
    }

    /**
     * Only stores the store. The views are filled by loadContent, so this call must come first.
     */
    public void showWithStore(Store store) {
        mStore = store;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Fragment parentFragment = getParentFragment();
        if (parentFragment instanceof IStoreDetailPopupDelegate) {
            mDelegate = (IStoreDetailPopupDelegate) parentFragment;
        }
    }

    /**
     * The flag controls only the slide-up entry animation. Name and address are lowercased with
     * the default locale, so both getters must return non-null.
     */
    public void loadContent(Bundle savedInstanceState, boolean animation) {
        if (mStore != null) {
            mStoreDetailPopupContainer = viewDataBinding.storeDetailPopupContainer;
            mStoreNameTextView = viewDataBinding.storeNameTextView;
            mStoreAddressTextView = viewDataBinding.storeAddressTextView;
            mStoreDirectionsThemeButton = viewDataBinding.storeDirectionsThemeButton;

            mStoreNameTextView.setText(mStore.getName().toLowerCase());
            mStoreAddressTextView.setText(mStore.getAddress().toLowerCase());

            if (animation) {
                Animation slideUp = AnimationUtils.loadAnimation(getContext(), R.anim.slide_up);
                mStoreDetailPopupContainer.startAnimation(slideUp);
            }

            mStoreDirectionsThemeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mDelegate != null) {
                        mDelegate.goToDirections(mStore);
                    }
                }
            });


            mGestureDetector = new CustomGestureDetector(getContext()) {

                @Override
                public void onSwipeDown() {
                    // This call is null-checked, like the directions button.
                    if (mDelegate != null) {
                        mDelegate.hideStoreDetailPopup(true, true);
                    }
                }

                @Override
                public boolean onTouch(final View v, final MotionEvent event) {
                    // ACTION_DOWN is always consumed, so the container keeps receiving the move
                    // and up events the detector needs to recognise a swipe.
                    if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                        gestureDetector.onTouchEvent(event);
                        return true;
                    } else {
                        return gestureDetector.onTouchEvent(event);
                    }
                }
            };
            mStoreDetailPopupContainer.setOnTouchListener(mGestureDetector);
        }
    }
    /**
     * The lifecycle entry point always animates.
     */
    @Override
    public void loadContent(Bundle savedInstanceState) {
        loadContent(savedInstanceState, true);
    }

    /**
     * mStoreDetailPopupContainer is assigned only in loadContent when a store is set, so this
     * needs that to have run.
     */
    public void startHideAnimation() {
        Animation slideDown = AnimationUtils.loadAnimation(getContext(), R.anim.slide_down);
        mStoreDetailPopupContainer.startAnimation(slideDown);
    }

    @Override
    public int getContentView() {
        return R.layout.fragment_store_detail_popup;
    }

}
