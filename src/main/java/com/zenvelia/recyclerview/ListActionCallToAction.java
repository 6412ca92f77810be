/*
 * Names the string codes of list call-to-action types and checks whether a string is one of the
 * five.
 */
package com.zenvelia.recyclerview;

public abstract class ListActionCallToAction{

    public static final String LIST  = "list";
    public static final String BRANDS= "brands";
    public static final String CONSULTANTS= "consultants";
    public static final String EVENTS= "events";
    public static final String WEB   = "web";

    abstract String getType();

    /**
     * Matching is exact; a null type throws NullPointerException from the string switch.
     */
    public static boolean contains(String type){

        switch(type){
            case LIST:
            case BRANDS:
            case CONSULTANTS:
            case WEB:
            case EVENTS:
            {return true;}
            default:{return false;}
        }
    }
}
