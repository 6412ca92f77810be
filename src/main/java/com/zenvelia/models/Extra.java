/*
 * Mutable holder with a public no-argument constructor and a setter for every field, so it can be
 * filled one field at a time. Label and items can be written but have no getters, while values and
 * data are read back.
 */
package com.zenvelia.models;

import java.util.LinkedHashMap;
import java.util.List;

/**
 * A user extra, filled by ExtraDeserializer and sent back by ApiConnectionHelper.sendExtras.
 */
public class Extra {
    private String name;
    private String label;
    private int type;
    private boolean multiple;
    private List<ExtraItem> items;
    /**
     * Values and data are stored and returned by reference, not copied.
     */
    private List<String> values;
    /**
     * LinkedHashMap keeps its entries in insertion order.
     */
    private LinkedHashMap<String, String> data;

    public Extra() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isMultiple() {
        return multiple;
    }

    public void setMultiple(boolean multiple) {
        this.multiple = multiple;
    }

    public void setItems(List<ExtraItem> items) {
        this.items = items;
    }

    public List<String> getValues() {
        return values;
    }

    public void setValues(List<String> values) {
        this.values = values;
    }

    public LinkedHashMap<String, String> getData() {
        return data;
    }

    public void setData(LinkedHashMap<String, String> data) {
        this.data = data;
    }
}
