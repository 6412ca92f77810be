// Stand-in for Firebase Firestore (com.google.firebase:firebase-firestore): an in-memory document database shared by the whole process.
package com.google.firebase.firestore;

import android.os.Handler;
import android.os.Looper;

import com.google.firebase.Timestamp;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FirebaseFirestore {

    private static FirebaseFirestore instance;

    // Document path -> fields. A stored map is never changed in place, a write puts a new one.
    private final Map<String, Map<String, Object>> mDocuments = new HashMap<>();
    private final List<Watch> mWatches = new ArrayList<>();
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    public static synchronized FirebaseFirestore getInstance() {
        if (instance == null) {
            instance = new FirebaseFirestore();
        }
        return instance;
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(this, collectionPath);
    }

    public DocumentReference document(String documentPath) {
        return new DocumentReference(this, documentPath);
    }

    synchronized Map<String, Object> read(String path) {
        return mDocuments.get(path);
    }

    synchronized Map<String, Map<String, Object>> readAll() {
        return new HashMap<>(mDocuments);
    }

    synchronized void write(String path, Map<String, Object> data) {
        mDocuments.put(path, data);
        for (Watch watch : new ArrayList<>(mWatches)) {
            watch.check();
        }
    }

    synchronized ListenerRegistration watch(Watch watch) {
        mWatches.add(watch);
        watch.check();
        return watch;
    }

    // Listeners hear about changes on the main thread, and never after remove().
    void deliver(Watch watch, Runnable event) {
        mMainHandler.post(() -> {
            if (!watch.removed) {
                event.run();
            }
        });
    }

    /**
     * Turns a value into what the database keeps: whole numbers as Long, Float as Double, Date as
     * Timestamp, enums by name, maps and lists as fresh HashMap and ArrayList, and any other object
     * as a map of its public getters.
     */
    static Object encode(Object value) {
        if (value == null || value instanceof String || value instanceof Boolean || value instanceof Long
                || value instanceof Double || value instanceof Timestamp || value instanceof DocumentReference) {
            return value;
        }
        if (value instanceof Integer || value instanceof Short || value instanceof Byte) {
            return ((Number) value).longValue();
        }
        if (value instanceof Float) {
            return ((Float) value).doubleValue();
        }
        if (value instanceof Date) {
            return new Timestamp((Date) value);
        }
        if (value instanceof Enum) {
            return ((Enum<?>) value).name();
        }
        if (value instanceof Collection) {
            ArrayList<Object> list = new ArrayList<>();
            for (Object item : (Collection<?>) value) {
                list.add(encode(item));
            }
            return list;
        }
        HashMap<String, Object> map = new HashMap<>();
        if (value instanceof Map) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                // Keys that are not Strings are turned into strings, unlike Firestore, which
                // throws on them.
                map.put(String.valueOf(entry.getKey()), encode(entry.getValue()));
            }
            return map;
        }
        // Every other value becomes a map of its public no-argument getters, so an array is stored
        // as an empty map, while Firestore throws on arrays. Public fields, @Exclude and
        // @PropertyName are ignored here, unlike Firestore's mapper.
        for (Method method : value.getClass().getMethods()) {
            String name = method.getName();
            String property = null;
            if (name.startsWith("get") && name.length() > 3 && !name.equals("getClass")) {
                property = name.substring(3);
            } else if (name.startsWith("is") && name.length() > 2 && method.getReturnType() == boolean.class) {
                property = name.substring(2);
            }
            if (property == null || method.getParameterCount() != 0 || Modifier.isStatic(method.getModifiers())) {
                continue;
            }
            try {
                map.put(Character.toLowerCase(property.charAt(0)) + property.substring(1), encode(method.invoke(value)));
            } catch (Exception e) {
                throw new RuntimeException("Could not serialize " + value.getClass().getName() + "." + name, e);
            }
        }
        return map;
    }

    /**
     * One snapshot listener. check() runs under the database lock when the listener is added and
     * after every write, and hands its listener a snapshot when its result changed.
     */
    abstract static class Watch implements ListenerRegistration {
        private final FirebaseFirestore mDb;
        volatile boolean removed;

        Watch(FirebaseFirestore db) {
            mDb = db;
        }

        abstract void check();

        @Override
        public void remove() {
            removed = true;
            synchronized (mDb) {
                mDb.mWatches.remove(this);
            }
        }
    }
}
