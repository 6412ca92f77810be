/*
 * String constants for event states, plus a list that holds six of the nine states.
 */
package com.zenvelia.enums;

import java.util.ArrayList;

/**
 * This class hold the possibili event state
 */

public abstract class ListEventState {
    public static final String DRAFT = "draft";
    public static final String PUBLISHED = "published";
    public static final String UNPUBLISHED = "unpublished";
    public static final String OPEN_SUBSCRIPTION = "openSubscription";
    public static final String COMPLETED_SUBSCRIPTION = "completedSubscription";
    public static final String ARCHIVED = "archived";
    public static final String READY = "ready";
    public static final String ON_AIR = "onAir";
    public static final String TERMINATED = "terminated";

    public static ArrayList<String> getArray() {
        // Leaves out draft, unpublished and archived. Entries keep the order they are added in,
        // and each call returns a new list.
        ArrayList<String> list = new ArrayList<>();
        list.add(PUBLISHED);
        list.add(OPEN_SUBSCRIPTION);
        list.add(COMPLETED_SUBSCRIPTION);
        list.add(READY);
        list.add(ON_AIR);
        list.add(TERMINATED);

        return list;
    }
}
