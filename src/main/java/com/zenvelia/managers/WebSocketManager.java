/*
 * Keeps one socket.io connection to Constants.WEBSOCKET_URL that authenticates with the stored
 * access token in the query string. The first getInstance call opens it when a token exists, and
 * connect tears it down and opens a new one, for example after the token changes. Event listeners
 * are attached to the current socket only, so callers must subscribe again after each connect.
 */
package com.zenvelia.managers;

import android.util.Log;

import com.github.nkzawa.emitter.Emitter;
import com.github.nkzawa.socketio.client.IO;
import com.github.nkzawa.socketio.client.Socket;
import com.zenvelia.Constants;
import com.zenvelia.helpers.PreferenceHelper;

import java.net.URISyntaxException;

public class WebSocketManager {

    private static WebSocketManager instance;
    private        Socket           mSocket;

    private WebSocketManager () {
        initialize();
    }

    public static WebSocketManager getInstance () {

        if (instance == null)
            instance = new WebSocketManager();

        return instance;
    }

    public void connect () {

        disconnect();
        // Dropping the socket also drops every listener attached to it.
        mSocket = null;

        if(PreferenceHelper.getAccessToken() != null)
            initialize();
    }

    private void initialize () {

        try {

            if (PreferenceHelper.getAccessToken() != null) {

                // Skips opening when a socket is already connected; a socket that exists but is
                // not yet connected is replaced.
                if (mSocket == null || !mSocket.connected()) {

                    Log.d("SOCKET CONNECT WITH TOKEN", "connecting");

                    String      url     = Constants.WEBSOCKET_URL + "?token=" + PreferenceHelper.getAccessToken();
                    IO.Options  options = new IO.Options();

                    // forceNew makes the client build a new connection instead of reusing a cached
                    // one for the same URL.
                    options.forceNew = true;
                    mSocket          = IO.socket(url, options);
                    mSocket.connect();
                }
            }

        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
    }

    public void subscribeToEvent(String evt, Emitter.Listener subscriber) {

        // Listeners are attached whenever a socket exists, including while it is still connecting.
        if (mSocket != null) {
            mSocket.on(evt, subscriber);
        }
    }

    public void unSubScribeFromEvent(String event) {

        if (mSocket != null && mSocket.connected()) {
            // Removes every listener for this event, not just one, and does nothing while the
            // socket is still connecting.
            mSocket.off(event);
        }
    }

    public void disconnect () {

        if (mSocket != null && mSocket.connected())
            mSocket.disconnect();
    }
}
