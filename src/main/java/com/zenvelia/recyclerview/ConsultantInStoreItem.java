/*
 * List entry that wraps a Schedulation and reports TYPE_CONSULTANT, the same row type that
 * ConsultantItem returns.
 */
package com.zenvelia.recyclerview;

import com.zenvelia.models.Schedulation;

public class ConsultantInStoreItem extends ListItem {
    private Schedulation mSchedulation;

    public ConsultantInStoreItem(Schedulation schedulation) {
        mSchedulation = schedulation;
    }

    public Schedulation getSchedulation() {
        return mSchedulation;
    }

    @Override
    int getType() {
        return TYPE_CONSULTANT;
    }
}
