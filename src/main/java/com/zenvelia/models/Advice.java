/*
 * Wraps an advice entry that comes either from a server notification or from a locally stored push
 * row, and sorts entries newest first. The only constructor sets just the push row. compareTo uses
 * the push row's time when there is one, and otherwise the notification's creation time, so each
 * side being compared needs at least one of the two.
 */
package com.zenvelia.models;

import com.zenvelia.LocalDB.NotificationRow;

public class Advice implements Comparable<Advice> {
    private int id;
    private Consultant consultant;
    private Notification notification;
    private AdviceConsultantCustomer adviceConsultantCustomer;
    private NotificationRow notificationPush;

    public int getId() {
        return id;
    }

    public Consultant getConsultant() {
        return consultant;
    }

    public Notification getNotification() {
        return notification;
    }

    /**
     * Returns the QR code only when the linked record exists and holds a non-empty value; both
     * null and an empty string come back as null.
     */
    public String getQrCode() {
        if (adviceConsultantCustomer != null) {
            String value = adviceConsultantCustomer.getQrCode();
            if (value != null && !value.isEmpty()) {
                return value;
            }
        }

        return null;
    }

    public NotificationRow getNotificationPush() {
        return notificationPush;
    }

    public Advice(NotificationRow notificationPush) {
        this.notificationPush = notificationPush;
    }

    /**
     * Compares the other entry's time against this one's, which reverses the natural order so that
     * sorting puts the latest first. For example, this at 10:00 and the other at 11:00 gives a
     * positive result, so the other sorts first.
     */
    @Override
    public int compareTo(Advice obj) {
        if (notificationPush!=null) {
            if (obj.notificationPush!=null)
                return obj.notificationPush.time.compareTo(notificationPush.time);
            else
                return obj.notification.getCreatedAt().compareTo(notificationPush.time);
        } else {
            // With no push row, this entry's notification is read directly, so it must be set for
            // the comparison to work.
            if (obj.notificationPush!=null)
                return obj.notificationPush.time.compareTo(notification.getCreatedAt());
            else
                return obj.notification.getCreatedAt().compareTo(notification.getCreatedAt());
        }

    }
}
