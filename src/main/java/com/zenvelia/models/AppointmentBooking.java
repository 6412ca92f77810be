/*
 * Holds the booking part of an appointment: its id and a cancel URL.
 */
package com.zenvelia.models;

public class AppointmentBooking {
    private String cancelUrl;
    private int appointmentId;

    public String getCancelUrl() {
        return cancelUrl;
    }

    public int getAppointmentId() {
        return appointmentId;
    }
}
