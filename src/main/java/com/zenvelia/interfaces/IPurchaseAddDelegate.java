/*
 * Notified when adding a purchase succeeds; it has no failure callback.
 */
package com.zenvelia.interfaces;

public interface IPurchaseAddDelegate {
    void onAddSuccess();
}
