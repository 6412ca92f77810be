// Stand-in for Firebase Firestore (com.google.firebase:firebase-firestore): a copy of one document as it was when read.
package com.google.firebase.firestore;

import com.google.firebase.Timestamp;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Field;
import java.util.Date;
import java.util.Map;

public class DocumentSnapshot {

    // toObject goes through JSON; Timestamps travel as milliseconds and come back as Date or
    // Timestamp, whichever the field is.
    private static final Gson GSON = new GsonBuilder()
            .registerTypeAdapter(Timestamp.class, (JsonSerializer<Timestamp>) (src, type, context) -> new JsonPrimitive(src.toDate().getTime()))
            .registerTypeAdapter(Timestamp.class, (JsonDeserializer<Timestamp>) (json, type, context) -> new Timestamp(new Date(json.getAsLong())))
            .registerTypeAdapter(Date.class, (JsonDeserializer<Date>) (json, type, context) -> new Date(json.getAsLong()))
            .create();

    private final DocumentReference mReference;
    private final Map<String, Object> mData;

    DocumentSnapshot(DocumentReference reference, Map<String, Object> data) {
        mReference = reference;
        mData = (Map<String, Object>) FirebaseFirestore.encode(data);
    }

    public boolean exists() {
        return mData != null;
    }

    public String getId() {
        return mReference.getId();
    }

    public DocumentReference getReference() {
        return mReference;
    }

    public Map<String, Object> getData() {
        return mData;
    }

    public boolean contains(String field) {
        return mData != null && mData.containsKey(field);
    }

    public Object get(String field) {
        return mData != null ? mData.get(field) : null;
    }

    public String getString(String field) {
        return (String) get(field);
    }

    /**
     * Fills a new valueType from the fields of the same name; a field marked @DocumentId gets the
     * document id. A missing document gives null.
     */
    public <T> T toObject(Class<T> valueType) {
        if (mData == null) {
            return null;
        }
        // Gson fills fields by their declared names and ignores setters and @PropertyName, unlike
        // Firestore, which maps through public fields and getter and setter properties.
        T object = GSON.fromJson(GSON.toJsonTree(mData), valueType);
        for (Class<?> type = valueType; type != null; type = type.getSuperclass()) {
            for (Field field : type.getDeclaredFields()) {
                if (field.isAnnotationPresent(DocumentId.class)) {
                    try {
                        field.setAccessible(true);
                        // The id is always set as a String, so a DocumentReference field throws
                        // here, unlike Firestore, which fills such a field with the reference.
                        field.set(object, getId());
                    } catch (IllegalAccessException e) {
                        throw new RuntimeException(e);
                    }
                }
            }
        }
        return object;
    }
}
