package com.zenvelia.models;

import com.google.gson.annotations.SerializedName;

/**
 * Gson binds the token, transaction id and offer by their literal JSON names.
 */
public class PaymentToken {
    @SerializedName("token")
    private String token;
    @SerializedName("transactionId")
    private String transactionId;
    @SerializedName("offer")
    private Offer offer;

    public String getToken() {
        return token;
    }
    public String getTransactionId() { return this.transactionId; }
    public Offer getOffer() { return this.offer; }
}
