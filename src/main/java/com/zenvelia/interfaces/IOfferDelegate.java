/*
 * Reports which Offer was selected, passing the chosen Offer object.
 */
package com.zenvelia.interfaces;

import com.zenvelia.models.Offer;

public interface IOfferDelegate {
    void didSelectOffer( Offer offer );
}
