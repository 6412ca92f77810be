// Stand-in for Firebase Firestore (com.google.firebase:firebase-firestore): handle that stops a snapshot listener.
package com.google.firebase.firestore;

public interface ListenerRegistration {
    void remove();
}
