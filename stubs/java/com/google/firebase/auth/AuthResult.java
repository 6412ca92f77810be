// Stand-in for Firebase Auth (com.google.firebase:firebase-auth): the outcome of a sign-in.
package com.google.firebase.auth;

public interface AuthResult {
    FirebaseUser getUser();
}
