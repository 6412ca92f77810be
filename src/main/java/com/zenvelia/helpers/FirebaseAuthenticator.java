/*
 * Acts as an OkHttp Authenticator, which OkHttp calls after an authentication challenge response.
 * For requests whose URL contains the Firebase base URL, it forces a refresh of the signed-in
 * user's Firebase ID token. It then returns a copy of the request carrying a single Bearer
 * Authorization header, so that OkHttp sends the copy. Returning null stops the retry.
 */
package com.zenvelia.helpers;

import android.util.Log;

import com.google.android.gms.tasks.Tasks;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.zenvelia.Constants;

import java.io.IOException;

import okhttp3.Authenticator;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;

class FirebaseAuthenticator implements Authenticator {

    private static final String AUTHORIZATION = "Authorization";

    @Override
    public Request authenticate(Route route,
                                Response response) throws IOException {

        Request request = response.request();
        String urlContent = request.url().url().toString();

        // The match is a plain substring test on the full URL string.
        if (urlContent.contains(Constants.FIREBASE_BASE_URL)) {

            if (request != null){
                if (request.url() != null){
                    Log.d(AUTHORIZATION, "ENTER REQUEST: " + request.url());
                }
            }

            if (response.request().header("Proxy-Authorization") != null){
                Log.d(AUTHORIZATION, "Has proxy authorization");
            } else {
                Log.d(AUTHORIZATION, "NOOOOOOOOO");
            }

            try {
                FirebaseAuth mAuth = FirebaseAuth.getInstance();
                FirebaseUser mFirebaseUser = mAuth.getCurrentUser();

                // When no user is signed in, a request with the header Accept-NoAuthentication set
                // to "true" (any case) throws here and ends in the catch, which returns null.
                // Without that header, the original request comes back unchanged, so OkHttp sends
                // it again as it was.
                if (mFirebaseUser == null) {
                    String noAuthHeader = request.header("Accept-NoAuthentication");
                    boolean shouldNotAuthenticate = noAuthHeader != null &&
                            noAuthHeader.equalsIgnoreCase("true");
                    if (shouldNotAuthenticate) {
                        throw new Exception("User is not logged in.");
                    } else {
                        return request;
                    }
                } else {
                    // getIdToken(true) forces a server refresh rather than using a cached token.
                    // Tasks.await blocks until that refresh finishes and throws if called on the
                    // main thread.
                    String idToken = Tasks.await(mFirebaseUser.getIdToken(true)).getToken();
                    if (idToken == null) {
                        throw new Exception("idToken is null");
                    } else {
                        // Create a new request and modify it accordingly using the new token
                        Request newRequest =
                                request.newBuilder()
                                        .headers(request.headers())
                                        .removeHeader(AUTHORIZATION)
                                        .addHeader(AUTHORIZATION, "Bearer " + idToken)
                                        .method(request.method(), request.body())
                                        .build();
                        // Retry the request
                        return newRequest;
                    }
                }
            } catch (Exception e) {
                // Every failure ends here: the opt-out header, a null token, or an interrupted or
                // failed await. The error is logged, and control falls through to return null.
                Log.e("INTERCEPTOR", "message exception", e);
            }
        }

        // Other 401s are answers, not a reason to send the same request again.
        return null;
    }
}
