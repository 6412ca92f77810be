package com.zenvelia.interfaces;

public interface SignupSelectionDelegate {
    void goToLogin();
    /**
     * isFacebookLogin opens the sign-up form for a Facebook account.
     */
    void goToSignup(boolean isFacebookLogin);
    void onLoginError();
    void onLoginSuccess();
    void onSignupError();
    void onSignupSuccess();
}
