// Stand-in for Firebase Auth (com.google.firebase:firebase-auth): signs in with the custom tokens the app's server issues ("ct.<uid>").
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseException;

public class FirebaseAuth {

    private static final String CUSTOM_TOKEN_PREFIX = "ct.";

    private static FirebaseAuth instance;

    /**
     * Kept only in memory, so a restart signs the user out, unlike Firebase Auth, which persists
     * the user.
     */
    private volatile FirebaseUser mCurrentUser;

    public static synchronized FirebaseAuth getInstance() {
        if (instance == null) {
            instance = new FirebaseAuth();
        }
        return instance;
    }

    public FirebaseUser getCurrentUser() {
        return mCurrentUser;
    }

    public Task<AuthResult> signInWithCustomToken(String token) {
        if (token == null || !token.startsWith(CUSTOM_TOKEN_PREFIX)) {
            return Tasks.forException(new FirebaseException("The custom token format is incorrect."));
        }
        FirebaseUser user = new FirebaseUser(token.substring(CUSTOM_TOKEN_PREFIX.length()));
        mCurrentUser = user;
        return Tasks.forResult(() -> user);
    }

    public void signOut() {
        mCurrentUser = null;
    }
}
