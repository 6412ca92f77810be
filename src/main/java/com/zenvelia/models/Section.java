package com.zenvelia.models;

import java.util.ArrayList;

/**
 * Section definition for a content feed, including its call-to-action type, value and title, along
 * with the filters for country, brand, category and authentication.
 */
public class Section {

    private String title;
    private String subtitle;
    private ArrayList<SectionItem> items;
    private String typeCallToAction;
    private String valueCallToAction;
    private String titleCallToAction;
    private String type;
    private String countryId;
    private String theme;
    private String brandId;
    private String category;
    private boolean authentication;
    private boolean enable;
    private String itemsUrl;

    public String getTitle() {
        return title;
    }
    public String getSubtitle() {
        return subtitle;
    }
    public ArrayList<SectionItem> getItems() {
        return items;
    }
    public String getTypeCallToAction() {
        return typeCallToAction;
    }
    public String getTitleCallToAction() {
        return titleCallToAction;
    }
    public String getType() { return type; }
    public String getCountryId() { return countryId; }
    public String getTheme() { return theme; }
    public String getBrandId() { return brandId; }
    public String getCategory() {return category;}
    public boolean isAuthentication() { return authentication; }
    public String getValueCallToAction() { return valueCallToAction; }
    public boolean isEnable() {return enable;}
    public String getItemsUrl() {return itemsUrl;}
}
