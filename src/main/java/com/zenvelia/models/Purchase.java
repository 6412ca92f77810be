/*
 * Read-only purchase record holding brand and product strings, a Market, a type string and a
 * double rating. It has no constructor or setters, so the fields are only set from outside this
 * class.
 */
package com.zenvelia.models;

public class Purchase {
    private int id;
    private String brand;
    private String product;
    private Market market;
    private String type;
    private double rating;

    public int getId() {
        return id;
    }

    public String getBrand() {
        return brand;
    }

    public String getProduct() {
        return product;
    }

    public Market getMarket() {
        return market;
    }

    public String getType() {
        return type;
    }

    public double getRating() {
        return rating;
    }
}
