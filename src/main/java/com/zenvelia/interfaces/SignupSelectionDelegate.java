package com.zenvelia.interfaces;

public interface SignupSelectionDelegate {
    void goToLogin();
    /**
     * anonymous selects signup without full account details.
     */
    void goToSignup(boolean anonymous);
    void onLoginError();
    void onLoginSuccess();
    void onSignupError();
    void onSignupSuccess();
}
