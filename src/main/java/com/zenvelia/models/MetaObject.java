package com.zenvelia.models;

/**
 * Title and description pair used as the values of Event.meta.
 */
public class MetaObject {
    private String title;
    private String description;
    public String getTitle() {
        return this.title;
    }
    public String getDescription() {
        return this.description;
    }
}
