// Stand-in for Firebase Firestore (com.google.firebase:firebase-firestore): a filtered, ordered view of one collection.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class Query {

    public enum Direction {
        ASCENDING,
        DESCENDING
    }

    final FirebaseFirestore mDb;
    final String mPath;
    private final List<Object[]> mFilters;
    private final String mOrderField;
    private final Direction mDirection;
    private final long mLimit;

    Query(FirebaseFirestore db, String path, List<Object[]> filters, String orderField, Direction direction, long limit) {
        mDb = db;
        mPath = path;
        mFilters = filters;
        mOrderField = orderField;
        mDirection = direction;
        mLimit = limit;
    }

    public Query whereEqualTo(String field, Object value) {
        List<Object[]> filters = new ArrayList<>(mFilters);
        filters.add(new Object[]{field, FirebaseFirestore.encode(value)});
        return new Query(mDb, mPath, filters, mOrderField, mDirection, mLimit);
    }

    public Query orderBy(String field, Direction direction) {
        // This replaces any earlier orderBy, unlike Firestore, where each orderBy adds a sort key
        // after the ones before it.
        return new Query(mDb, mPath, mFilters, field, direction, mLimit);
    }

    public Query limit(long limit) {
        // Limit is not checked, unlike Firestore, which throws unless it is positive. Here zero or
        // less gives no results.
        return new Query(mDb, mPath, mFilters, mOrderField, mDirection, limit);
    }

    public Task<QuerySnapshot> get() {
        return Tasks.forResult(snapshot(null, run()));
    }

    /**
     * The listener gets the results now (all ADDED) and again each time they change, with the
     * documents that were added, modified or removed since the last time.
     */
    public ListenerRegistration addSnapshotListener(EventListener<QuerySnapshot> listener) {
        return mDb.watch(new FirebaseFirestore.Watch(mDb) {
            private Map<String, Map<String, Object>> mLast;

            @Override
            void check() {
                Map<String, Map<String, Object>> results = run();
                QuerySnapshot snapshot = snapshot(mLast, results);
                if (mLast == null || !snapshot.getDocumentChanges().isEmpty()) {
                    mDb.deliver(this, () -> listener.onEvent(snapshot, null));
                }
                mLast = results;
            }
        });
    }

    // The matching documents in query order, by path. Without orderBy they come in id order; with
    // it, documents lacking the field are left out.
    private Map<String, Map<String, Object>> run() {
        List<Map.Entry<String, Map<String, Object>>> matches = new ArrayList<>();
        for (Map.Entry<String, Map<String, Object>> document : mDb.readAll().entrySet()) {
            String path = document.getKey();
            if (!path.startsWith(mPath + "/") || path.indexOf('/', mPath.length() + 1) >= 0
                    || (mOrderField != null && document.getValue().get(mOrderField) == null)) {
                continue;
            }
            boolean match = true;
            for (Object[] filter : mFilters) {
                // A missing field reads as null, so whereEqualTo(field, null) also matches
                // documents without the field, unlike Firestore, which matches only stored nulls.
                match &= compare(document.getValue().get((String) filter[0]), filter[1]) == 0;
            }
            if (match) {
                matches.add(document);
            }
        }
        matches.sort((a, b) -> {
            int order = 0;
            if (mOrderField != null) {
                order = compare(a.getValue().get(mOrderField), b.getValue().get(mOrderField));
                order = mDirection == Direction.DESCENDING ? -order : order;
            }
            return order != 0 ? order : a.getKey().compareTo(b.getKey());
        });
        Map<String, Map<String, Object>> results = new LinkedHashMap<>();
        for (Map.Entry<String, Map<String, Object>> match : matches) {
            if (results.size() < mLimit) {
                results.put(match.getKey(), match.getValue());
            }
        }
        return results;
    }

    private static int compare(Object a, Object b) {
        if (a instanceof Number && b instanceof Number) {
            return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        }
        if (a != null && b != null && a.getClass() == b.getClass() && a instanceof Comparable) {
            return ((Comparable<Object>) a).compareTo(b);
        }
        // Values of different types, or values that are not Comparable, are only tested for
        // equality here, unlike Firestore, which orders values by type first.
        return Objects.equals(a, b) ? 0 : 1;
    }

    private QuerySnapshot snapshot(Map<String, Map<String, Object>> last, Map<String, Map<String, Object>> results) {
        List<DocumentSnapshot> documents = new ArrayList<>();
        List<DocumentChange> changes = new ArrayList<>();
        for (Map.Entry<String, Map<String, Object>> result : results.entrySet()) {
            DocumentSnapshot document = new DocumentSnapshot(mDb.document(result.getKey()), result.getValue());
            documents.add(document);
            if (last == null || !last.containsKey(result.getKey())) {
                changes.add(new DocumentChange(DocumentChange.Type.ADDED, document));
            } else if (!result.getValue().equals(last.get(result.getKey()))) {
                changes.add(new DocumentChange(DocumentChange.Type.MODIFIED, document));
            }
        }
        if (last != null) {
            for (Map.Entry<String, Map<String, Object>> old : last.entrySet()) {
                if (!results.containsKey(old.getKey())) {
                    changes.add(new DocumentChange(DocumentChange.Type.REMOVED, new DocumentSnapshot(mDb.document(old.getKey()), old.getValue())));
                }
            }
        }
        return new QuerySnapshot(documents, changes);
    }
}
