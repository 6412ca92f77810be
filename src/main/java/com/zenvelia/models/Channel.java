/*
 * Carries the settings of a live video channel, such as owner, role, token, user ids, stream URLs
 * and a chat flag, plus maps of participants and video sources keyed by string, and moves them
 * across Parcel boundaries. The Parcel constructor must read values in exactly the order
 * writeToParcel writes them: scalar fields first, then each map as a count followed by key and
 * Parcelable pairs. Android uses CREATOR to rebuild an instance from a Parcel. Any new field needs
 * a matching write and read at the same position in both methods, or every later value is read
 * wrongly.
 */
package com.zenvelia.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.Map;

public class Channel implements Parcelable {

    /**
     * Rebuilds channels through the protected Parcel constructor and creates typed arrays for
     * Parcelable.
     */
    public static final Creator<Channel> CREATOR = new Creator<Channel>() {
        @Override
        public Channel createFromParcel(Parcel source) {
            return new Channel(source);
        }

        @Override
        public Channel[] newArray(int size) {
            return new Channel[size];
        }
    };
    private boolean isChatEnabled;
    private String rtmpBackupUrl;
    private String rtmpMainUrl;
    private int agoraOwnerId;
    private String ownerName;
    private String type;
    private String channel;
    private int role;
    private String token;
    private int agoraUserId;
    private int channelProfile;
    private String ref;
    private HashMap<String, Participant> participants;
    private HashMap<String, VideoSource> videoSources;

    /**
     * The chat flag is read back from its text form, so any text other than "true", in any letter
     * case, becomes false.
     */
    protected Channel(Parcel in) {
        this.isChatEnabled = Boolean.parseBoolean(in.readString());
        this.rtmpBackupUrl = in.readString();
        this.rtmpMainUrl = in.readString();
        this.agoraOwnerId = in.readInt();
        this.ownerName = in.readString();
        this.type = in.readString();
        this.channel = in.readString();
        this.role = in.readInt();
        this.token = in.readString();
        this.agoraUserId = in.readInt();
        this.channelProfile = in.readInt();
        this.ref = in.readString();
        // Each map is read as a count followed by that many key and value pairs, and is presized
        // to the count. After a round trip both maps are non-null even if they were null before,
        // because writing turns a null map into an empty one.
        int participantsSize = in.readInt();
        this.participants = new HashMap<>(participantsSize);
        for (int i = 0; i < participantsSize; i++) {
            // Each value is read with the Participant class loader, so its creator can be found.
            this.participants.put(in.readString(), in.readParcelable(Participant.class.getClassLoader()));
        }
        int videoSourcesSize = in.readInt();
        this.videoSources = new HashMap<>(videoSourcesSize);
        for (int i = 0; i < videoSourcesSize; i++) {
            this.videoSources.put(in.readString(), in.readParcelable(VideoSource.class.getClassLoader()));
        }
    }

    public int getAgoraOwnerId() {
        return agoraOwnerId;
    }

    public String getOwnerName() {
        return ownerName;
    }
    public String getType() {
        return type;
    }

    public String getChannel() {
        return channel;
    }

    public int getRole() {
        return role;
    }

    public String getToken() {
        return token;
    }

    public int getAgoraUserId() {
        return agoraUserId;
    }

    public int getChannelProfile() {
        return channelProfile;
    }

    /**
     * Returns a new empty map when none is set, so changes made to that result are not kept on the
     * channel.
     */
    public HashMap<String, Participant> getParticipants() {
        return participants == null ? new HashMap<>() : participants;
    }

    public String getRtmpBackupUrl() {
        return rtmpBackupUrl;
    }

    public String getRtmpMainUrl() {
        return rtmpMainUrl;
    }

    /**
     * Unlike getParticipants, this returns the field as it is, so it can be null when the field is
     * unset.
     */
    public HashMap<String, VideoSource> getVideoSources() {
        return videoSources;
    }

    public String getRef() {
        return ref;
    }

    public boolean isIsChatEnabled() {
        return isChatEnabled;
    }

    /**
     * Nothing that needs content flags is written, so this returns 0.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The flag is written as text and read back with Boolean.parseBoolean.
        dest.writeString(String.valueOf(this.isChatEnabled));
        dest.writeString(this.rtmpBackupUrl);
        dest.writeString(this.rtmpMainUrl);
        dest.writeInt(this.agoraOwnerId);
        dest.writeString(this.ownerName);
        dest.writeString(this.type);
        dest.writeString(this.channel);
        dest.writeInt(this.role);
        dest.writeString(this.token);
        dest.writeInt(this.agoraUserId);
        dest.writeInt(this.channelProfile);
        dest.writeString(this.ref);
        // A missing map is written as an empty one.
        dest.writeInt(getParticipants().size());
        // getParticipants is called again here; when the field is null, each call makes a new
        // empty map, so the count and the loop both come out as zero.
        for (Map.Entry<String, Participant> entry : getParticipants().entrySet()) {
            dest.writeString(entry.getKey());
            dest.writeParcelable(entry.getValue(), flags);
        }
        // Handles null the same way as participants, but inline, because getVideoSources does not
        // replace null.
        HashMap<String, VideoSource> videoSources = this.videoSources == null ? new HashMap<>() : this.videoSources;
        dest.writeInt(videoSources.size());
        for (Map.Entry<String, VideoSource> entry : videoSources.entrySet()) {
            dest.writeString(entry.getKey());
            dest.writeParcelable(entry.getValue(), flags);
        }
    }
}
