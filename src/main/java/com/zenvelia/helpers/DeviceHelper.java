/*
 * Static helper that collects device and app details and keeps the device record on the server
 * current. initialize stores a Context and asks Firebase for the messaging token. Once the token
 * arrives, it builds the device JSON and sends it through ApiConnectionHelper, but only when the
 * JSON's hash differs from the value kept by PreferenceHelper. The same eight fields (uuid,
 * platform, brand, model, systemVersion, appVersion, deviceLocale, token) are assembled by
 * getDevice, getDeviceMap and getDeviceInfo, so a field change must be made in all three. The
 * remaining methods launch system screens, clear notifications or read the locale and screen size.
 */
package com.zenvelia.helpers;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationManagerCompat;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.zenvelia.R;
import com.zenvelia.ui.activities.BaseActivity;

import java.util.HashMap;
import java.util.Locale;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Helper for device information and system actions
 */
public class DeviceHelper {
    /**
     * Latest messaging token. It is null until initialize gets one or setFcmToken is called, and
     * it is sent as the "token" field.
     */
    static String fcmToken = null;
    private static String inAppMessagingId;

    private static final String TAG = "DeviceHelper";
    /**
     * Set by initialize. getDeviceInfo reads it to look up the app version, so initialize must run
     * before that observable is subscribed.
     */
    private static Context mContext;


