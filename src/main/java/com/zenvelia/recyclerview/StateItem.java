/*
 * A list entry carrying a state string that reports TYPE_STATE and is marked as a sticky header.
 */
package com.zenvelia.recyclerview;

import com.brandongogetap.stickyheaders.exposed.StickyHeader;

public class StateItem extends ListItem implements StickyHeader {
    private String state;

    public StateItem(String state) {
        this.state = state;
    }

    public String getState() {
        return this.state;
    }

    @Override
    int getType() {
        return TYPE_STATE;
    }
}
