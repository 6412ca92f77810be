/*
 * Keeps every consultant change published by the server in one list and answers the PubNub
 * subscribe requests with the messages newer than the timetoken the client sends, while any other
 * /v2/ request gets a fixed Presence OK answer.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stands in for PubNub's network on the channel "all" the app subscribes to: the long-polled
 * subscribe (v2), presence heartbeat and leave; the server publishes its consultants' changes.
 */
final class PubNubChannel {
    private final List<JsonObject> messages = new ArrayList<>();
    private long timetoken = System.currentTimeMillis() * 10000;
    /** The SDK clients (by uuid) that have subscribed and poll from a timetoken. */
    private final Set<String> listening = new HashSet<>();

    synchronized void publish(String messageType, JsonObject consultant) {
        JsonObject payload = new JsonObject();
        payload.addProperty("messageType", messageType);
        payload.add("consultant", consultant.deepCopy());
        JsonObject published = new JsonObject();
        published.addProperty("t", String.valueOf(++timetoken));
        published.addProperty("r", 1);
        JsonObject message = new JsonObject();
        message.addProperty("c", "all");
        message.addProperty("i", "stub-server");
        message.add("d", payload);
        message.add("p", published);
        messages.add(message);
        notifyAll();
    }

    synchronized boolean listening(String uuid) {
        return listening.contains(uuid);
    }

    /** The messages after the timetoken the SDK sends, held up to a second while there are none. */
    synchronized JsonObject answer(String path, Map<String, String> query) throws InterruptedException {
        if (!path.startsWith("/v2/subscribe/")) {
            JsonObject ok = new JsonObject();
            ok.addProperty("status", 200);
            ok.addProperty("message", "OK");
            ok.addProperty("service", "Presence");
            return ok;
        }
        // The channel named in the subscribe path is never read, so a subscriber to any channel
        // gets every published message, whereas PubNub delivers only the messages of the channels
        // subscribed.
        long after = Long.parseLong(query.getOrDefault("tt", "0"));
        if (after != 0) listening.add(query.get("uuid"));
        JsonArray newer = new JsonArray();
        long end = System.currentTimeMillis() + 1000;
        // The poll is held at most one second here, while a PubNub subscribe request stays open
        // for minutes when no message arrives.
        while (after != 0 && System.currentTimeMillis() < end) {
            for (JsonObject m : messages) {
                if (Long.parseLong(m.getAsJsonObject("p").get("t").getAsString()) > after) newer.add(m);
            }
            if (newer.size() > 0) break;
            wait(Math.max(1, end - System.currentTimeMillis()));
        }
        JsonObject t = new JsonObject();
        t.addProperty("t", String.valueOf(timetoken));
        t.addProperty("r", 1);
        JsonObject answer = new JsonObject();
        answer.add("t", t);
        answer.add("m", newer);
        return answer;
    }
}
