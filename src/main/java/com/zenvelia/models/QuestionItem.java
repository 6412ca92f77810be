/*
 * Serializable answer option carrying key, label, value and a selected flag. Callers change value
 * and selected, while identity in sets and lists follows the key alone.
 */
package com.zenvelia.models;

import java.io.Serializable;

/**
 * One answer option of a UserQuestion. The value is whatever the server or the rating bar put
 * there (a String, a Double from Gson or a Float). Two items are equal when their keys are.
 */
public class QuestionItem implements Serializable {
    private String key;
    private String label;
    /**
     * Because value is typed Object, Java serialization works only while it holds a Serializable
     * value such as String, Double or Float.
     */
    private Object value;
    private boolean selected;

    public String getKey() {
        return key;
    }

    public String getLabel() {
        return label;
    }

    public Object getValue() {
        return value;
    }

    public void setValue(Object value) {
        this.value = value;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof QuestionItem)) return false;
        // A null key never equals another item, not even one that also has a null key; only the
        // same instance matches.
        return key != null && key.equals(((QuestionItem) obj).key);
    }

    @Override
    public int hashCode() {
        // This agrees with equals, since equal keys give equal hashes, and a null key hashes to 0.
        return key != null ? key.hashCode() : 0;
    }
}
