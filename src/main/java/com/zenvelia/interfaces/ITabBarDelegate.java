/*
 * One callback for each of the five tab bar buttons: home, purchases, profile, store and
 * consultants.
 */
package com.zenvelia.interfaces;

public interface ITabBarDelegate {
    void onHomeButtonSelected();
    void onPurchasesButtonSelected();
    void onProfileButtonSelected();
    void onStoreButtonSelected();
    void onConsultantsButtonSelected();
}
