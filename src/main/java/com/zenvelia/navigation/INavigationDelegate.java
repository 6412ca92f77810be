/*
 * Contract for the object that moves between navigation items and sections, handles back presses
 * and starts tooltips; elements reach it through getNavigationDelegate.
 */
package com.zenvelia.navigation;

import com.zenvelia.Constants;

public interface INavigationDelegate {

    void goTo(NavigationItem path);

    void sectionBack();

    void goToSection(Constants.Section section);

    boolean back();

    Constants.Section getCurrentSection();

    boolean backFromAddBrands();

    boolean backFromSignupSelection();

    void startShowTooltip();
}
