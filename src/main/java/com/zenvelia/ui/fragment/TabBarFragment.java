/*
 * Runs a bottom tab bar that highlights the active section and forwards taps on its five buttons
 * to a delegate. setCurrentSection first resets every icon to its idle drawable and then swaps in
 * the active drawable for the chosen section, also recording the section that was current before.
 * setDelegate, setCurrentSection and the view accessors dereference the binding, so they must be
 * called after onCreateView. The fragment registers itself as a listener on the default
 * SharedPreferences in onCreate. Any preference change redraws the current section.
 */
package com.zenvelia.ui.fragment;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.preference.PreferenceManager;

import com.zenvelia.Constants;
import com.zenvelia.R;
import com.zenvelia.databinding.FragmentTabBarBinding;
import com.zenvelia.helpers.UserHelper;
import com.zenvelia.interfaces.ITabBarDelegate;
import com.zenvelia.models.Brand;

public class TabBarFragment extends Fragment implements SharedPreferences.OnSharedPreferenceChangeListener {
    private View mView;
    private ITabBarDelegate delegate;
    private FragmentTabBarBinding viewDataBinding;
    /**
     * Updated in setCurrentSection to the section that was current before the latest call.
     */
    private Constants.Section previousSection;
    private Constants.Section currentSection;

    public TabBarFragment() {
        // Required empty public constructor
    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getContext());
        prefs.registerOnSharedPreferenceChangeListener(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        viewDataBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_tab_bar, null, false);
        mView = viewDataBinding.getRoot();
        return mView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    private void resetState() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            // Each icon is reset only if its view is present in the binding.
            if (viewDataBinding.homeSectionImageButton != null) {
                viewDataBinding.homeSectionImageButton.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.tab_home));
            }

            if (viewDataBinding.productsSectionImageButton != null) {
                viewDataBinding.productsSectionImageButton.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.tab_purchase));
            }

            if (viewDataBinding.consultantsSectionImageButton != null) {
                viewDataBinding.consultantsSectionImageButton.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.tab_consultant));
            }

            if (viewDataBinding.storeSectionImageButton != null) {
                viewDataBinding.storeSectionImageButton.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.tab_store));
            }

            if (viewDataBinding.profileSectionImageButton != null) {
                viewDataBinding.profileSectionImageButton.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.tab_profile));
            }
        }
    }

    public void setCurrentSection(Constants.Section section) {
        // Resetting first leaves exactly one icon in its active state after the switch below.
        resetState();

        // Trace: calling with Home and then Store leaves previousSection Home and currentSection
        // Store. Calling again with Store sets previousSection to Store, because the old current
        // value differs from the old previous one. A preference-triggered redraw has the same
        // effect.
        if (currentSection != previousSection) {
            previousSection = currentSection;
        }

        FragmentActivity activity = getActivity();
        if (activity != null) {
            // When the fragment is detached, the new section is not stored and no icon changes.
            currentSection = section;

            // Switching on a null section throws NullPointerException, so
            // onSharedPreferenceChanged does not call this before any section has been set.
            switch (currentSection) {
                case Home:
                    viewDataBinding.homeSectionImageButton.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.tab_home_active));
                    break;
                case Purchase:
                    viewDataBinding.productsSectionImageButton.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.tab_purchase_active));
                    break;
                case Consultant:
                    viewDataBinding.consultantsSectionImageButton.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.tab_consultant_active));
                    break;
                case Store:
                    viewDataBinding.storeSectionImageButton.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.tab_store_active));
                    break;
                case Profile:
                    viewDataBinding.profileSectionImageButton.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.tab_profile_active));
                    break;
            }
        }
    }

    /**
     * A null delegate is stored, but the listeners set by an earlier call stay attached and keep
     * calling the earlier delegate.
     */
    public void setDelegate(ITabBarDelegate delegate) {
        this.delegate = delegate;

        if (delegate != null) {
            viewDataBinding.homeSectionImageButton.setOnClickListener(v -> delegate.onHomeButtonSelected());
            viewDataBinding.productsSectionImageButton.setOnClickListener(v -> delegate.onPurchasesButtonSelected());
            viewDataBinding.consultantsSectionImageButton.setOnClickListener(v -> {
                // Before notifying the delegate, the brand with id DEFAULT_BRAND_ID is selected.
                // If several brands match, the last one wins; if none match or the list is null,
                // the current brand is unchanged.
                if (UserHelper.getInstance().getBrands() != null) {
                    for (Brand brand : UserHelper.getInstance().getBrands()) {
                        if (brand.getId() == Constants.DEFAULT_BRAND_ID) {
                            UserHelper.getInstance().setBrand(brand);
                        }
                    }
                }

                delegate.onConsultantsButtonSelected();
            });
            viewDataBinding.storeSectionImageButton.setOnClickListener(v -> delegate.onStoreButtonSelected());
            viewDataBinding.profileSectionImageButton.setOnClickListener(v -> delegate.onProfileButtonSelected());
        }
    }


    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // The changed key is not checked, so any preference change redraws the current icons.
        if (currentSection != null) {
            setCurrentSection(currentSection);
        }
    }

    /**
     * These accessors return the bound views and throw NullPointerException if called before
     * onCreateView has set the binding.
     */
    public View tabBar() {
        return viewDataBinding.tabBarContainer;
    }
    public View homeButton() {
        return viewDataBinding.homeSectionImageButton;
    }
    public View purchaseButton() {
        return viewDataBinding.productsSectionImageButton;
    }
    public View consultantsButton() {
        return viewDataBinding.consultantsSectionImageButton;
    }
    public View storesButton() {
        return viewDataBinding.storeSectionImageButton;
    }
    public View profileButton() {
        return viewDataBinding.profileSectionImageButton;
    }
}
