/*
 * Home-screen callbacks for brand selection and list refresh, choosing a market by object or by
 * position, and opening brand selection.
 */
package com.zenvelia.interfaces;

import com.zenvelia.models.Brand;
import com.zenvelia.models.Market;

public interface IHomeBrandDelegate {
    void onUpdateList(Brand selectedBrand);
    void onSelectBrand(Brand brand);

    void setMarket(Market market);

    void setMarketPosition(int position);

    void openBrandsSelection();
}
