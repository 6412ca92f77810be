/*
 * String constants for the two event types, with a list of both and a membership test.
 */
package com.zenvelia.enums;

import java.util.ArrayList;

/**
 * This class hold the possible events type
 */

public abstract class ListEvent {
    public static final String LIVE_STREAMING = "live_streaming";
    public static final String MEETING_ROOM = "meeting_room";

    public static ArrayList<String> getArray() {
        // A new list is built on each call, so callers may change it without affecting others.
        ArrayList<String> list = new ArrayList<>();
        list.add(LIVE_STREAMING);
        list.add(MEETING_ROOM);

        return list;
    }

    public static boolean contains(String type) {
        // Matching is case-sensitive, and a null type throws NullPointerException from the String
        // switch.
        switch (type) {
            case LIVE_STREAMING:
                return true;
            case MEETING_ROOM:
                return true;
        }

        return false;
    }
}
