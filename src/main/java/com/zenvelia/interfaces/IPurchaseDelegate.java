/*
 * Asks for the detail view of the given Purchase to be shown.
 */
package com.zenvelia.interfaces;

import com.zenvelia.models.Purchase;

public interface IPurchaseDelegate {
    void showPurchaseDetail( Purchase purchase );
}
