/*
 * Read-only name, surname and photo URL. getFullName joins the first two with one space.
 */
package com.zenvelia.models;

/**
 * The consultant of a store roster slot; a lighter shape than Consultant.
 */
public class StoreConsultant {
    private String name;
    private String surname;
    private String photoUrl;

    /**
     * A null part prints as the word "null".
     */
    public String getFullName() {
        return name + " " + surname;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }
}
