/*
 * Navigation delegate that can also open an item while handing signup or login completion
 * callbacks to it.
 */
package com.zenvelia.navigation;

public interface ISignupNavigationDelegate extends INavigationDelegate{

    void goToSigned(NavigationItem path, ISignupSelectionCallbackDelegate callbacks);
}
