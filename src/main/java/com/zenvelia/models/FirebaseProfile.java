package com.zenvelia.models;

import java.util.List;

/**
 * Holds an email and the list of push tokens for one profile.
 */
public class FirebaseProfile {
    private String email;
    private List<String> fcmTokens;

    public void setFcmTokens(List<String> fcmTokens) {
        this.fcmTokens = fcmTokens;
    }

    public List<String> getFcmTokens() {
        return fcmTokens;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

}
