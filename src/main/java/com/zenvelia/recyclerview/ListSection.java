/*
 * Names the string codes of list section kinds and tests whether a string is one of the six.
 */
package com.zenvelia.recyclerview;

public abstract class ListSection{

    public static final String ADVICE        = "advices";
    public static final String BRANDS        = "brands";
    public static final String CONSULTANTS   = "consultants";
    public static final String NEWS          = "news";
    public static final String BOOKINGS      = "bookings";
    public static final String EVENTS        = "events";

    abstract String getType();

    /**
     * Matching is exact and case-sensitive; a null type throws NullPointerException from the
     * switch.
     */
    public static boolean contains(String type){

        switch(type){
            case ADVICE:
            case BRANDS:
            case CONSULTANTS:
            case NEWS:
            case BOOKINGS:
            case EVENTS:
            {return true;}
            default:{return false;}
        }
    }
}
