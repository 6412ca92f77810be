// Stand-in for Firebase Firestore (com.google.firebase:firebase-firestore): a collection path in the in-memory database.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.security.SecureRandom;
import java.util.ArrayList;

public class CollectionReference extends Query {

    private static final String ID_CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
    private static final SecureRandom RANDOM = new SecureRandom();

    CollectionReference(FirebaseFirestore db, String path) {
        super(db, path, new ArrayList<>(), null, Query.Direction.ASCENDING, Long.MAX_VALUE);
    }

    /**
     * Firestore rejects a path with an odd number of segments, while this stub accepts any
     * documentPath without a check.
     */
    public DocumentReference document(String documentPath) {
        return new DocumentReference(mDb, mPath + "/" + documentPath);
    }

    /**
     * Stores data as a new document with a random 20-character id.
     */
    public Task<DocumentReference> add(Object data) {
        StringBuilder id = new StringBuilder();
        for (int i = 0; i < 20; i++) {
            id.append(ID_CHARS.charAt(RANDOM.nextInt(ID_CHARS.length())));
        }
        DocumentReference document = document(id.toString());
        document.set(data);
        return Tasks.forResult(document);
    }
}
