// Stand-in for Firebase Auth (com.google.firebase:firebase-auth): the signed-in user; its ID token is "it.<uid>".
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseUser {

    private final String mUid;

    FirebaseUser(String uid) {
        mUid = uid;
    }

    public String getUid() {
        return mUid;
    }

    /**
     * forceRefresh is ignored, unlike Firebase, which then fetches a fresh token.
     */
    public Task<GetTokenResult> getIdToken(boolean forceRefresh) {
        return Tasks.forResult(new GetTokenResult("it." + mUid));
    }
}
