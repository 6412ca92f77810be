/*
 * Parcelable holder of three strings. Parcel rebuilds an Author through CREATOR, which calls the
 * protected constructor, and that constructor reads the strings in the same sequence that
 * writeToParcel writes them. Only getters expose the values afterwards.
 */
package com.zenvelia.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Author of an editorial item. The parcel order in the constructor and writeToParcel must match.
 */
public class Author implements Parcelable {
    private String name;
    private String picture;
    private String category;

    public String getName() {
        return name;
    }

    public String getPicture() {
        return picture;
    }

    public String getCategory() {
        return category;
    }

    protected Author(Parcel in) {
        name     = in.readString();
        picture  = in.readString();
        category = in.readString();
    }

    /**
     * Parcel looks up this public static CREATOR field to rebuild single Authors and to size
     * arrays of them.
     */
    public static final Creator<Author> CREATOR = new Creator<Author>() {
        @Override
        public Author createFromParcel(Parcel in) {
            return new Author(in);
        }

        @Override
        public Author[] newArray(int size) {
            return new Author[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(picture);
        dest.writeString(category);
    }
}
