package com.zenvelia.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * The scalar fields, categories and author travel through the parcel constructor.
 */
public class SectionItem implements Parcelable {

    private int      ID;
    private String   header;
    private String   publishDate;
    private String   permalink;
    private String   date;
    private String   title;
    private String   subtitle;
    private String   shortDescription;
    private List<String> categories;
    private Author author;

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getHeader() { return header; }

    public String getPublishDate() {
        return publishDate;
    }

    /**
     * Joins categories with a trailing space after each one, so ["a","b"] gives "a b ". Throws
     * when categories is null.
     */
    public String getCategories() {
        String categoriesText = "";

        for(int i = 0; i < categories.size(); i++) {
            categoriesText+=categories.get(i) + " ";
        }

        return categoriesText;
    }

    public String getShortDescription() {
        return shortDescription;
    }

    /**
     * Treats an empty header as no picture.
     */
    public String getPicturePath() {
        return header != null && !header.isEmpty() ? header : null;
    }

    public Author getAuthor() {
        return author;
    }

    public String getPermalink() {
        return permalink;
    }

    //Parceable section
    protected SectionItem(Parcel in) {
        ID               = in.readInt();
        header           = in.readString();
        publishDate      = in.readString();
        permalink        = in.readString();
        date             = in.readString();
        title            = in.readString();
        subtitle         = in.readString();
        shortDescription = in.readString();
        categories       = in.createStringArrayList();
        author           = in.readParcelable(Author.class.getClassLoader());
    }

    public static final Creator<SectionItem> CREATOR = new Creator<SectionItem>() {
        @Override
        public SectionItem createFromParcel(Parcel in) {
            return new SectionItem(in);
        }

        @Override
        public SectionItem[] newArray(int size) {
            return new SectionItem[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(ID);
        dest.writeString(header);
        dest.writeString(publishDate);
        dest.writeString(permalink);
        dest.writeString(date);
        dest.writeString(title);
        dest.writeString(subtitle);
        dest.writeString(shortDescription);
        dest.writeStringList(categories);
        // This value is read back last by the reading constructor.
        dest.writeParcelable(author, flags);
    }

}
