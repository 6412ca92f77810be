/*
 * Callbacks fired when a login flow or a signup flow finishes.
 */
package com.zenvelia.navigation;

public interface ISignupSelectionCallbackDelegate {
    void onLoginComplete();

    void onSignupComplete();
}
