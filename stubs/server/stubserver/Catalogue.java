package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import com.google.firebase.Timestamp;
import com.google.firebase.firestore.FirebaseFirestore;

import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import stubserver.StubServer.ApiError;
import stubserver.StubServer.Raw;

/**
 * What the app shows: markets, brands, consultants, stores, homepage, news, events and their
 * channels (also written to Firestore, as the functions do, with the live chat), plus the geo-IP,
 * Remote Config and speed-test answers.
 */
class Catalogue {

    static void register(StubServer s) {

        // Markets, brands of a country (all brands when no country is given)
        s.route("GET", "/fe/markets", r -> s.list("markets"));
        s.route("GET", "/fe/consultants/brands/?([^/]*)", r -> {
            JsonArray brands = new JsonArray();
            for (JsonElement e : s.list("brands")) {
                JsonArray countries = e.getAsJsonObject().getAsJsonArray("countries");
                if (r.group(1).isEmpty() || countries.contains(new JsonPrimitive(r.group(1).toUpperCase()))) {
                    brands.add(e);
                }
            }
            return brands;
        });

        // Consultants of a brand (all without a brand), one consultant
        s.route("GET", "/fe/consultants/list(?:/(\\d+))?", r -> {
            JsonArray consultants = new JsonArray();
            for (JsonElement e : s.list("consultants")) {
                if (r.group(1) == null || e.getAsJsonObject().getAsJsonArray("enableBrandIds").contains(new JsonPrimitive(Integer.parseInt(r.group(1))))) {
                    consultants.add(e);
                }
            }
            return consultants;
        });
        s.route("GET", "/fe/consultant/([^/]+)", r -> StubServer.found(StubServer.find(s.list("consultants"), "id", r.group(1)), "Consultant"));

        // Stores inside the polygon of "lng lat" points, a store's roster
        s.route("POST", "/fe/stores", r -> {
            String[] points = r.param("points").split(",");
            double[] lng = new double[points.length];
            double[] lat = new double[points.length];
            for (int i = 0; i < points.length; i++) {
                String[] pair = points[i].trim().split(" ");
                lng[i] = Double.parseDouble(pair[0]);
                lat[i] = Double.parseDouble(pair[1]);
            }
            JsonArray stores = new JsonArray();
            for (JsonElement e : s.list("stores")) {
                JsonObject store = e.getAsJsonObject();
                if (inside(store.get("longitude").getAsDouble(), store.get("latitude").getAsDouble(), lng, lat)) {
                    stores.add(store);
                }
            }
            return stores;
        });
        s.route("GET", "/fe/store/roster/(\\d+)", r -> {
            s.user(r);
            JsonObject roster = s.db.getAsJsonObject("rosters").getAsJsonObject(r.group(1));
            if (roster == null) {
                roster = new JsonObject();
                roster.addProperty("storeId", r.group(1));
                roster.add("schedulations", new JsonArray());
            }
            return roster;
        });

        // Homepage (news and advices sections carry those lists), news and advices
        s.route("GET", "/fe/editorial/homepage/v3", r -> {
            JsonArray sections = s.list("homepage").deepCopy();
            for (JsonElement e : sections) {
                JsonObject section = e.getAsJsonObject();
                String type = section.get("type").getAsString();
                if (type.equals("news") || type.equals("advices")) {
                    section.add("items", s.list(type));
                }
            }
            return sections;
        });
        s.route("GET", "/fe/editorial/news/v3", r -> s.list("news"));
        s.route("GET", "/fe/editorial/advices/v3", r -> s.list("advices"));

        // F1 events, "counter" per page and 1-based "page"
        s.route("GET", StubServer.API + "events", r -> {
            JsonArray events = s.list("events");
            if (r.query.get("counter") == null) {
                return events;
            }
            int counter = Integer.parseInt(r.query.get("counter"));
            int page = r.query.containsKey("page") ? Integer.parseInt(r.query.get("page")) : 1;
            JsonArray slice = new JsonArray();
            for (int i = (page - 1) * counter; i < Math.min(page * counter, events.size()); i++) {
                slice.add(events.get(i));
            }
            return slice;
        });

        // F2 one event
        s.route("GET", StubServer.API + "event/([^/]+)", r -> event(s, r.group(1)));

        // F3 subscribe: a paid event takes its coins from the user (403 when they are too few)
        s.route("POST", StubServer.API + "event/([^/]+)/subscribe", r -> {
            JsonObject user = s.firebaseUser(r);
            JsonObject event = event(s, r.group(1));
            JsonArray participants = event.getAsJsonArray("participants");
            if (!participants.contains(user.get("id"))) {
                int price = event.get("paid").getAsBoolean() ? event.get("coins").getAsInt() : 0;
                if (s.coins(user) < price) {
                    throw new ApiError(403, "NOT_ENOUGH_COINS", "Not enough coins for this event");
                }
                s.addCoins(user, -price);
                participants.add(user.get("id"));
                event.addProperty("counterParticipants", participants.size());
                publish(event.get("ref").getAsString(), event);
            }
            return StubServer.ok();
        });
        s.route("POST", StubServer.API + "event/([^/]+)/unsubscribe", r -> {
            JsonObject user = s.firebaseUser(r);
            JsonObject event = event(s, r.group(1));
            event.getAsJsonArray("participants").remove(user.get("id"));
            event.addProperty("counterParticipants", event.getAsJsonArray("participants").size());
            publish(event.get("ref").getAsString(), event);
            return StubServer.ok();
        });

        // F4 channel, F5 join and leave, F6 chat message
        s.route("GET", StubServer.API + "channel/([^/]+)", r -> {
            s.optionalFirebaseUser(r);
            return channel(s, r.group(1));
        });
        s.route("GET", StubServer.API + "channel/([^/]+)/join/([^/]+)", r -> {
            JsonObject user = s.optionalFirebaseUser(r);
            JsonObject participants = channel(s, r.group(1)).getAsJsonObject("participants");
            String key = user != null ? user.get("id").getAsString() : r.group(2);
            JsonObject participant = participants.has(key) ? participants.getAsJsonObject(key) : new JsonObject();
            participant.addProperty("displayName", user != null ? user.get("name").getAsString() + " " + user.get("surname").getAsString() : "Guest");
            if (!participant.has("agoraUserId")) {
                participant.addProperty("agoraUserId", s.nextId());
                participant.add("joinDateTime", new JsonArray());
            }
            participant.getAsJsonArray("joinDateTime").add(Instant.now().toString());
            participant.addProperty("lastKeepAlive", Instant.now().toString());
            participants.add(key, participant);
            return StubServer.ok();
        });
        s.route("GET", StubServer.API + "channel/([^/]+)/leave", r -> {
            JsonObject user = s.optionalFirebaseUser(r);
            if (user != null) {
                channel(s, r.group(1)).getAsJsonObject("participants").remove(user.get("id").getAsString());
            }
            return StubServer.ok();
        });
        s.route("POST", StubServer.API + "channel/([^/]+)/message", r -> {
            // The chat itself lives in Firestore: the message becomes a document under the channel
            s.firebaseUser(r);
            Map<String, Object> message = new HashMap<>();
            message.put("createdAt", Timestamp.now());
            message.put("ownerName", r.param("ownerName"));
            message.put("content", r.param("content"));
            message.put("profileImage", r.param("profileImage"));
            FirebaseFirestore.getInstance().collection(channel(s, r.group(1)).get("ref").getAsString() + "/messages").add(message);
            return StubServer.ok();
        });

        // G1 geo-IP of the caller, Remote Config values, speed-test download
        s.route("GET", "/json/", r -> {
            // Every caller gets the same seed location with only ip replaced, whereas a real
            // geo-IP service looks the location up from the address.
            JsonObject geoIp = s.db.getAsJsonObject("geoIp").deepCopy();
            geoIp.addProperty("ip", r.remoteHost);
            return geoIp;
        });
        s.route("GET", "/remoteconfig", r -> s.db.getAsJsonObject("remoteConfig"));
        // A test may set "speedTest" in the state to "slow" (1 KB in a second) or "down" (no file)
        s.route("GET", "/speedTestFile", r -> {
            String speedTest = s.db.has("speedTest") ? s.db.get("speedTest").getAsString() : "";
            if (speedTest.equals("down")) {
                throw new ApiError(503, "UNAVAILABLE", "Speed test file unavailable");
            }
            if (speedTest.equals("slow")) {
                Raw file = new Raw("application/octet-stream", new byte[1024]);
                file.pauseMillis = 1000;
                return file;
            }
            // The body follows the headers after a network's delay: jspeedtest reports a download
            // that ends before it has finished sending its request as an error
            Raw file = new Raw("application/octet-stream", new byte[200 * 1024]);
            file.pauseMillis = 100;
            return file;
        });
        // A web page with OpenGraph tags (its og:url is itself, its og:image one of the bucket's images)
        s.route("GET", "/pages/([^/]+)", r -> new Raw("text/html; charset=utf-8", ("<html><head><title>" + r.group(1) + "</title>"
                + "<meta property=\"og:title\" content=\"Spring looks\"><meta property=\"og:description\" content=\"Five looks for spring\">"
                + "<meta property=\"og:url\" content=\"" + s.url() + "/pages/" + r.group(1) + "\">"
                + "<meta property=\"og:image\" content=\"" + s.url() + "/images/" + r.group(1) + ".png\"></head><body></body></html>").getBytes(StandardCharsets.UTF_8)));
    }

