package com.zenvelia.enums;

/**
 * This class hold the possibile channel state
 */

public abstract class ListChannelState {
    /**
     * Same values as ChannelState, but without a contains check.
     */
    public static final String OPEN = "open";
    public static final String CLOSED = "closed";
}
