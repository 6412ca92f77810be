/*
 * Parcelable carrier for a video URL, a license URL and a nullable DRM flag, read back only
 * through getters. The parcel constructor must read the fields in the same order writeToParcel
 * writes them, and CREATOR is how Android rebuilds instances.
 */
package com.zenvelia.models;

import android.os.Parcel;
import android.os.Parcelable;

public class VideoSource implements Parcelable {

    private String video_url;
    private String license_url;
    private Boolean has_drm;

    protected VideoSource(Parcel in) {
        video_url = in.readString();
        license_url = in.readString();
        byte tmpHas_drm = in.readByte();
        // Decodes the tri-state byte: 0 restores null, 1 gives true and any other value gives
        // false, so a null flag survives the round trip.
        has_drm = tmpHas_drm == 0 ? null : tmpHas_drm == 1;
    }

    public static final Creator<VideoSource> CREATOR = new Creator<VideoSource>() {
        @Override
        public VideoSource createFromParcel(Parcel in) {
            return new VideoSource(in);
        }

        @Override
        public VideoSource[] newArray(int size) {
            return new VideoSource[size];
        }
    };

    public String getVideo_url() {
        return video_url;
    }

    public String getLicense_url() {
        return license_url;
    }

    public Boolean getHas_drm() {
        return has_drm;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(video_url);
        dest.writeString(license_url);
        // Encodes null as 0, true as 1 and false as 2, the exact mapping the parcel constructor
        // expects.
        dest.writeByte((byte) (has_drm == null ? 0 : has_drm ? 1 : 2));
    }
}
