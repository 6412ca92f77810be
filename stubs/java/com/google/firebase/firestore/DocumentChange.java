// Stand-in for Firebase Firestore (com.google.firebase:firebase-firestore): one document added, modified or removed in a query's results.
package com.google.firebase.firestore;

public class DocumentChange {

    public enum Type {
        ADDED,
        MODIFIED,
        REMOVED
    }

    private final Type mType;
    private final DocumentSnapshot mDocument;

    DocumentChange(Type type, DocumentSnapshot document) {
        mType = type;
        mDocument = document;
    }

    public Type getType() {
        return mType;
    }

    public DocumentSnapshot getDocument() {
        return mDocument;
    }
}
