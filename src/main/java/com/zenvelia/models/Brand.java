/*
 * Describes a brand through its display fields, consultant settings, coin cost and a map of skill
 * values, and is marked Serializable so it can be stored or passed whole. Two getters derive
 * values instead of returning fields: one builds a full picture URL from the bucket prefix, and
 * one looks up a skill with zero as the fallback.
 */
package com.zenvelia.models;

import com.zenvelia.Constants;

import java.io.Serializable;
import java.util.Map;

public class Brand implements Serializable {
    private int id;
    private String name;
    private String asset;
    private String shortName;
    private int order;
    private boolean activeForConsultant;
    private boolean alwaysVisible;
    private boolean freeConsultant;
    private boolean showFreeConsultantMessage;
    private String headerImage;
    private int coinsForConsultant;
    private String picture;
    /**
     * Maps a skill name to its value; it may be null, and getSkillValue handles that case.
     */
    private Map<String, Integer> skills;
    private String category;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getAsset() {
        return asset;
    }

    public String getShortName() {
        return shortName;
    }

    public int getOrder() {
        return order;
    }

    public boolean isActiveForConsultant() {
        return activeForConsultant;
    }

    public boolean isFreeConsultant() {
        return freeConsultant;
    }

    public boolean getShowFreeConsultantMessage() {
        return showFreeConsultantMessage;
    }

    public int getCoinsForConsultant() {
        return coinsForConsultant;
    }

    public String getPicture() {
        return picture;
    }

    /**
     * Puts the bucket URL in front of the stored relative picture path; a null or empty path gives
     * null instead of the bare prefix.
     */
    public String getPicturePath() {
        if (picture != null && !picture.isEmpty()) {
            return Constants.S3_BUCKET_URL + picture;
        }

        return null;
    }

    public boolean isAlwaysVisible() {
        return alwaysVisible;
    }

    public String getHeaderImage() {
        return headerImage;
    }

    public Map<String, Integer> getSkills() {
        return skills;
    }

    /**
     * Returns 0 when the map is missing or has no such key. A key that is mapped to null returns
     * null, because containsKey is true and get returns the stored null.
     */
    public Integer getSkillValue(String key) {
        return skills != null && skills.containsKey(key) ? skills.get(key) : 0;
    }


    public String getCategory() {
        return category;
    }
}
