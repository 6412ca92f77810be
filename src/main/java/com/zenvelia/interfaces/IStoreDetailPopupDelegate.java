/*
 * Hides the store detail popup, optionally animated and optionally resetting the selected marker,
 * or opens directions to a store.
 */
package com.zenvelia.interfaces;

import com.zenvelia.models.Store;

public interface IStoreDetailPopupDelegate {
    void hideStoreDetailPopup( boolean animate, boolean resetSelectedMarker );
    void goToDirections(Store storeClicked);
}
