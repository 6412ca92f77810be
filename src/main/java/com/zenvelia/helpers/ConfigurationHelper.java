/*
 * A process-wide singleton that holds the section list and the current rating filter, and sorts
 * consultant lists in place. The filter set by setRatingFilter picks the order sortConsultants
 * uses: null sorts by busy status and then name, while the quality and technical constants sort by
 * that rating, highest first, with name as the tie-break.
 */
package com.zenvelia.helpers;

import android.os.Build;

import com.zenvelia.Constants;
import com.zenvelia.models.Consultant;
import com.zenvelia.models.Section;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

/**
 * Singleton with application configurations
 */
public class ConfigurationHelper {

    /**
     * Created lazily on the first getInstance call, then shared by every caller for the life of
     * the process.
     */
    private static ConfigurationHelper instance;
    private ArrayList<Section> sections;
    /**
     * Null selects the default status-and-name order; any other value is matched against the
     * Constants values with contentEquals.
     */
    private String mRatingFilter;

    /**
     * Get instance for work with data
     * @return ConfigurationHelper
     */
    public static ConfigurationHelper getInstance() {
        if (instance == null) {
            instance = new ConfigurationHelper();
        }
        return instance;
    }

    private ConfigurationHelper() {
    }

    public ArrayList<Section> getSections() {
        return sections;
    }

    public void setSections(ArrayList<Section> sections) {
        this.sections = sections;
    }

    /**
     * Set rating field to compare consultants
     * @param ratingFilter String
     */
    public void setRatingFilter(String ratingFilter) {
        this.mRatingFilter = ratingFilter;
    }

    /**
     * Sort filtered consultants
     * @param consultants Array of Consultant
     */
    public void sortConsultants(ArrayList<Consultant> consultants) {

        // A "zzz" prefix pushes busy consultants back. For example, free "Ann" keys as "ann" and
        // busy "Bob" as "zzzbob", so Ann comes first; names are lowercased, so the comparison
        // ignores case.
        Comparator<Consultant> byStatusAndName = new Comparator<Consultant>() {
            public int compare(Consultant u1, Consultant u2) {
                String s1 = (u1.isBusy() ? "zzz" : "") + u1.getFullName().toLowerCase();
                String s2 = (u2.isBusy() ? "zzz" : "") + u2.getFullName().toLowerCase();
                return s1.compareTo(s2);
            }
        };

        Comparator<Consultant> byQuality = new Comparator<Consultant>() {
            public int compare(Consultant u1, Consultant u2) {
                // compareRatings returns -1 when the first rating is higher, so the best-rated
                // consultant comes first. Ties fall back to a case-sensitive name comparison,
                // unlike the lowercased status order.
                int res = compareRatings(u1.getReputationQuality(), u2.getReputationQuality());
                if (res == 0) {
                    res = u1.getFullName().compareTo(u2.getFullName());
                }
                return res;
            }
        };

        Comparator<Consultant> byTechnical = new Comparator<Consultant>() {
            public int compare(Consultant u1, Consultant u2) {
                int res = compareRatings(u1.getReputationTechnical(), u2.getReputationTechnical());
                if (res == 0) {
                    res = u1.getFullName().compareTo(u2.getFullName());
                }
                return res;
            }
        };

        // A filter that matches neither constant leaves the list in its current order.
        if (mRatingFilter == null) {
            sortMethod(consultants, byStatusAndName);
        } else if (mRatingFilter.contentEquals(Constants.ADVICE_QUALITY)) {
            sortMethod(consultants, byQuality);
        } else if (mRatingFilter.contentEquals(Constants.TECHNICAL_PREPARATION)) {
            sortMethod(consultants, byTechnical);
        }
    }

    // performs sorting operation
    private void sortMethod(ArrayList<Consultant> consultants, Comparator<Consultant> comparator) {
        // List.sort exists only from API 24 (N); older devices use Collections.sort. Both reorder
        // the given list itself.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            consultants.sort(comparator);
        } else {
            Collections.sort(consultants, comparator);
        }
    }

    // compares ratings of two consultants
    private int compareRatings(double rating1, double rating2) {
        // Example: rating1 4.0 and rating2 4.5 give a difference of -0.5, so the result is 1 and
        // the 4.5 rating sorts ahead.
        if (rating1 == rating2) {
            return 0;
        } else {
            if ((rating1 - rating2) > 0) {
                return -1;
            } else {
                return 1;
            }
        }
    }

}
