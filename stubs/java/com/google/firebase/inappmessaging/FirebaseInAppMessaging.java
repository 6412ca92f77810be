// Stand-in for Firebase In-App Messaging (com.google.firebase:firebase-inappmessaging-display): no campaigns exist, so no
// message is ever shown and the click listeners are never called.
package com.google.firebase.inappmessaging;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class FirebaseInAppMessaging {

    private static final FirebaseInAppMessaging instance = new FirebaseInAppMessaging();

    private final List<FirebaseInAppMessagingClickListener> mClickListeners = new CopyOnWriteArrayList<>();
    private volatile boolean mMessagesSuppressed;

    public static FirebaseInAppMessaging getInstance() {
        return instance;
    }

    public void addClickListener(FirebaseInAppMessagingClickListener listener) {
        mClickListeners.add(listener);
    }

    public void removeClickListener(FirebaseInAppMessagingClickListener listener) {
        mClickListeners.remove(listener);
    }

    public void setMessagesSuppressed(Boolean areMessagesSuppressed) {
        mMessagesSuppressed = areMessagesSuppressed;
    }
}
