// Stand-in for Firebase Firestore (com.google.firebase:firebase-firestore): a document path in the in-memory database.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public class DocumentReference {

    private final FirebaseFirestore mDb;
    private final String mPath;

    DocumentReference(FirebaseFirestore db, String path) {
        mDb = db;
        mPath = path;
    }

    public String getId() {
        return mPath.substring(mPath.lastIndexOf('/') + 1);
    }

    public String getPath() {
        return mPath;
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(mDb, mPath + "/" + collectionPath);
    }

    public Task<DocumentSnapshot> get() {
        return Tasks.forResult(new DocumentSnapshot(this, mDb.read(mPath)));
    }

    /**
     * Replaces the whole document. data is a Map or an object whose getters give the fields.
     */
    public Task<Void> set(Object data) {
        mDb.write(mPath, (Map<String, Object>) FirebaseFirestore.encode(data));
        return Tasks.forResult(null);
    }

    /**
     * Changes the given fields of an existing document; a missing document fails the task.
     */
    public Task<Void> update(Map<String, Object> data) {
        synchronized (mDb) {
            Map<String, Object> old = mDb.read(mPath);
            if (old == null) {
                return Tasks.forException(new FirebaseFirestoreException("No document to update: " + mPath));
            }
            Map<String, Object> fields = new HashMap<>(old);
            // Keys go in as given, so "a.b" becomes one top-level field, unlike Firestore, which
            // reads dots in update keys as paths to nested fields.
            fields.putAll((Map<String, Object>) FirebaseFirestore.encode(data));
            mDb.write(mPath, fields);
        }
        return Tasks.forResult(null);
    }

    public Task<Void> update(String field, Object value, Object... moreFieldsAndValues) {
        Map<String, Object> data = new HashMap<>();
        data.put(field, value);
        // A trailing field with no value is dropped silently, unlike Firestore, which throws when
        // the arguments do not pair up.
        for (int i = 0; i + 1 < moreFieldsAndValues.length; i += 2) {
            data.put((String) moreFieldsAndValues[i], moreFieldsAndValues[i + 1]);
        }
        return update(data);
    }

    /**
     * The listener gets the document now and again each time its fields change.
     */
    public ListenerRegistration addSnapshotListener(EventListener<DocumentSnapshot> listener) {
        return mDb.watch(new FirebaseFirestore.Watch(mDb) {
            private boolean mFirst = true;
            private Map<String, Object> mLast;

            @Override
            void check() {
                Map<String, Object> data = mDb.read(mPath);
                if (mFirst || !Objects.equals(data, mLast)) {
                    mFirst = false;
                    mLast = data;
                    DocumentSnapshot snapshot = new DocumentSnapshot(DocumentReference.this, data);
                    mDb.deliver(this, () -> listener.onEvent(snapshot, null));
                }
            }
        });
    }
}
