/*
 * Sign-up and login outcome callbacks: request, success, failure, sign-up done and brands added.
 */
package com.zenvelia.interfaces;

public interface SignupLoginDelegate {
    void onSuccess();
    void onFailure();
    void onRequest();
    void onSignupSuccess();
    void onAddBrandsSuccess();
}
