// Stand-in for Firestore's Timestamp (com.google.firebase.Timestamp, shipped with firebase-firestore,
// which no registry serves here): a point in time with millisecond precision.
package com.google.firebase;

import java.util.Date;

/**
 * Has no equals, so two Timestamps for the same instant are unequal, unlike Firestore's.
 */
public class Timestamp implements Comparable<Timestamp> {
    private final Date date;

    public Timestamp(Date date) {
        this.date = new Date(date.getTime());
    }

    public static Timestamp now() {
        return new Timestamp(new Date());
    }

    public Date toDate() {
        return new Date(date.getTime());
    }

    // Queries order by timestamps
    @Override
    public int compareTo(Timestamp other) {
        return date.compareTo(other.date);
    }
}
