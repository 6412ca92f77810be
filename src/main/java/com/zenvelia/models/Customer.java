/*
 * Extends User with session tokens, a coin count, an activation flag, a list of brand ids and a
 * map of skills. Brands, skills and picture can be changed after the object is built, and every
 * other field is read-only.
 */
package com.zenvelia.models;

import java.util.List;
import java.util.Map;

/**
 * The signed-in customer as returned by the user endpoints, including the session tokens.
 */
public class Customer extends User {

    private String accessToken;
    private String firebaseCustomToken;
    private String gender;
    private String genderLabel;
    private int coins;
    private boolean activated;
    /**
     * Null until it is set; the getter returns the stored list itself, so changes made by callers
     * reach this object.
     */
    private List<Integer> brands;
    /**
     * Keyed by string with Double values, and stored and returned by reference like brands.
     */
    private Map<String, Double> skills;

    public String getAccessToken() {
        return accessToken;
    }

    public String getFirebaseCustomToken() {
        return firebaseCustomToken;
    }

    public String getGender() {
        return gender;
    }

    public String getGenderLabel() {
        return genderLabel;
    }

    public int getCoins() {
        return coins;
    }

    public boolean isActivated() {
        return activated;
    }

    public List<Integer> getBrands() {
        return brands;
    }

    public void setBrands(List<Integer> brands) {
        this.brands = brands;
    }

    public Map<String, Double> getSkills() {
        return skills;
    }

    public void setSkills(Map<String, Double> skills) {
        this.skills = skills;
    }

    /**
     * Stores the raw key; getPicture builds the URL from it.
     */
    public void setPicture(String picture) {
        // This writes the picture field declared in User and does no URL building itself.
        this.picture = picture;
    }
}
