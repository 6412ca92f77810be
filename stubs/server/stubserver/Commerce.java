/*
 * Registers the routes for a user's purchases, notifications, consultant calls, coin payments and
 * bookings, all read from and written to the shared in-memory data of StubServer; starting a call
 * charges the consultant's coins, marks the consultant busy and publishes that over PubNubChannel,
 * and ending the call frees the consultant again.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import stubserver.StubServer.ApiError;

/**
 * Per-user data and money: purchases, notifications (advices), calls with consultants, coin
 * offers and payments, and bookings.
 */
class Commerce {

    static void register(StubServer s) {

        // Purchase types, list, add, update, delete
        s.route("GET", "/fe/purchase/types", r -> {
            s.user(r);
            return s.list("purchaseTypes");
        });
        s.route("GET", "/fe/purchases", r -> s.user(r).getAsJsonArray("purchases"));
        s.route("PUT", "/fe/purchase", r -> {
            JsonObject purchase = new JsonObject();
            purchase.addProperty("id", s.nextId());
            s.user(r).getAsJsonArray("purchases").add(purchase);
            return fillPurchase(s, purchase, r);
        });
        s.route("POST", "/fe/purchase/(\\d+)", r -> fillPurchase(s, purchase(s, r), r));
        s.route("DELETE", "/fe/purchase/(\\d+)", r -> {
            JsonObject purchase = purchase(s, r);
            s.user(r).getAsJsonArray("purchases").remove(purchase);
            return StubServer.ok();
        });

        // Notifications, one notification, mark read, unread count
        s.route("GET", "/fe/notifications", r -> s.user(r).getAsJsonArray("notifications"));
        s.route("GET", "/fe/notification/(\\d+)", r -> StubServer.found(StubServer.find(s.user(r).getAsJsonArray("notifications"), "id", r.group(1)), "Notification"));
        s.route("POST", "/fe/notification/read", r -> {
            StubServer.found(StubServer.find(s.user(r).getAsJsonArray("notifications"), "id", r.param("adviceId")), "Notification").addProperty("read", true);
            return StubServer.ok();
        });
        s.route("GET", "/fe/notifications/unreaded", r -> {
            int unread = 0;
            for (JsonElement e : s.user(r).getAsJsonArray("notifications")) {
                if (!e.getAsJsonObject().get("read").getAsBoolean()) {
                    unread++;
                }
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("unreaded", unread);
            return answer;
        });

        // Start a call: the consultant must be available and not busy, and the user needs the
        // consultant's coins unless the brand is free. The call gets its own channel (F4).
        s.route("PUT", "/fe/advice/startCountryCall", r -> {
            JsonObject user = s.user(r);
            if (!user.get("activated").getAsBoolean()) {
                throw new ApiError(401, "USER_NOT_ACTIVATED", "Please confirm your email address first");
            }
            JsonObject consultant = StubServer.found(StubServer.find(s.list("consultants"), "id", r.param("idConsultant")), "Consultant");
            if (!consultant.get("available").getAsBoolean()) {
                throw new ApiError(403, "CONSULTANT_NOT_AVAILABLE", "The consultant is not available").extra("available", false);
            }
            if (consultant.get("busy").getAsBoolean()) {
                throw new ApiError(403, "CONSULTANT_BUSY", "The consultant is busy").extra("busy", true);
            }
            JsonObject brand = StubServer.find(s.list("brands"), "id", r.param("idBrand"));
            int price = brand != null && brand.get("freeConsultant").getAsBoolean() ? 0 : consultant.get("coin").getAsInt();
            if (s.coins(user) < price) {
                // No message, so the app shows its own localised no_coin_message
                throw new ApiError(402, "NOT_ENOUGH_COINS", "");
            }
            s.addCoins(user, -price);
            consultant.addProperty("busy", true);
            s.pubnub.publish("update_consultant", consultant);

            String adviceId = String.valueOf(s.nextId());
            String channelId = "call-" + adviceId;
            JsonObject channel = new JsonObject();
            channel.addProperty("channel", channelId);
            channel.addProperty("ref", "channels/" + channelId);
            channel.addProperty("token", "agora-" + channelId);
            channel.addProperty("type", r.param("typeCall"));
            channel.addProperty("agoraUserId", s.nextId());
            channel.addProperty("agoraOwnerId", s.nextId());
            channel.addProperty("ownerName", consultant.get("name").getAsString() + " " + consultant.get("surname").getAsString());
            channel.addProperty("role", 1);
            channel.addProperty("channelProfile", 0);
            channel.addProperty("isChatEnabled", false);
            channel.add("participants", new JsonObject());
            channel.add("videoSources", new JsonObject());
            s.db.getAsJsonObject("channels").add(channelId, channel);

            JsonObject call = new JsonObject();
            call.addProperty("userId", user.get("id").getAsString());
            call.addProperty("consultantId", consultant.get("id").getAsString());
            s.calls.put(adviceId, call);

            JsonObject answer = StubServer.ok();
            answer.addProperty("adviceId", adviceId);
            answer.addProperty("channelId", channelId);
            answer.addProperty("enableKeepAlive", true);
            return answer;
        });

        // End call (frees the consultant), keep-alive, rating
        s.route("POST", "/fe/advice/endCall", r -> {
            JsonObject call = call(s, r);
            call.addProperty("ended", true);
            JsonObject consultant = StubServer.find(s.list("consultants"), "id", call.get("consultantId").getAsString());
            consultant.addProperty("busy", false);
            s.pubnub.publish("update_consultant", consultant);
            return StubServer.ok();
        });
        s.route("POST", "/fe/keepalive", r -> {
            JsonObject call = call(s, r);
            call.addProperty("keepAlives", call.has("keepAlives") ? call.get("keepAlives").getAsInt() + 1 : 1);
            return StubServer.ok();
        });
        s.route("POST", "/fe/advice/rate", r -> {
            JsonObject call = call(s, r);
            call.addProperty("reputationQuality", Integer.parseInt(r.param("reputationQuality")));
            call.addProperty("reputationTechnical", Integer.parseInt(r.param("reputationTechnical")));
            return StubServer.ok();
        });

        // F7 coin offers, F8 start a payment, F9 confirm (credits the coins), F10 cancel, F11 coins
        s.route("GET", StubServer.PAY + "offers/coins", r -> s.list("offers"));
        s.route("POST", StubServer.PAY + "payments/startTransaction/([^/]+)/([^/]+)", r -> {
            JsonObject user = s.firebaseUser(r);
            JsonObject offer = StubServer.found(StubServer.find(s.list("offers"), "id", r.group(1)), "Offer");
            String id = "tr_" + s.nextId();
            JsonObject transaction = StubServer.ok();
            transaction.addProperty("transactionId", id);
            transaction.add("price", offer.get("price"));
            transaction.add("productId", offer.get("product_id"));
            transaction.add("currency", offer.get("currency"));
            transaction.addProperty("provider", r.group(2));
            transaction.addProperty("paymentIntentId", "pi_" + id);
            transaction.addProperty("clientSecret", "pi_" + id + "_secret_stub");
            transaction.addProperty("customerId", "cus_" + user.get("id").getAsString());
            transaction.addProperty("ephemeralKey", "ek_stub_" + id);
            JsonObject stored = transaction.deepCopy();
            stored.addProperty("userId", user.get("id").getAsString());
            stored.add("coins", offer.get("coins"));
            stored.addProperty("status", "pending");
            s.transactions.put(id, stored);
            return transaction;
        });
        s.route("POST", StubServer.PAY + "payments/confirm/([^/]+)", r -> {
            JsonObject user = s.firebaseUser(r);
            JsonObject transaction = transaction(s, user, r.param("transactionId"));
            if (transaction.get("status").getAsString().equals("pending")) {
                s.addCoins(user, transaction.get("coins").getAsInt());
                transaction.addProperty("status", "confirmed");
            }
            JsonObject answer = StubServer.ok();
            answer.add("coins", user.get("coins"));
            return answer;
        });
        s.route("POST", StubServer.PAY + "payments/cancel/([^/]+)", r -> {
            JsonObject transaction = transaction(s, s.firebaseUser(r), r.json.get("transactionId").getAsString());
            if (transaction.get("status").getAsString().equals("pending")) {
                transaction.addProperty("status", "cancelled");
            }
            return StubServer.ok();
        });
        s.route("GET", StubServer.USERS + "users/me/coins", r -> {
            JsonObject answer = new JsonObject();
            answer.add("coins", s.firebaseUser(r).get("coins"));
            return answer;
        });

        // B1 the user's bookings, B2 cancel one
        s.route("GET", "/apis-bookings-me", r -> s.user(r).getAsJsonArray("appointments"));
        s.route("DELETE", "/apis-bookings-deleteAppointment", r -> {
            JsonArray appointments = s.user(r).getAsJsonArray("appointments");
            appointments.remove(StubServer.found(StubServer.find(appointments, "id", r.param("appointmentId")), "Appointment"));
            return StubServer.ok();
        });
    }

    private static JsonObject purchase(StubServer s, StubServer.Req r) {
        return StubServer.found(StubServer.find(s.user(r).getAsJsonArray("purchases"), "id", r.group(1)), "Purchase");
    }

    private static JsonObject fillPurchase(StubServer s, JsonObject purchase, StubServer.Req r) {
        purchase.addProperty("brand", r.param("brand"));
        purchase.addProperty("product", r.param("product"));
        purchase.add("market", StubServer.found(StubServer.find(s.list("markets"), "id", r.param("idMarket")), "Market"));
        purchase.addProperty("type", r.param("type"));
        purchase.addProperty("rating", Double.parseDouble(r.param("rating")));
        return purchase;
    }

    /** The caller's call named by the adviceId form field; 404 otherwise. */
    private static JsonObject call(StubServer s, StubServer.Req r) {
        JsonObject call = s.calls.get(r.param("adviceId"));
        if (call == null || !call.get("userId").getAsString().equals(s.user(r).get("id").getAsString())) {
            throw new ApiError(404, "NOT_FOUND", "Call not found");
        }
        return call;
    }

    private static JsonObject transaction(StubServer s, JsonObject user, String id) {
        JsonObject transaction = s.transactions.get(id);
        if (transaction == null || !transaction.get("userId").getAsString().equals(user.get("id").getAsString())) {
            throw new ApiError(404, "NOT_FOUND", "Transaction not found");
        }
        return transaction;
    }
}
