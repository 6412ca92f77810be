/*
 * Read-only view of a chat message: id, type, content, content type, Firebase create and update
 * timestamps, and an OpenGraph preview.
 */
package com.zenvelia.interfaces;

import com.google.firebase.Timestamp;
import com.zenvelia.models.OpenGraph;

public interface IChatMessage {
    String getId();
    String getType();
    String getContent();
    String getContentType();
    Timestamp getCreatedAt();
    Timestamp getUpdatedAt();
    OpenGraph getOpenGraph();
}