    /** The Firestore documents the functions keep up to date: every event and channel at its ref. */
    static void publishAll(StubServer s) {
        for (JsonElement e : s.list("events")) {
            publish(e.getAsJsonObject().get("ref").getAsString(), e.getAsJsonObject());
        }
        for (Map.Entry<String, JsonElement> e : s.db.getAsJsonObject("channels").entrySet()) {
            publish(e.getValue().getAsJsonObject().get("ref").getAsString(), e.getValue().getAsJsonObject());
        }
    }

    private static void publish(String path, JsonObject document) {
        FirebaseFirestore.getInstance().document(path).set(firestoreValue(document));
    }

    /** JSON as Firestore keeps it: objects as maps, arrays as lists, ISO-8601 texts as Timestamps. */
    private static Object firestoreValue(JsonElement e) {
        if (e.isJsonObject()) {
            Map<String, Object> map = new HashMap<>();
            for (Map.Entry<String, JsonElement> field : e.getAsJsonObject().entrySet()) {
                map.put(field.getKey(), firestoreValue(field.getValue()));
            }
            return map;
        }
        if (e.isJsonArray()) {
            List<Object> list = new ArrayList<>();
            for (JsonElement item : e.getAsJsonArray()) {
                list.add(firestoreValue(item));
            }
            return list;
        }
        if (e.isJsonNull()) {
            return null;
        }
        JsonPrimitive p = e.getAsJsonPrimitive();
        if (p.isBoolean()) {
            return p.getAsBoolean();
        }
        if (p.isNumber()) {
            return p.getAsDouble() == Math.rint(p.getAsDouble()) ? (Object) p.getAsLong() : p.getAsDouble();
        }
        try {
            return new Timestamp(Date.from(Instant.parse(p.getAsString())));
        } catch (Exception notADate) {
            return p.getAsString();
        }
    }

    /** An event by id or uid; 404 otherwise. */
    private static JsonObject event(StubServer s, String id) {
        JsonObject event = StubServer.find(s.list("events"), "id", id);
        return StubServer.found(event != null ? event : StubServer.find(s.list("events"), "uid", id), "Event");
    }

    private static JsonObject channel(StubServer s, String id) {
        return StubServer.found(s.db.getAsJsonObject("channels").getAsJsonObject(id), "Channel");
    }

    /** Ray casting: whether the point lies inside the polygon. */
    private static boolean inside(double x, double y, double[] xs, double[] ys) {
        boolean inside = false;
        for (int i = 0, j = xs.length - 1; i < xs.length; j = i++) {
            if ((ys[i] > y) != (ys[j] > y) && x < (xs[j] - xs[i]) * (y - ys[i]) / (ys[j] - ys[i]) + xs[i]) {
                inside = !inside;
            }
        }
        return inside;
    }
}
