/*
 * A list entry bundling a store, an int introductionText value and a consultant, and reporting
 * TYPE_STORE as its type. All three values are fixed at construction and only read back through
 * getters.
 */
package com.zenvelia.recyclerview;

import com.zenvelia.models.Consultant;
import com.zenvelia.models.Store;

public class StoreItem extends ListItem {
    private Store mStore;

    private int introductionText;

    private Consultant mConsultant;


    public StoreItem(Store store, int introductionText, Consultant consultant) {
        this.mStore = store;
        this.introductionText = introductionText;
        this.mConsultant = consultant;
    }

    public Store getStore() {
        return mStore;
    }

    public int getIntroductionText() {
        return introductionText;
    }

    public Consultant getConsultant() {
        return mConsultant;
    }

    @Override
    int getType() {
        return TYPE_STORE;
    }
}
