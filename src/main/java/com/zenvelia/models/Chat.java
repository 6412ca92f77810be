/*
 * Models a chat between a user and a consultant for one brand, with a status, metadata and
 * timestamps. Instances come only from Builder, since the constructor is private. The builder
 * fills one Chat through its setters, and build returns that same object, so setter calls made on
 * the builder after build still change the Chat already returned. The status is stored as an enum
 * but read back as its string value.
 */
package com.zenvelia.models;

import com.zenvelia.Constants;

import java.util.Date;
import java.util.Map;

public class Chat {
    private String user;
    private String consultant;
    private Constants.ChatStatus status;
    private Map<String, String> meta;
    private Date createdAt;
    private Date updatedAt;
    private int brand;

    public String getUser() {
        return user;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public String getConsultant() {
        return consultant;
    }

    public void setConsultant(String consultant) {
        this.consultant = consultant;
    }

    /**
     * Returns the enum's string value, and throws NullPointerException while no status is set.
     */
    public String getStatus() {
        return status.getValue();
    }

    public void setStatus(Constants.ChatStatus status) {
        this.status = status;
    }

    public Map<String, String> getMeta() {
        return meta;
    }

    public void setMeta(Map<String, String> meta) {
        this.meta = meta;
    }

    public Date getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(Date createdAt) {
        this.createdAt = createdAt;
    }

    public Date getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(Date updatedAt) {
        this.updatedAt = updatedAt;
    }

    public int getBrand() {
        return brand;
    }

    public void setBrand(int brand) {
        this.brand = brand;
    }

    /**
     * Private, so only the nested Builder can create instances.
     */
    private Chat() {}

    /**
     * Wraps one Chat for its whole life, and each setter returns the builder so calls can be
     * chained.
     */
    public static class Builder {
        private Chat mChat;

        public Builder() {
            mChat = new Chat();
        }

        public Builder setUser(String userId) {
            mChat.setUser(userId);
            return this;
        }

        public Builder setConsultant(String consultantId) {
            mChat.setConsultant(consultantId);
            return this;
        }

        public Builder setStatus(Constants.ChatStatus status) {
            mChat.setStatus(status);
            return this;
        }

        public Builder setMeta(Map<String, String> body) {
            mChat.setMeta(body);
            return this;
        }

        public Builder setCreatedAt(Date createdAt) {
            mChat.setCreatedAt(createdAt);
            return this;
        }

        public Builder setUpdatedAt(Date updatedAt) {
            mChat.setUpdatedAt(updatedAt);
            return this;
        }

        public Builder setBrandId(int brandId) {
            mChat.setBrand(brandId);
            return this;
        }

        /**
         * Returns the same instance every time, so calling build twice gives one shared object.
         */
        public Chat build() {
            return mChat;
        }
    }
}
