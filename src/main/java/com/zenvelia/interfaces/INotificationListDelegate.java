/*
 * Navigation from the notification list to main or to purchases, plus a signal when the list
 * becomes empty.
 */
package com.zenvelia.interfaces;

public interface INotificationListDelegate {
    void goToMain();
    void goToPurchases();
    void onNotificationsEmpty();
}
