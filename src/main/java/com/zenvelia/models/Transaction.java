package com.zenvelia.models;

/**
 * Payment transaction data from the server, including the identifiers and secrets needed to
 * complete a provider payment.
 */
public class Transaction {

    private String transactionId;
    private double price;
    private String productId;
    private String currency;
    private String provider;
    private String paymentIntentId;
    private String clientSecret;
    private String customerId;
    private String ephemeralKey;

    public String getTransactionId() { return this.transactionId; }

    public double getPrice() { return this.price; }

    public String getProductId() { return this.productId; }

    public String getCurrency() { return this.currency; }

    public String getProvider() { return this.provider; }

    public String getPaymentIntentId() { return this.paymentIntentId; }

    public String getClientSecret() { return this.clientSecret; }

    public String getCustomerId() { return this.customerId; }

    public String getEphemeralKey() { return this.ephemeralKey; }
}
