// Stand-in for Firebase Firestore (com.google.firebase:firebase-firestore): callback for snapshot listeners.
package com.google.firebase.firestore;

public interface EventListener<T> {
    void onEvent(T value, FirebaseFirestoreException error);
}