    /**
     * Initialization method: fetches the FCM token and refreshes the device on the server when its info changed
     */
    public static void initialize(Context context) {
        mContext = context;
        // The token arrives asynchronously; the listener runs after initialize has already
        // returned.
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new OnCompleteListener<String>() {
            @Override
            public void onComplete(@NonNull Task<String> task) {
                if (!task.isSuccessful()) {
                    Log.w(TAG, "Fetching FCM registration token failed", task.getException());
                    return;
                }

                String token = task.getResult();
                // A null or empty token is ignored, and the previously stored value is kept.
                if (token == null || token.isEmpty()) {
                    return;
                }
                fcmToken = token;

                // Stored value that is compared with the hashCode of the fresh JSON string. A new
                // token or app version changes the string and so, as a rule, its hash.
                final int oldDevice = PreferenceHelper.getDevice();

                // The JSON is built on the io scheduler and its result is handled on the main
                // thread.
                getDeviceInfo().subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(deviceInfo -> {
                            // An equal hash means the server already has this info, so no request
                            // is sent.
                            if (oldDevice != deviceInfo.hashCode()) {
                                ApiConnectionHelper.refreshDevice(deviceInfo)
                                        .subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(new Subscriber<String>() {
                                            @Override
                                            public void onCompleted() {
                                            }

                                            @Override
                                            public void onError(Throwable e) {
                                                e.printStackTrace();
                                            }

                                            @Override
                                            public void onNext(String res) {
                                                JsonObject ans = new Gson().fromJson(res, JsonObject.class);
                                                // The device info is saved only when the answer's
                                                // status is "ok". Any other status, or an onError,
                                                // leaves the stored value as it was.
                                                if (ans.get("status").getAsString().contentEquals("ok")) {
                                                    PreferenceHelper.setDevice(deviceInfo);
                                                }
                                            }
                                        });
                            }
                        });
            }
        });
    }

    /**
     * Device UUID, generated once and stored in preferences
     */
    public static String getDeviceUUID() {
        try {
            String storedUUID = PreferenceHelper.getUuid();
            // The first call generates a random UUID and persists it; later calls return the same
            // value. An empty stored value counts as missing.
            if (storedUUID == null || storedUUID.isEmpty()) {
                String newUuid = UUID.randomUUID().toString();
                PreferenceHelper.setUuid(newUuid);
                return newUuid;
            }
            return storedUUID;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only when the preference access throws.
        return null;
    }

    /**
     * Operation system platform
     */
    private static String getDevicePlatform() {
        return "Android";
    }

    /**
     * Android version code
     */
    private static String getSystemVersion() {
        // This is the API level, for example "30", not the release name.
        return String.valueOf(Build.VERSION.SDK_INT);
    }

    /**
     * Application version
     *
     * @param context Context
     */
    public static String getAppVersion(Context context) {
        try {
            PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return pInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Application version in number format
     * @param context Context
     */
    public static Double getNumberAppVersion(Context context) {
        String versionName = getAppVersion(context);
        if (versionName != null) {
            try {
                String[] versionParts = versionName.split("\\.");
                // Three or more parts are joined after the first dot. For "1.2.3", versionSub is
                // "23", giving 1.23.
                if (versionParts.length > 2) {
                    String versionSub = "";
                    for (int i = 1; i < versionParts.length; i++) {
                        versionSub += versionParts[i];
                    }
                    // Fallback used when the joined text is not a number. For example, "2.1.beta"
                    // gives "2.11beta", which fails to parse, so the result is 2.0.
                    Double numericVersion = Double.parseDouble(versionParts[0]);
                    try {
                        numericVersion = Double.parseDouble(versionParts[0] + "." + versionSub);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return numericVersion;
                } else {
                    // Two or fewer parts parse directly: "1.2" gives 1.2 and "3" gives 3.0.
                    return Double.parseDouble(versionName);
                }
            } catch (Exception ignored) {
            }
        }
        // A null version name or an unparsable major part gives 0.0.
        return 0.0;
    }

    /**
     * Modern device brand
     */
    private static String getDeviceBrand() {
        return Build.MANUFACTURER;
    }

    /**
     * Modern device aka phone model
     */
    private static String getDeviceModel() {
        return Build.MODEL;
    }

    /**
     * Device locale language code
     */
    private static String getDeviceLocale() {
        return Locale.getDefault().getLanguage();
    }

    /**
     * Firebase Cloud Messaging Token
     */
    public static String getFcmToken() {
        return fcmToken;
    }

    public static void setFcmToken(String fcmToken) {
        DeviceHelper.fcmToken = fcmToken;
    }

    /**
     * Get current device information
     * @param context Context
     */
    public static String getDevice(Context context) {

        String infoText;
        try {
            // JSONObject.put with a null value removes the key. So a token, app version or UUID
            // that is still null is left out of the string entirely.
            JSONObject obj = new JSONObject();
            obj.put("uuid", getDeviceUUID());
            obj.put("platform", getDevicePlatform());
            obj.put("brand", getDeviceBrand());
            obj.put("model", getDeviceModel());
            obj.put("systemVersion", getSystemVersion());
            obj.put("appVersion", getAppVersion(context));
            obj.put("deviceLocale", getDeviceLocale());
            obj.put("token", getFcmToken());

            infoText = obj.toString();
        } catch (Exception ex) {
            // On failure, callers get plain text instead of JSON.
            infoText = "device ex: " + ex.getMessage();
        }

        return infoText;
    }

    /**
     * Get current device information
     * @param context Context
     */
    public static Observable<HashMap<String, String>> getDeviceMap(final Context context) {
        // The body runs again on each subscription. Unlike the JSON builders, the HashMap keeps
        // keys whose value is null.
        return Observable.create(new Observable.OnSubscribe<HashMap<String, String>>() {
            @Override
            public void call(Subscriber<? super HashMap<String, String>> subscriber) {
                HashMap<String, String> map = new HashMap<>();
                try {
                    map.put("uuid", getDeviceUUID());
                    map.put("platform", getDevicePlatform());
                    map.put("brand", getDeviceBrand());
                    map.put("model", getDeviceModel());
                    map.put("systemVersion", getSystemVersion());
                    map.put("appVersion", getAppVersion(context));
                    map.put("deviceLocale", getDeviceLocale());
                    map.put("token", getFcmToken());

                    subscriber.onNext(map);
                    subscriber.onCompleted();
                } catch (Exception ex) {
                    ex.printStackTrace();
                    // Failures are emitted as a null map followed by completion, never as onError,
                    // so subscribers must handle null.
                    subscriber.onNext(null);
                    subscriber.onCompleted();
                }
            }
        });
    }

    /**
     * Get current device information
     */
    public static Observable<String> getDeviceInfo() {
        // Builds the same payload as getDevice but takes the Context from mContext. It is rebuilt
        // on every subscription.
        return Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                try {
                    JSONObject obj = new JSONObject();
                    obj.put("uuid", DeviceHelper.getDeviceUUID());
                    obj.put("platform", DeviceHelper.getDevicePlatform());
                    obj.put("brand", DeviceHelper.getDeviceBrand());
                    obj.put("model", DeviceHelper.getDeviceModel());
                    obj.put("systemVersion", DeviceHelper.getSystemVersion());
                    obj.put("appVersion", DeviceHelper.getAppVersion(mContext));
                    obj.put("deviceLocale", DeviceHelper.getDeviceLocale());
                    obj.put("token", DeviceHelper.getFcmToken());

                    subscriber.onNext(obj.toString());
                    subscriber.onCompleted();
                } catch (JSONException e) {
                    e.printStackTrace();
                    // A JSONException is emitted as a null string followed by completion.
                    subscriber.onNext(null);
                    subscriber.onCompleted();
                }
            }
        });
    }

    /**
     * Clear notifications
     */
    public static void clearNotifications(Context context) {
        try {
            // Cancels all notifications this app has posted; any failure is only logged.
            NotificationManagerCompat.from(context).cancelAll();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Open settings to allow notifications
     */
    public static void openNotificationSettings(Activity activity) {
        if (activity != null) {
            // Opens this app's details settings.
            Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
            activity.startActivity(intent);
        }
    }

    /**
     * Open external url
     * @param context Context
     * @param url String
     */
    public static void openExternalUrl(Context context, String url) {
        // Does nothing when the url is null or empty, or the context is null.
        if (!TextUtils.isEmpty(url) && context != null) {
            context.startActivity(new Intent(Intent.ACTION_VIEW).setData(Uri.parse(url)));
        }
    }

    /**
     * Open a chooser of mail clients
     */
    public static void openMailClient(Activity activity) {
        if (activity != null) {
            try {
                Intent intent = new Intent(Intent.ACTION_MAIN);
                intent.addCategory(Intent.CATEGORY_APP_EMAIL);
                // The chooser lists only apps that declare the email category.
                activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.email_clients)));
            } catch (Exception ex) {
                // The warning is shown only when the activity is a BaseActivity; otherwise the
                // failure is silent.
                if (activity instanceof BaseActivity) {
                    ((BaseActivity) activity).showError(R.string.warning, R.string.alert_no_email_client);
                }
            }
        }
    }

    /**
     * Get device current language code
     * @return String
     */
    public static String getDeviceLanguage() {
        return Locale.getDefault().getLanguage();
    }

    public static boolean isTablet(Context context) {
        // Masks out the screen-size bits, so both large and xlarge layouts count. For example,
        // xlarge (4) is at least large (3), giving true.
        return (context.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK)
                >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }
}
