/*
 * Describes a booked appointment with its provider, service and booking details. Start and end are
 * kept as text and parsed into dates on each read, and sorting compares the parsed start dates.
 */
package com.zenvelia.models;

import com.zenvelia.helpers.DeviceHelper;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class Appointment implements Comparable<Appointment>{

    private int id;
    private AppointmentBooking booking;
    private AppointmentProvider provider;
    private AppointmentService service;
    private String start;
    private String end;
    private String status;
    private String type;
    private int providerId;

    public AppointmentBooking getBooking() {
        return booking;
    }

    /**
     * Builds a new formatter on every call with the pattern yyyy-MM-dd HH:mm:ss and the locale of
     * the device language. Text that does not match that pattern gives null instead of an
     * exception.
     */
    public Date getStart() {
        try{
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.forLanguageTag(DeviceHelper.getDeviceLanguage())).parse(start);
        }catch (ParseException exc){
            return null;
        }
    }

    public Date getEnd() {
        try{
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.forLanguageTag(DeviceHelper.getDeviceLanguage())).parse(end);
        }catch (ParseException exc){
            return null;
        }
    }

    public AppointmentProvider getProvider() {
        return provider;
    }

    public String getType() {
        return type;
    }

    public AppointmentService getService() {
        return service;
    }

    public int getId() {
        return id;
    }

    public String getStatus() {
        return status;
    }

    public int getProviderId() {
        return providerId;
    }

    /**
     * Orders by start time, earliest first; if either start fails to parse, getStart returns null
     * and this call throws NullPointerException.
     */
    @Override
    public int compareTo(Appointment obj) {
        return getStart().compareTo(obj.getStart());
    }
}
