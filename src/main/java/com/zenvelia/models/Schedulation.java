package com.zenvelia.models;

import android.content.Context;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * One consultant's time slot. The formatters return "" or "-" when startTime is missing.
 */
public class Schedulation {
    private Date referenceDate;
    private Date startTime;
    private Date endTime;
    private StoreConsultant consultant;

    public Date getReferenceDate() {
        return referenceDate;
    }

    public void setReferenceDate(Date referenceDate) {
        this.referenceDate = referenceDate;
    }

    public Date getStartTime() {
        return startTime;
    }

    public void setStartTime(Date startTime) {
        this.startTime = startTime;
    }

    public Date getEndTime() {
        return endTime;
    }

    public void setEndTime(Date endTime) {
        this.endTime = endTime;
    }

    public StoreConsultant getConsultant() {
        return consultant;
    }

    public void setConsultant(StoreConsultant consultant) {
        this.consultant = consultant;
    }

    /**
     * Gives "HH:mm - HH:mm", or just the start time when no end time is set, in the device time
     * zone.
     */
    public String getSchedulationFormattedDate() {
        if (startTime != null) {
            DateFormat sdf = new SimpleDateFormat("HH:mm");
            if (endTime != null) {
                return sdf.format(startTime) + " - " + sdf.format(endTime);
            }
            return sdf.format(startTime);
        }
        return "";
    }

    /**
     * Formats the day with the localized long date when a Context is given, and otherwise uses the
     * pattern "MMMM dd, yyyy".
     */
    public String getDayFormattedDate(Context context) {
        if (startTime != null) {
            if (context != null) {
                return android.text.format.DateFormat.getLongDateFormat(context).format(startTime);
            } else {
                return new SimpleDateFormat("MMMM dd, yyyy").format(startTime);
            }
        }
        return "-";
    }
}
