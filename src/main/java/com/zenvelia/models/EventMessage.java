package com.zenvelia.models;

import com.google.firebase.firestore.DocumentId;

import java.util.Date;

/**
 * Chat message ordered by creation time through compareTo.
 */
public class EventMessage implements Comparable<EventMessage> {

    @DocumentId
    private String uid;
    private Date createdAt;
    private String content;
    private String ownerName;
    private String profileImage;

    public String getUid() {
        return this.uid;
    }
    public Date getCreatedAt() {
        return this.createdAt;
    }
    public String getContent() {
        return this.content;
    }
    public String getProfileImage() {
        return this.profileImage;
    }
    public String getOwnerName() {
        return this.ownerName;
    }

    @Override
    public int compareTo(EventMessage s) {
        return getCreatedAt().compareTo(s.getCreatedAt());
    }
}
