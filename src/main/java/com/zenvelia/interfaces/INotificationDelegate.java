/*
 * Actions on a single notification: open its Advice, or remove it from the database.
 */
package com.zenvelia.interfaces;

import com.zenvelia.models.Advice;

public interface INotificationDelegate {
    void goToNotification(Advice advice);
    void removeFromDB(Advice advice);
}
