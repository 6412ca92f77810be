/*
 * List entry for a consultant row that copies the display fields from a Consultant when it is
 * built and also keeps the Consultant itself. The getters serve the copied values, and a full
 * name, an averaged rating and a localized skill label are derived from them. setAvailable and
 * setBusy update both the copy and the wrapped Consultant, while setState and the unread-message
 * flag change only this item.
 */
package com.zenvelia.recyclerview;

import android.content.Context;
import android.text.TextUtils;

import com.zenvelia.R;
import com.zenvelia.helpers.TextHelper;
import com.zenvelia.interfaces.IConsultantProfileDelegate;
import com.zenvelia.models.Consultant;

public class ConsultantItem extends ListItem {
    private String id;
    private String name;
    private String surname;
    private boolean available;
    private boolean busy;
    private String primarySkill;
    private String picture;
    private double rate;
    private String state;
    private String jobRole;
    /**
     * Starts false for every new item; only setHasUnreadedChatMessage changes it.
     */
    private boolean hasUnreadedChatMessage;

    private IConsultantProfileDelegate delegate;
    private Consultant consultant;

    public ConsultantItem(Consultant consultant) {
        this.id = consultant.getId();
        this.name = consultant.getName();
        this.surname = consultant.getSurname();
        this.picture = consultant.getPicture();
        this.available = consultant.isAvailable();
        this.jobRole = consultant.getJobRole();
        this.primarySkill = consultant.getPrimarySkill();
        this.busy = consultant.isBusy();
        // The rating is the mean of the quality and technical reputations, so 4 and 5 give 4.5;
        // the 2d divisor keeps the division in floating point.
        this.rate = (consultant.getReputationQuality() + consultant.getReputationTechnical())/2d;
        this.state = consultant.getState();
        this.consultant = consultant;
        this.hasUnreadedChatMessage = false;
    }

    public String getId() {
        return id;
    }

    /**
     * TextHelper capitalizes each part, and the two are joined with a single space.
     */
    public String getFullName() {
        return TextHelper.capitalize(name) + " " + TextHelper.capitalize(surname);
    }

    public String getProfileImage() {
        return picture;
    }

    public boolean isAvailable() {
        return available;
    }

    public boolean isBusy() {
        return busy;
    }

    public double getRate() {
        return rate;
    }

    public String getJobRole() {
        return jobRole;
    }

    public String getPrimarySkill() {
        // A missing skill falls back to a fixed English label; the localized variant below uses
        // string resources instead.
        if (primarySkill == null) {
            return "Make up artist";
        }
        return primarySkill;
    }

    /**
     * Maps the raw skill keys fragrance and skincare to their string resources; an empty or
     * unrecognized key, such as bodycare, gets the make-up artist string.
     */
    public String getPrimarySkillLocalized(Context context) {
        if (context == null || TextUtils.isEmpty(primarySkill)) {
            return context.getString(R.string.make_up_artist);
        }

        switch (primarySkill) {
            case "fragrance": {
                return context.getString(R.string.fragrance);
            }
            case "skincare": {
                return context.getString(R.string.skincare);
            }
            default: {
                return context.getString(R.string.make_up_artist);
            }
        }
    }

    public String getState() {
        return state;
    }

    public Consultant getConsultant() {
        return consultant;
    }

    /**
     * Writes through to the wrapped Consultant, so the object from getConsultant agrees with this
     * item.
     */
    public void setAvailable(boolean available) {
        this.available = available;
        consultant.setAvailable(available);
    }

    /**
     * Like setAvailable, this also updates the wrapped Consultant.
     */
    public void setBusy(boolean busy) {
        this.busy = busy;
        consultant.setBusy(busy);
    }

    /**
     * Unlike the two setters above, this does not write the new state to the wrapped Consultant.
     */
    public void setState(String state) {
        this.state = state;
    }

    public void setHasUnreadedChatMessage(boolean value) {
        hasUnreadedChatMessage = value;
    }

    public boolean getHasUnreadedChatMessage() {
        return hasUnreadedChatMessage;
    }

    @Override
    int getType() {
        return TYPE_CONSULTANT;
    }
}
