package com.zenvelia.interfaces;

import com.zenvelia.models.Store;

/**
 * Product actions: open a URL, an e-commerce item by id, or directions.
 */
public interface IProductDelegate {
    void openWebPage(String url);
    void openECommerce(String id);
    void goToDirections(Store store);
}
