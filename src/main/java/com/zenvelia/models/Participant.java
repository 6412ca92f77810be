package com.zenvelia.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Date;

/**
 * The parcel carries only displayName and agoraUserId. lastKeepAlive and joinDateTime are not
 * written, so they arrive null after unparcelling.
 */
public class Participant implements Parcelable {
    private String displayName;
    private Integer agoraUserId;
    private Date lastKeepAlive;
    private ArrayList<Date> joinDateTime;

    public String getDisplayName() {
        return this.displayName;
    }
    public Integer getAgoraUserId() {
        return this.agoraUserId;
    }
    public Date getLastKeepAlive() {
        return this.lastKeepAlive;
    }
    public ArrayList<Date> getJoinDateTime() {
        return this.joinDateTime;
    }

    protected Participant(Parcel in) {
        displayName = in.readString();
        // The read order must match writeToParcel exactly.
        agoraUserId = in.readInt();
    }

    public static final Creator<Participant> CREATOR = new Creator<Participant>() {
        @Override
        public Participant createFromParcel(Parcel in) {
            return new Participant(in);
        }

        @Override
        public Participant[] newArray(int size) {
            return new Participant[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(displayName);
        // Unboxing throws NullPointerException when agoraUserId is null.
        parcel.writeInt(agoraUserId);
    }
}
