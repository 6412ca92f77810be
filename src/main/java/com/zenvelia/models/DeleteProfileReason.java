/*
 * Serializable reason entry. Id, label and the description flag are read-only, while checked
 * starts false and only changes through setChecked.
 */
package com.zenvelia.models;

import java.io.Serializable;

/**
 * One reason offered when deleting the profile. checked is only local selection state.
 */
public class DeleteProfileReason implements Serializable {
    private int id;
    private String label;
    private boolean hasReasonDescription;
    private boolean checked;

    public int getId() {
        return id;
    }

    public String getLabel() {
        return label;
    }

    public boolean hasReasonDescription() {
        return hasReasonDescription;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
