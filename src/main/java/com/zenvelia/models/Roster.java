package com.zenvelia.models;

import com.zenvelia.Constants;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class Roster {
    private String storeId;
    private Date date;
    private List<Schedulation> schedulations;

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public List<Schedulation> getSchedulations() {
        return schedulations;
    }

    public void setSchedulations(List<Schedulation> schedulations) {
        this.schedulations = schedulations;
    }

    /**
     * With more than 3 entries, returns up to 3 consecutive ones starting at the first upcoming
     * slot. Example: 6 entries with the first future one at index 4 gives entries 4 and 5. Throws
     * when schedulations is null.
     */
    public List<Schedulation> getFilteredSchedulations() {
        List<Schedulation> filteredSchedulations;
        if (schedulations.size() > Constants.DefaultValue.MAX_SCHEDULATIONS_IN_ROSTER) {
            int firstSchedulationAfterNow = getFirstSchedulationAfterNow();
            filteredSchedulations = new ArrayList<>();
            int max = Math.min(firstSchedulationAfterNow + Constants.DefaultValue.MAX_SCHEDULATIONS_IN_ROSTER, schedulations.size());
            for (int i = firstSchedulationAfterNow; i < max; i++) {
                filteredSchedulations.add(schedulations.get(i));
            }
        } else {
            filteredSchedulations = schedulations;
        }
        return filteredSchedulations;
    }

    /**
     * Returns 0 both when none are in the future and when the list is null, so past entries are
     * shown in that case. Assumes the list is ordered by referenceDate.
     */
    public int getFirstSchedulationAfterNow() {
        if (schedulations != null) {
            Date now = new Date();
            for (int i = 0; i < schedulations.size(); i++) {
                if (schedulations.get(i).getReferenceDate().getTime() > now.getTime())
                    return i;
            }
        }
        return 0;
    }
}
