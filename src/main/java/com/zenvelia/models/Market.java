package com.zenvelia.models;

/**
 * Only the id is set by the constructor. The other fields stay unset until deserialization fills
 * them.
 */
public class Market {

    private int    id;
    private String name;
    private String icon;
    private boolean showAsFilter;
    private String filterSkillKey;
    private int filterMinValue;

    public Market(int id) {
        this.id = id;
        this.name = null;
        this.icon = null;
    }

    public int getId() {return id;}
    public String getName() {
        return name;
    }
    /**
     * Throws NullPointerException when name is null, as it is after the constructor alone.
     * Example: "Skin Care" becomes "Skin_Care".
     */
    public String getUnderscoredName() {
        return name.replace(" ", "_");
    }
    public boolean isShowAsFilter() {
        return showAsFilter;
    }
    public String getIcon() {
        return icon;
    }
    public String getFilterSkillKey() {
        return filterSkillKey;
    }
    public int getFilterMinValue() {
        return filterMinValue;
    }
}
