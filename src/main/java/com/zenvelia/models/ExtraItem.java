/*
 * Private name and label fields with no accessors; nothing in this class sets or reads them.
 */
package com.zenvelia.models;

/**
 * One choice of an Extra, read by Gson.
 */
public class ExtraItem {
    private String name;
    private String label;
}
