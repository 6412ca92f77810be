// Stand-in for Firebase Auth (com.google.firebase:firebase-auth): holds an ID token.
package com.google.firebase.auth;

public class GetTokenResult {

    private final String mToken;

    GetTokenResult(String token) {
        mToken = token;
    }

    public String getToken() {
        return mToken;
    }
}
