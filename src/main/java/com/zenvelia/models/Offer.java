package com.zenvelia.models;

public class Offer {

    private String id;
    private String productId;
    private String name;
    private int amount;
    private double price;
    private int coins;
    private String currency;
    private String description;
    private boolean enable;
    private int order;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public boolean isEnable() {
        return enable;
    }

    public int getAmount() { return this.amount; }
    public int getCoins() { return this.coins; }
    public String getCurrency() { return this.currency; }
    public int getOrder() { return this.order; }
    public double getPrice() { return this.price; }
    public String getProductId() { return this.productId; }
    /**
     * "eur" maps to "€". Any other value, including "USD", yields the text "USD". The match is
     * case-sensitive, and a null currency throws NullPointerException.
     */
    public String getCurrencyLabel() {
        switch(currency) {
            case "eur": return "€";
            case "USD":
            default:
                return "USD";
        }
    }
}
