/*
 * Holds the two channel state strings and tests whether a string is one of them.
 */
package com.zenvelia.enums;

/**
 * This class hold the possible channel state
 */

public abstract class ChannelState {
    public static final String OPEN = "open";
    public static final String CLOSED = "closed";

    public static boolean contains(String state) {
        // Matching is case-sensitive, and a null state throws NullPointerException from the String
        // switch.
        switch (state) {
            case OPEN:
                return true;
            case CLOSED:
                return true;
        }

        return false;
    }
}
