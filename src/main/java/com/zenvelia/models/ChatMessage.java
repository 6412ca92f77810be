/*
 * Represents one chat message, built either from a Firestore document or field by field through
 * Builder, and exposed through IChatMessage. The getters for type, content type and status return
 * the enum's string value, and fall back to user message, text and sent when the field is null, so
 * those three never return null. Builder creates one message with both timestamps set to the
 * current time. setMessage then overwrites every field from a document that exists, and later
 * builder calls can override single fields. build hands back that same instance.
 */
package com.zenvelia.models;

import com.google.firebase.Timestamp;
import com.google.firebase.firestore.DocumentSnapshot;
import com.zenvelia.Constants;
import com.zenvelia.interfaces.IChatMessage;

import java.util.Map;

public class ChatMessage implements IChatMessage {
    private String id;
    private Constants.MessageType type;
    private Constants.MessageContentType contentType;
    private String content;
    private String sender;
    private Constants.MessageStatus status;
    private Timestamp createdAt;
    private Timestamp updatedAt;
    private OpenGraph openGraph;

    /**
     * Starts with an empty id instead of null until setId or setMessage assigns one.
     */
    private ChatMessage() {
        id = "";
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public String getType() {
        // A null type reads as user message, the same default that setMessage uses for a missing
        // field.
        return (type == null ? Constants.MessageType.UserMessage : type).getValue();
    }

    public void setType(Constants.MessageType type) {
        this.type = type;
    }

    @Override
    public String getContentType() {
        return (contentType == null ? Constants.MessageContentType.Text : contentType).getValue();
    }

    public void setContentType(Constants.MessageContentType contentType) {
        this.contentType = contentType;
    }

    @Override
    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getSender() {
        return sender;
    }

    public void setSender(String sender) {
        this.sender = sender;
    }

    public String getStatus() {
        return (status == null ? Constants.MessageStatus.Sent : status).getValue();
    }

    public void setStatus(Constants.MessageStatus status) {
        this.status = status;
    }

    @Override
    public Timestamp getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(Timestamp createdAt) {
        this.createdAt = createdAt;
    }

    @Override
    public Timestamp getUpdatedAt() {
        return updatedAt;
    }

    @Override
    public OpenGraph getOpenGraph() {
        return openGraph;
    }

    public void setUpdatedAt(Timestamp updatedAt) {
        this.updatedAt = updatedAt;
    }

    public void setOpenGraph(OpenGraph openGraph) {
        this.openGraph = openGraph;
    }

    public void setId(String id) {
        this.id = id;
    }

    public static class Builder {
        private ChatMessage mChatMessage;

        public Builder() {
            // One timestamp is taken, so createdAt and updatedAt start out exactly equal.
            Timestamp now = Timestamp.now();

            mChatMessage = new ChatMessage();
            mChatMessage.setCreatedAt(now);
            mChatMessage.setUpdatedAt(now);
        }

        /**
         * A null snapshot, or one for a document that does not exist, leaves the message untouched
         * with its constructor defaults. For an existing document, each field is read only when it
         * is present and non-null, and otherwise gets a default: the enums become user message,
         * text and sent, content and sender become null, and the timestamps become the current
         * time.
         */
        public Builder setMessage(DocumentSnapshot snapshot) {
            if (snapshot != null && snapshot.exists()) {
                String id = snapshot.getId();
                Constants.MessageType type = (snapshot.contains("type") && snapshot.get("type") != null ? Constants.MessageType.fromValue(snapshot.get("type").toString()) : Constants.MessageType.UserMessage);
                Constants.MessageContentType contentType = (snapshot.contains("contentType") && snapshot.get("contentType") != null ? Constants.MessageContentType.fromValue(snapshot.get("contentType").toString()) : Constants.MessageContentType.Text);
                Constants.MessageStatus status = (snapshot.contains("status") && snapshot.get("status") != null ? Constants.MessageStatus.fromValue(snapshot.get("status").toString()) : Constants.MessageStatus.Sent);
                String content = (snapshot.contains("content") && snapshot.get("content") != null ? snapshot.get("content").toString() : null);
                String sender = (snapshot.contains("sender") && snapshot.get("sender") != null ? snapshot.get("sender").toString() : null);
                // The cast expects a Firestore Timestamp; a field stored as another type throws
                // ClassCastException here, and nothing catches it. Missing timestamps become the
                // moment of reading, so they differ from one read to the next.
                Timestamp createdAt = (snapshot.contains("createdAt") && snapshot.get("createdAt") != null ? (Timestamp) snapshot.get("createdAt") : Timestamp.now());
                Timestamp updatedAt = (snapshot.contains("updatedAt") && snapshot.get("updatedAt") != null ? (Timestamp) snapshot.get("updatedAt") : Timestamp.now());
                OpenGraph openGraph = null;

                // Only a nested map is parsed. Any other stored type, or any exception from
                // OpenGraph.fromMap, leaves openGraph null, so a broken preview does not stop the
                // message from loading.
                if (snapshot.contains("openGraph") && snapshot.get("openGraph") != null) {
                    if (snapshot.get("openGraph") instanceof Map) {
                        try {
                            // The cast is unchecked; Firestore map keys are strings, and any
                            // failure inside fromMap is caught below.
                            openGraph = OpenGraph.fromMap((Map<String, Object>) snapshot.get("openGraph"));

                        } catch (Exception ignore) {
                        }
                    }
                }

                // Every field is set here together, so an existing document replaces whatever
                // earlier builder calls set, including the id; per-field setters therefore have to
                // come after setMessage to take effect.
                mChatMessage.setId(id);
                mChatMessage.setType(type);
                mChatMessage.setContentType(contentType);
                mChatMessage.setStatus(status);
                mChatMessage.setContent(content);
                mChatMessage.setSender(sender);
                mChatMessage.setCreatedAt(createdAt);
                mChatMessage.setUpdatedAt(updatedAt);
                mChatMessage.setOpenGraph(openGraph);
            }

            return this;
        }

        public Builder setId(String id) {
            mChatMessage.setId(id);
            return this;
        }

        public Builder setMessageType(Constants.MessageType type) {
            mChatMessage.setType(type);
            return this;
        }

        public Builder setContentType(Constants.MessageContentType contentType) {
            mChatMessage.setContentType(contentType);
            return this;
        }

        public Builder setContent(String content) {
            mChatMessage.setContent(content);
            return this;
        }

        public Builder setStatus(Constants.MessageStatus status) {
            mChatMessage.setStatus(status);
            return this;
        }

        public Builder setSender(String sender) {
            mChatMessage.setSender(sender);
            return this;
        }

        public Builder setCreatedAt(Timestamp createdAt) {
            mChatMessage.setCreatedAt(createdAt);
            return this;
        }

        public Builder setUpdatedAt(Timestamp updatedAt) {
            mChatMessage.setUpdatedAt(updatedAt);
            return this;
        }

        public Builder setOpenGraph(OpenGraph openGraph) {
            mChatMessage.setOpenGraph(openGraph);
            return this;
        }

        /**
         * Returns the same instance on every call, so a builder that is used again after build
         * changes messages already handed out.
         */
        public ChatMessage build() {
            return mChatMessage;
        }
    }
}
