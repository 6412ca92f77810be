/*
 * Store record whose coordinates are boxed Doubles, so either one may be absent. Setters cover
 * name, address and location for building a store by hand. The has* methods turn a null or empty
 * string into false.
 */
package com.zenvelia.models;

import android.text.TextUtils;

import com.google.android.gms.maps.model.LatLng;

/**
 * A store, read by Gson or built from a notification's store fields. A store without an address
 * counts as online only.
 */
public class Store {
    private int id;
    private String name;
    private String address;
    /**
     * Boxed so that missing coordinates stay null instead of reading as 0.0.
     */
    private Double latitude;
    private Double longitude;
    private String webLink;
    private String websiteLink;
    private String ecommerceLink;
    private boolean buyAllFromEcommerce;
    private String trackId;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public Double getLatitude() {
        return latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    /**
     * Both coordinates are set together, which getLocation needs because it unboxes both.
     */
    public void setLocation(Double latitude, Double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    /**
     * Throws when either coordinate is missing.
     */
    public LatLng getLocation() {
        return new LatLng(latitude, longitude);
    }

    public String getWebLink() {
        return webLink;
    }

    public String getWebsiteLink() {
        return websiteLink;
    }

    public String getEcommerceLink() {
        return ecommerceLink;
    }

    public String getTrackId() {
        return trackId;
    }

    public boolean isBuyAllFromEcommerce() {
        return buyAllFromEcommerce;
    }

    /**
     * TextUtils.isEmpty treats null and an empty string alike, so either one means the store has
     * no physical shop.
     */
    public boolean hasPhysicalStore() {
        return !TextUtils.isEmpty(address);
    }

    /**
     * Only webLink is checked here; websiteLink and ecommerceLink are never consulted.
     */
    public boolean hasWebLink() {
        return !TextUtils.isEmpty(webLink);
    }
}
