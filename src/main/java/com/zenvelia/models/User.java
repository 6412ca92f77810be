package com.zenvelia.models;

import com.zenvelia.Constants;

/**
 * Base user. Picture URLs are built from the stored key on the bucket base.
 */
public abstract class User {

    protected String  id;
    protected String  name;
    protected String  surname;
    protected String  dateOfBirth;
    protected String  email;
    protected String  picture;
    protected boolean mustShowQuestions;
    protected String  sexDescription;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getSurname() {
        return surname;
    }

    /**
     * A null part is rendered as the text "null".
     */
    public String getFullName() { return name + " " + surname; }

    public String getEmail() {
        return email;
    }

    /**
     * Thumbnail URL is bucket + thumbnails path + key. Returns null for an empty or missing key.
     */
    public String getPicture() {
        return picture != null && !picture.isEmpty() ? Constants.S3_BUCKET_URL + Constants.S3_THUMBNAILS_PATH + picture : null;
    }

    /**
     * Full-size URL without the thumbnails path.
     */
    public String getOriginalPicture() {
        return picture != null && !picture.isEmpty() ? Constants.S3_BUCKET_URL + picture : null;
    }

    public String getSexDescription() {
        return sexDescription;
    }

    public String getDateOfBirth() {
        return dateOfBirth;
    }

    public boolean mustShowQuestions() {
        return mustShowQuestions;
    }
}
