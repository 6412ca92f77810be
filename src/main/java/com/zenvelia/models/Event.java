package com.zenvelia.models;

import com.google.firebase.firestore.DocumentId;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

/**
 * Firestore-mapped event document. Several getters substitute defaults, so callers see empty
 * values rather than null for type and participants.
 */
public class Event {
     /**
      * Filled by Firestore with the document's own id on read, not taken from a stored field.
      */
     @DocumentId
    private String id;
    private String uid;
    private String ref;
    private String channelId;
    private Date createdAt;
    private Date createdChannelAt;
    private String title;
    private String description;
    private String type;
    private String state;
    private String ownerName;
    private String ownerId;
    private String cover;
    private Date startDateTime;
    private Date endDateTime;
    private int maxParticipants;
    private int counterParticipants;
    private ArrayList<String> participants;
    private Date startSubscriptionDateTime;
    private Date endSubscriptionDateTime;
    private String sharingUrl;
    private boolean hasCharge;
    private boolean isChatEnabled;
    private double price;
    private boolean freeSeats = false;
    private HashMap<String, MetaObject> meta;
    private int coins;
    private boolean loggedIn = true;
    private boolean paid;

    public String getId() {
        return this.id;
    }
    /**
     * Prefers the Firestore document id and falls back to the stored uid field only when the id is
     * null.
     */
    public String getUid() {
        if (this.id != null) {
            return this.id;
        }
        return this.uid;
    }
    public String getRef() { return this.ref; }
    public String getChannelId() { return this.channelId; }
    public Date getCreatedAt() {
        return this.createdAt;
    }
    public Date getCreatedChannelAt() {
        return this.createdChannelAt;
    }
    public String getTitle() {
        return this.title;
    }
    public String getDescription() {
        return this.description;
    }
    /**
     * Returns "" instead of null so callers can compare or switch on the type without a null
     * check.
     */
    public String getType() {
        return this.type != null ? this.type : "";
    }
    public String getState() {
        return this.state;
    }
    public String getOwnerName() {
        return this.ownerName;
    }
    public String getOwnerId() {
        return this.ownerId;
    }
    public String getCover() {
        return this.cover;
    }
    public Date getStartDateTime() {
        return this.startDateTime;
    }
    public Date getEndDateTime() {
        return this.endDateTime;
    }
    public int getMaxParticipants() {
        return this.maxParticipants;
    }
    public int getCounterParticipants() {
        return this.counterParticipants;
    }
    public Date getStartSubscriptionDateTime() {
        return this.startSubscriptionDateTime;
    }
    public Date getEndSubscriptionDateTime() {
        return this.endSubscriptionDateTime;
    }
    public String getSharingUrl() {
        return this.sharingUrl;
    }
    public boolean isHasCharge() {
        return this.hasCharge;
    }
    public boolean isIsChatEnabled() {
        return this.isChatEnabled;
    }
    public double getPrice() {
        return this.price;
    }
    /**
     * A missing participants list yields a fresh empty list, so additions to that result are not
     * kept on the event.
     */
    public ArrayList<String> getParticipants() {
        return this.participants != null ? this.participants : new ArrayList();
    }
    public HashMap<String, MetaObject> getMeta() {
        return this.meta;
    }
    public int getCoins() {
        return this.coins;
    }
    public boolean isPaid() {
        return this.paid;
    }
    public boolean isFreeSeats() {
        return this.freeSeats;
    }
    public boolean isLoggedIn() {
        return this.loggedIn;
    }
}
