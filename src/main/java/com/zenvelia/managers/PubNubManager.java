/*
 * Connects to PubNub, subscribes to the "all" channel and dispatches incoming messages to
 * callbacks by their "messageType" field. createInstance creates the shared manager if needed and
 * connects it for a customer id; getInstance returns the manager without connecting it. Callers
 * register at most one callback per message type in a map that survives reconnects but not
 * destroyInstance, which unsubscribes and drops the shared manager. The channel subscribe and
 * unsubscribe methods use the live client, so they need a prior connect.
 */
package com.zenvelia.managers;

import com.google.gson.JsonObject;
import com.pubnub.api.PNConfiguration;
import com.pubnub.api.PubNub;
import com.pubnub.api.callbacks.SubscribeCallback;
import com.pubnub.api.enums.PNLogVerbosity;
import com.pubnub.api.models.consumer.PNStatus;
import com.pubnub.api.models.consumer.pubsub.PNMessageResult;
import com.pubnub.api.models.consumer.pubsub.PNPresenceEventResult;

import java.util.Arrays;
import java.util.HashMap;

public class PubNubManager {

    private static PubNubManager                    instance;
    private        PubNub                           mPubNub;
    private        boolean                          mIsConnected;
    /**
     * Keyed by messageType; registering a second callback for the same type replaces the first.
     */
    private        HashMap<String, PubNubCallback>  mMessageCallbacksMap;

    public interface PubNubCallback {
        void call(JsonObject message);
    }

    private PubNubManager() {
        initialize();
    }

    private void initialize() {

        mMessageCallbacksMap = new HashMap<>();
    }

    private void connect(String customerId, boolean force) {

        // A second call with force false is ignored; force true builds a new client with the
        // filter for the given customer id.
        if (!mIsConnected || force) {
            PNConfiguration pnConfiguration = new PNConfiguration();
            pnConfiguration.setPublishKey("YOUR_PUBNUB_PUBLISH_KEY");
            pnConfiguration.setSubscribeKey("YOUR_PUBNUB_SUBSCRIBE_KEY");
            pnConfiguration.setLogVerbosity(PNLogVerbosity.BODY);

            if (customerId != null)
                pnConfiguration.setFilterExpression("customerId == '" + customerId + "' || customerId == '-1'");
            else
                pnConfiguration.setFilterExpression("customerId == '-1'");

            // The setting "zenvelia.server" points PubNub's origin at that server too.
            String server = System.getProperty("zenvelia.server");
            if (server != null) {
                pnConfiguration.setOrigin(server.replaceFirst("^https?://", ""));
                pnConfiguration.setSecure(server.startsWith("https"));
            }
            mPubNub = new PubNub(pnConfiguration);

            mPubNub.addListener(new SubscribeCallback() {

                @Override
                public void status(PubNub pubnub, PNStatus status) {
                }

                @Override
                public void presence(PubNub pubnub, PNPresenceEventResult presence) {
                }

                @Override
                public void message(PubNub pubnub, PNMessageResult message) {
                    processMessage(message);
                }
            });

            subscribeToChannel("all");
            // Set only after subscribing, so a connect that throws earlier can be retried with
            // force false.
            mIsConnected = true;
        }
    }

    private void disconnectFromChannel() {

        unsubscribeFromChannel("all");

        // After this, subscribeToChannel and unsubscribeFromChannel need a new connect before they
        // can be used.
        mPubNub      = null;
        mIsConnected = false;
    }

    private void reconnect() {

        if (mPubNub != null) {

            // Works on the existing client and configuration; it does not change the customer
            // filter.
            mPubNub.disconnect();
            mPubNub.reconnect();
        }
    }

    public static void createInstance(String customerId, boolean force) {

        if (instance == null)
            instance = new PubNubManager();

        instance.connect(customerId, force);
    }

    public static PubNubManager getInstance() {

        if (instance == null)
            instance = new PubNubManager();

        return instance;
    }

    public static void destroyInstance () {

        instance.disconnectFromChannel();
        // A later createInstance or getInstance builds a fresh manager with an empty callback map,
        // so callbacks must be registered again.
        instance = null;
    }

    public static void reconnectInstance () {

        if (instance != null)
            instance.reconnect();
    }

    private void processMessage ( PNMessageResult message ) {

        JsonObject theEvent = message.getMessage().getAsJsonObject();
        // The "messageType" field picks the callback; messages of types with no registered
        // callback are dropped.
        String messageType  = theEvent.get("messageType").getAsString();

        if(messageType != null) {
            PubNubCallback callback = mMessageCallbacksMap.get(messageType);

            if(callback != null)
                callback.call(theEvent);
        }
    }

    public void unsubscribeFromChannel(String channel) {

        mPubNub.unsubscribe().channels(Arrays.asList(channel)).execute();
    }

    public void subscribeToChannel ( String channel ) {

        mPubNub.subscribe().channels(Arrays.asList(channel)).execute();
    }

    public void subscribeToMessageType (String message, PubNubCallback callback) {

        if (mMessageCallbacksMap != null)
            mMessageCallbacksMap.put(message, callback);
    }

    public void subscribeToStartCall ( PubNubCallback callback ) {

        subscribeToMessageType("start_call", callback);
    }

    public void subscribeToAnswerCall (PubNubCallback callback ) {

        subscribeToMessageType("answer_call", callback);
    }

    public void subscribeToEndCall ( PubNubCallback callback ) {

        subscribeToMessageType("end_call", callback);
    }

    public void subscribeToUpdateConsultant (PubNubCallback callback ) {

        subscribeToMessageType("update_consultant", callback);
    }

    public void unsubscribeFromMessageType (String message ) {

        if (mMessageCallbacksMap != null)
            mMessageCallbacksMap.remove(message);
    }

    public void unsubscribeFromStartCall () {

        unsubscribeFromMessageType("start_call");
    }

    public void unsubscribeFromAnswerCall () {

        unsubscribeFromMessageType("answer_call");
    }

    public void unsubscribeFromEndCall () {

        unsubscribeFromMessageType("end_call");
    }

    public void unsubscribeFromUpdateConsultant () {

        unsubscribeFromMessageType("update_consultant");
    }
}
