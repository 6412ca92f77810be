/*
 * Receives a brand to add or remove, one brand per call.
 */
package com.zenvelia.interfaces;

import com.zenvelia.models.Brand;

public interface IBrandDelegate {
    void addBrand(Brand brand);
    void removeBrand(Brand brand);
}
