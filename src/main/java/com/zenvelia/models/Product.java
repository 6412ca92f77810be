package com.zenvelia.models;

import android.text.TextUtils;

import com.zenvelia.Constants;

import java.util.List;

public class Product {

    private String id;
    private Brand  brand;
    private String name;
    private String productLine;
    private Market market;
    private String linkEcommerce;
    private String importId;
    private List<String> pictures;

    public String getBrandName() {
        return brand != null ? brand.getName() : null;
    }
    public String getName() {
        return name;
    }
    public String getProductLine() {
        return productLine;
    }
    public Market getMarket() {
        return market;
    }
    public String getLinkEcommerce() { return linkEcommerce; }
    public String getImportId() {
        return importId;
    }
    public List<String> getPictures() {
        return pictures;
    }
    /**
     * A first picture starting with "http" is returned as is. Any other name is treated as a
     * bucket key and prefixed with the thumbnails base, so "a.jpg" becomes S3_BUCKET_URL +
     * S3_THUMBNAILS_PATH + "a.jpg". Returns null when there is no usable first picture.
     */
    public String getFirstPicture() {
        if (pictures != null && !pictures.isEmpty()) {
            if (!TextUtils.isEmpty(pictures.get(0))) {
                return pictures.get(0).startsWith("http") ? pictures.get(0) : Constants.S3_BUCKET_URL + Constants.S3_THUMBNAILS_PATH + pictures.get(0);
            }
        }
        
        return null;
    }
}
