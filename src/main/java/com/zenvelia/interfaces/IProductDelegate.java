package com.zenvelia.interfaces;

import com.zenvelia.models.Store;

/**
 * Product actions: open a URL, an e-commerce page, or directions.
 */
public interface IProductDelegate {
    void openWebPage(String url);
    void openECommerce(String url);
    void goToDirections(Store store);
}
