/*
 * Holds the name, images and uid of the provider of an appointment.
 */
package com.zenvelia.models;

public class AppointmentProvider {
    private String firstName;
    private String lastName;
    private String picture;
    private String thumbnail;
    private String uid;

    public String getLastName() {
        return lastName;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getPicture() {
        return picture;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    /**
     * Joins first and last name with one space; a missing part shows up as the text "null",
     * because string concatenation converts null that way.
     */
    public String getFullName(){
        return firstName + " " + lastName;
    }

    public String getUid() {
        return uid;
    }
}
