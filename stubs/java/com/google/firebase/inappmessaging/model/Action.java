// Stand-in for Firebase In-App Messaging (com.google.firebase:firebase-inappmessaging): a message's action and its link.
package com.google.firebase.inappmessaging.model;

public class Action {

    private final String mActionUrl;

    public Action(String actionUrl) {
        mActionUrl = actionUrl;
    }

    public String getActionUrl() {
        return mActionUrl;
    }
}
