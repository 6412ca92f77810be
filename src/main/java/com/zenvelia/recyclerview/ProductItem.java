/*
 * Wraps a Product as a list entry whose view type is TYPE_PRODUCT, for the mixed-type product
 * adapter.
 */
package com.zenvelia.recyclerview;

import com.zenvelia.models.Product;

public class ProductItem extends ListItem {
    private Product mProduct;

    public ProductItem(Product product) {
        mProduct = product;
    }

    public Product getProduct() {
        return mProduct;
    }

    @Override
    int getType() {
        return TYPE_PRODUCT;
    }
}
