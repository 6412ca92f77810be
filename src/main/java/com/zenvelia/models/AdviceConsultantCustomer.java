/*
 * Holds an id and a QR code string, which Advice reads to expose its QR code.
 */
package com.zenvelia.models;

public class AdviceConsultantCustomer {
    private int id;
    private String qrCode;

    public int getId() {
        return id;
    }

    public String getQrCode() {
        return qrCode;
    }
}
