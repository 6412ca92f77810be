/*
 * Extends User with a consultant's role, state, availability, skills, reputation scores, brand
 * links, location, distance and coin count, and moves all of these across Parcel boundaries,
 * together with the id, name, surname, email and picture fields it sets on User. The Parcel
 * constructor must read values in the same order writeToParcel writes them; changing one side
 * without the other shifts every later value. The display helpers capitalize the full name, turn a
 * null job role into an empty string and map the primary skill key to a localized label.
 */
package com.zenvelia.models;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.zenvelia.R;
import com.zenvelia.helpers.TextHelper;

import java.util.Arrays;

public class Consultant extends User implements Parcelable {

    private String role;
    private String stateName;
    private boolean available;
    private boolean busy;
    private String jobRole;
    private String primarySkill;
    private String secondarySkill;
    private double reputationQuality;
    private double reputationTechnical;
    private int idBrand;
    /**
     * Ids of the brands this consultant is enabled for; the field may be null, also after a Parcel
     * round trip of a null array.
     */
    private Integer[] enableBrandIds;
    private double latitude;
    private double longitude;
    private double distance;
    private int coin;

    /**
     * Mirrors writeToParcel step by step. Each boolean travels as one byte, where 0 means false
     * and any other value means true.
     */
    protected Consultant(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.surname = in.readString();
        this.email = in.readString();
        this.picture = in.readString();
        this.role = in.readString();
        this.stateName = in.readString();
        this.available = in.readByte() != 0;
        this.busy = in.readByte() != 0;
        this.jobRole = in.readString();
        this.primarySkill = in.readString();
        this.secondarySkill = in.readString();
        this.reputationQuality = in.readDouble();
        this.reputationTechnical = in.readDouble();
        this.idBrand = in.readInt();
        // Covers an element that is not an Integer, which Arrays.copyOf rejects with
        // ArrayStoreException. The exception is only logged, the field stays null and reading goes
        // on with latitude.
        try{
            // readArray always yields an Object[], so the elements are copied into an Integer[]
            Object[] brandIds = in.readArray(Integer.class.getClassLoader());
            // writeArray stores a null field as a null array, and readArray gives it back as null,
            // which is left as it is.
            if (brandIds != null) {
                this.enableBrandIds = Arrays.copyOf(brandIds, brandIds.length, Integer[].class);
            }
        }catch(ClassCastException | ArrayStoreException exception){
            exception.printStackTrace();
        }
        this.latitude = in.readDouble();
        this.longitude = in.readDouble();
        this.distance = in.readDouble();
        this.coin = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.surname);
        dest.writeString(this.email);
        dest.writeString(this.picture);
        dest.writeString(this.role);
        dest.writeString(this.stateName);
        dest.writeByte((byte) (this.available ? 1 : 0));
        dest.writeByte((byte) (this.busy ? 1 : 0));
        dest.writeString(this.jobRole);
        dest.writeString(this.primarySkill);
        dest.writeString(this.secondarySkill);
        dest.writeDouble(this.reputationQuality);
        dest.writeDouble(this.reputationTechnical);
        dest.writeInt(this.idBrand);
        // The array is written with writeArray, which accepts null; that is why the reader checks
        // for a null result.
        dest.writeArray(this.enableBrandIds);
        dest.writeDouble(this.latitude);
        dest.writeDouble(this.longitude);
        dest.writeDouble(this.distance);
        dest.writeInt(this.coin);
    }

    /**
     * Rebuilds consultants from a Parcel through the protected constructor.
     */
    public static final Parcelable.Creator<Consultant> CREATOR = new Parcelable.Creator<Consultant>() {
        @Override
        public Consultant createFromParcel(Parcel in) {
            return new Consultant(in);
        }

        @Override
        public Consultant[] newArray(int size) {
            return new Consultant[size];
        }
    };

    /**
     * Overrides User's version: passes name and surname through TextHelper.capitalize and joins
     * them with one space.
     */
    @Override
    public String getFullName() {
        String fullName = TextHelper.capitalize(name)+" "+TextHelper.capitalize(surname);
        return fullName;
    }

    public String getState(){
        return stateName;
    }

    public boolean isAvailable() {
        return available;
    }

    public boolean isBusy() {
        return busy;
    }

    public String getPrimarySkill() {
        return primarySkill;
    }

    public String getJobRole() {
        // Never returns null; a missing job role becomes an empty string.
        return jobRole != null ? jobRole : "";
    }

    /**
     * Maps the stored skill key to a string resource: "fragrance" and "skincare" get their own
     * labels, while an empty or null skill, or any other key, falls back to the make-up artist
     * label.
     */
    public String getPrimarySkillLocalized(Context context) {
        if (context == null || TextUtils.isEmpty(primarySkill)) {
            return context.getString(R.string.make_up_artist);
        }

        // Matching is exact and case-sensitive, so "Skincare" falls through to the default label.
        switch (primarySkill) {
            case "fragrance":
                return context.getString(R.string.fragrance);
            case "skincare":
                return context.getString(R.string.skincare);
            default:
                return context.getString(R.string.make_up_artist);
        }
    }

    public String getSecondarySkill() {
        return secondarySkill;
    }

    public double getReputationQuality() {
        return reputationQuality;
    }

    public double getReputationTechnical() {
        return reputationTechnical;
    }

    public void setAvailable(boolean available) {
        this.available = available;
    }

    public void setBusy(boolean busy) {
        this.busy = busy;
    }

    public void setStateName(String stateName) {
        this.stateName = stateName;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public double getDistance() { return distance; }

    public int getIdBrand(){
        return idBrand;
    }

    public int getCoin() {
        return coin;
    }

    public Integer[] getEnableBrandIds() {
        return enableBrandIds;
    }

    public void setEnableBrandIds(Integer[] enableBrandIds) {
        this.enableBrandIds = enableBrandIds;
    }

    @Override
    public int describeContents() {
        return -1414992930;
    }
}
