/*
 * Separate success callbacks for editing a purchase and for deleting one.
 */
package com.zenvelia.interfaces;

public interface IPurchaseEditDelegate {
    void onEditSuccess();
    void onDeleteSuccess();
}
