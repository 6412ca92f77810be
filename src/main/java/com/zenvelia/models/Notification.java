package com.zenvelia.models;

import android.content.Context;
import android.text.format.DateFormat;

import com.google.gson.annotations.SerializedName;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * Gson reads the JSON key "created_at" into createdAt. The store fields are kept separately from
 * the Store object.
 */
public class Notification {

    private int                         id;
    private String                      name;
    private String                      description;
    private ArrayList<Product> products;
    @SerializedName("created_at")
    private Date                      createdAt;
    private Store                       store;
    private String                      storeName;
    private String                      storeAddress;
    private Double                      storeLatitude;
    private Double                      storeLongitude;

    public int getID() {return id;}

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public ArrayList<Product> getProducts() {
        return products;
    }

    /**
     * Uses the device's localized long date when a Context is available, and otherwise the fixed
     * pattern "MMMM dd, yyyy" in the default locale. A null createdAt throws in either branch.
     */
    public String getFormattedDate(Context context) {
        if (context != null) {
            return DateFormat.getLongDateFormat(context).format(createdAt);
        } else {
            return new SimpleDateFormat("MMMM dd, yyyy").format(createdAt);
        }
    }

    public Store getStore() { return store; }
    public String getStoreName() { return storeName; }
    public String getStoreAddress() { return storeAddress; }
    public Double getStoreLatitude() { return storeLatitude; }
    public Double getStoreLongitude() { return storeLongitude; }
    public Date getCreatedAt() { return createdAt; }
}
