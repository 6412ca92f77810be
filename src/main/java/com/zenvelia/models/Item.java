/*
 * Name and label have getters only; no constructor or setter here assigns them.
 */
package com.zenvelia.models;

/**
 * A name/label pair, such as one gender of the genders list.
 */
public class Item {
    private String name;
    private String label;

    public String getName() {
        return name;
    }

    public String getLabel() {
        return label;
    }
}
