/*
 * Static builders for NavigationItem values, one per screen, so callers choose a screen by method
 * instead of by class. Home, consultant and purchase builders fix their section. The
 * signup-selection, signup, login, store map, profile and add-brands builders take the section
 * from the caller, so these screens sit in the history of whichever section opened them. Because
 * tags come from the page class, items built by different methods for the same page count as
 * duplicates in NavigationHistory.
 */
package com.zenvelia.navigation;

import android.os.Bundle;

import com.zenvelia.Constants;
import com.zenvelia.ui.fragment.AddBrandsFragment;
import com.zenvelia.ui.fragment.ConsultantListFragment;
import com.zenvelia.ui.fragment.FirstActionFragment;
import com.zenvelia.ui.fragment.FirstPurchaseFragment;
import com.zenvelia.ui.fragment.LoginFragment;
import com.zenvelia.ui.fragment.ProfileFragment;
import com.zenvelia.ui.fragment.PurchaseAddFragment;
import com.zenvelia.ui.fragment.PurchaseListFragment;
import com.zenvelia.ui.fragment.SignupFragment;
import com.zenvelia.ui.fragment.SignupSelectionFragment;
import com.zenvelia.ui.fragment.StoreMapFragment;

public class NavigationItemFactory {

    public static NavigationItem createHome() {
        return new NavigationItem(FirstActionFragment.class, Constants.Section.Home);
    }

    public static NavigationItem createConsultants() {
        return new NavigationItem(ConsultantListFragment.class, Constants.Section.Consultant);
    }

    /**
     * Same page and section as createConsultants but with arguments; having the same tag, it is
     * not pushed when a consultant list is already on top of that section.
     */
    public static NavigationItem createConsultantsDefaultStart(Bundle args) {
        return new NavigationItem(ConsultantListFragment.class, Constants.Section.Consultant, args);
    }

    /**
     * The only caller-section builder that also carries arguments.
     */
    public static NavigationItem createSignupSelection(Constants.Section section, Bundle args) {
        return new NavigationItem(SignupSelectionFragment.class, section, args);
    }

    public static NavigationItem createSignup(Constants.Section section) {
        return new NavigationItem(SignupFragment.class, section);
    }

    public static NavigationItem createLogin(Constants.Section section) {
        return new NavigationItem(LoginFragment.class, section);
    }

    public static NavigationItem createStoreMap(Constants.Section section) {
        return new NavigationItem(StoreMapFragment.class, section);
    }

    public static NavigationItem createProfile(Constants.Section section) {
        return new NavigationItem(ProfileFragment.class, section);
    }

    public static NavigationItem createAddBrands(Constants.Section section){
        return new NavigationItem(AddBrandsFragment.class, section);
    }

    public static NavigationItem createPurchaseList() {
        return new NavigationItem(PurchaseListFragment.class, Constants.Section.Purchase);
    }

    /**
     * Shares the Purchase section with the list and add screens, so all three stack onto one
     * section history.
     */
    public static NavigationItem createFirstPurchase() {
        return new NavigationItem(FirstPurchaseFragment.class, Constants.Section.Purchase);
    }

    public static NavigationItem createAddPurchase() {
        return new NavigationItem(PurchaseAddFragment.class, Constants.Section.Purchase);
    }

}
