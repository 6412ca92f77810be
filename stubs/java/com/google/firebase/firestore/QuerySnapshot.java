// Stand-in for Firebase Firestore (com.google.firebase:firebase-firestore): the results of a query at one moment.
package com.google.firebase.firestore;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class QuerySnapshot implements Iterable<DocumentSnapshot> {

    private final List<DocumentSnapshot> mDocuments;
    private final List<DocumentChange> mDocumentChanges;

    QuerySnapshot(List<DocumentSnapshot> documents, List<DocumentChange> documentChanges) {
        mDocuments = documents;
        mDocumentChanges = documentChanges;
    }

    public boolean isEmpty() {
        return mDocuments.isEmpty();
    }

    public int size() {
        return mDocuments.size();
    }

    public List<DocumentSnapshot> getDocuments() {
        return mDocuments;
    }

    public List<DocumentChange> getDocumentChanges() {
        return mDocumentChanges;
    }

    @Override
    public Iterator<DocumentSnapshot> iterator() {
        return mDocuments.iterator();
    }

    public <T> List<T> toObjects(Class<T> clazz) {
        List<T> objects = new ArrayList<>();
        for (DocumentSnapshot document : mDocuments) {
            objects.add(document.toObject(clazz));
        }
        return objects;
    }
}
