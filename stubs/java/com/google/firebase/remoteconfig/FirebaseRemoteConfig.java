// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config): fetches string values from
// System.getProperty("zenvelia.server") + "/remoteconfig" (a JSON object) and serves them once activated.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class FirebaseRemoteConfig {

    private static FirebaseRemoteConfig instance;

    private volatile FirebaseRemoteConfigSettings mSettings = new FirebaseRemoteConfigSettings.Builder().build();
    private volatile Map<String, String> mFetched;
    /**
     * Held only in memory, so a restart drops the activated values, unlike Firebase, which keeps
     * them on disk.
     */
    private volatile Map<String, String> mActive = new HashMap<>();

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        mSettings = settings;
        return Tasks.forResult(null);
    }

    /**
     * Downloads the values on a background thread; they are used only after activate().
     */
    public Task<Void> fetch(long minimumFetchIntervalInSeconds) {
        // minimumFetchIntervalInSeconds is ignored, so every call downloads again, unlike
        // Firebase, which reuses a fetch younger than that interval.
        TaskCompletionSource<Void> source = new TaskCompletionSource<>();
        new Thread(() -> {
            try {
                String server = System.getProperty("zenvelia.server");
                if (server == null) {
                    throw new IOException("No server to fetch the config from");
                }
                HttpURLConnection connection = (HttpURLConnection) new URL(server + "/remoteconfig").openConnection();
                int timeout = (int) (mSettings.getFetchTimeoutInSeconds() * 1000);
                connection.setConnectTimeout(timeout);
                connection.setReadTimeout(timeout);
                try {
                    if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                        throw new IOException("Config fetch failed with HTTP " + connection.getResponseCode());
                    }
                    JsonObject json = JsonParser.parseReader(new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)).getAsJsonObject();
                    Map<String, String> values = new HashMap<>();
                    for (Map.Entry<String, JsonElement> entry : json.entrySet()) {
                        values.put(entry.getKey(), entry.getValue().getAsString());
                    }
                    mFetched = values;
                } finally {
                    connection.disconnect();
                }
                source.setResult(null);
            } catch (Exception e) {
                source.setException(e);
            }
        }).start();
        return source.getTask();
    }

    /**
     * Makes the last fetched values live; the result says whether there were any to activate.
     */
    public Task<Boolean> activate() {
        Map<String, String> fetched = mFetched;
        if (fetched == null) {
            return Tasks.forResult(false);
        }
        mActive = fetched;
        mFetched = null;
        return Tasks.forResult(true);
    }

    public String getString(String key) {
        String value = mActive.get(key);
        return value != null ? value : "";
    }

    public boolean getBoolean(String key) {
        return getString(key).matches("(?i)1|true|t|yes|y|on");
    }

    public double getDouble(String key) {
        try {
            return Double.parseDouble(getString(key));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
