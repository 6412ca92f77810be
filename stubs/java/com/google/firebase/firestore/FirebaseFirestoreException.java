// Stand-in for Firebase Firestore (com.google.firebase:firebase-firestore): the error a failed database operation reports.
package com.google.firebase.firestore;

import com.google.firebase.FirebaseException;

public class FirebaseFirestoreException extends FirebaseException {

    public FirebaseFirestoreException(String detailMessage) {
        super(detailMessage);
    }
}
