/*
 * Provides static typed access to the app's default SharedPreferences. It covers tokens, ids,
 * country, theme, the tutorial and tooltip flags, saved location, device fingerprint and promo
 * code. initialize must run before any accessor, because the static preferences and context fields
 * stay null until then. Writes go through private set overloads that call apply. Reads go through
 * get helpers that supply defaults such as null, 0 or false.
 */
package com.zenvelia.helpers;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.zenvelia.Constants;

public class PreferenceHelper {

    //** UTILITY
    private static Context context;
    private static SharedPreferences preferences;

    public static void initialize(Context context) {
        PreferenceHelper.context = context;
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    private static void set(String key, String value) {
        SharedPreferences.Editor edit = preferences.edit();
        edit.putString(key, value);
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // later get sees the new value immediately.
        edit.apply();
    }

    private static void set(String key, boolean value) {
        SharedPreferences.Editor edit = preferences.edit();
        edit.putBoolean(key, value);
        edit.apply();
    }

    private static void set(String key, int value) {
        SharedPreferences.Editor edit = preferences.edit();
        edit.putInt(key, value);
        edit.apply();
    }

    private static void set(String key, long value) {
        SharedPreferences.Editor edit = preferences.edit();
        edit.putLong(key, value);
        edit.apply();
    }

    /**
     * The value is narrowed to float. Latitude and longitude therefore keep only about 7
     * significant digits.
     */
    private static void set(String key, double value) {
        SharedPreferences.Editor edit = preferences.edit();
        edit.putFloat(key, (float)value);
        edit.apply();
    }

    private static boolean contains(String key) {
        return preferences.contains(key);
    }

    /**
     * The key is a string resource id, resolved through the stored context before lookup.
     */
    private static String get(@StringRes int key) {
        return preferences.getString(context.getString(key), null);
    }

    private static String get(@StringRes int key, @StringRes int defaultValue) {
        return preferences.getString(context.getString(key), context.getString(defaultValue));
    }

    private static String get(String key) {
        return preferences.getString(key, null);
    }

    private static String get(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    private static int getInt(String key) {
        return preferences.getInt(key, 0);
    }

    private static int getInt(String key, int defaultValue) {
        return preferences.getInt(key, defaultValue);
    }

    private static float getFloat(String key) {
        return preferences.getFloat(key, 0);
    }

    private static boolean getBool(String key) {
        return preferences.getBoolean(key, false);
    }

    //** ACCESS TOKEN
    private static final String ACCESS_TOKEN_KEY = "access_token";

    public static void setAccessToken(String accessToken) {
        set(ACCESS_TOKEN_KEY, accessToken);
    }

    @Nullable
    public static String getAccessToken() {
        return get(ACCESS_TOKEN_KEY);
    }

    //** UUID
    private static final String UUID_KEY = "uuid";

    public static void setUuid(String uuid) {
        set(UUID_KEY, uuid);
    }

    @Nullable
    public static String getUuid() {
        return get(UUID_KEY);
    }

    //** COUNTRY
    private static final String COUNTRY_KEY = "country_code";

    public static void setDefaultCountry(String countryCode) {
        set(COUNTRY_KEY, countryCode);
    }

    @Nullable
    public static String getDefaultCountry() {
        return get(COUNTRY_KEY);
    }

    //** FIREBASE CUSTOM TOKEN
    private static final String FIREBASE_CUSTOM_TOKEN = "firebase_custom_token";

    public static void setFirebaseCustomToken(String customToken) {
        set(FIREBASE_CUSTOM_TOKEN, customToken);
    }

    @Nullable
    public static String getFirebaseCustomToken() {
        return get(FIREBASE_CUSTOM_TOKEN);
    }

    //** THEME
    private static final String THEME_KEY = "theme";

    public static void setTheme(int theme) {
        set(THEME_KEY, theme);
    }

    public static int getTheme() {
        // Defaults to 0 when no theme is stored, so callers get the first theme. Use
        // hasSelectedTheme to tell "never chosen" apart from an explicit 0.
        return getInt(THEME_KEY);
    }

    public static boolean hasSelectedTheme() {
        // -1 serves as the "not stored" marker here. The stored theme values are then assumed
        // never to be -1.
        return preferences.getInt(THEME_KEY, -1) != -1;
    }

    //** TUTORIAL
    private static final String HAS_VIEWED_TUTORIAL_KEY = "tutorial_viewed";

    public static void setHasViewedTutorial(boolean hasViewedTutorial) {
        set(HAS_VIEWED_TUTORIAL_KEY, hasViewedTutorial);
    }

    public static boolean hasViewedTutorial() {
        return getBool(HAS_VIEWED_TUTORIAL_KEY);
    }

    //** TOOLTIPS
    private static final String TOOLTIPS_KEY = "tooltips_viewed";
    private static final String PROFILE_TOOLTIPS_KEY = "profile_tooltips_viewed";
    private static final String CONSULTANT_TOOLTIPS_KEY = "consultant_tooltips_viewed";
    private static final String CONSULTANT_HEADER_TOOLTIPS_KEY = "consultant_header_tooltips_viewed";

    /**
     * The keys record whether tooltips have been viewed. Setting them to true therefore turns all
     * four tooltip groups off, and false turns them back on.
     */
    public static void disableShowTooltips() {
        updateConsultantHeaderTooltips(true);
        updateConsultantTooltips(true);
        updateProfileTooltips(true);
        updateTooltips(true);
    }

    public static void enableShowTooltips() {
        updateConsultantHeaderTooltips(false);
        updateConsultantTooltips(false);
        updateProfileTooltips(false);
        updateTooltips(false);
    }

    public static boolean showTooltips() {
        // Shows tooltips when the viewed flag is false or missing, so tooltips appear by default
        // on a fresh install.
        return !preferences.getBoolean(TOOLTIPS_KEY, false);
    }

    public static boolean showProfileTooltips() {
        return !preferences.getBoolean(PROFILE_TOOLTIPS_KEY, false);
    }

    public static boolean showConsultantTooltips() {
        return !preferences.getBoolean(CONSULTANT_TOOLTIPS_KEY, false);
    }

    public static boolean showConsultantHeaderTooltips() {
        return !preferences.getBoolean(CONSULTANT_HEADER_TOOLTIPS_KEY, false);
    }

    public static void updateTooltips(boolean status) {
        set(TOOLTIPS_KEY, status);
    }

    public static void updateProfileTooltips(boolean status) {
        set(PROFILE_TOOLTIPS_KEY, status);
    }

    public static void updateConsultantTooltips(boolean status) {
        set(CONSULTANT_TOOLTIPS_KEY, status);
    }

    public static void updateConsultantHeaderTooltips(boolean status) {
        set(CONSULTANT_HEADER_TOOLTIPS_KEY, status);
    }

    //** LOCATION
    private static final String STATE = "state";
    private static final String LATITUDE = "latitude";
    private static final String LONGITUDE = "longitude";

    public static void setState(int state) {
        set(STATE, state);
    }

    public static void setLatitude(double latitude) {
        set(LATITUDE, latitude);
    }

    public static void setLongitude(double longitude) {
        set(LONGITUDE, longitude);
    }

    public static int getState() {
        // Returns 32 when no state has been stored.
        return PreferenceHelper.getInt(STATE, 32);
    }

    /*
             Default position is Stati UNITI
             Latitude: 42.6525793
             Longitude: -73.7562317
        */
    public static double getLatitude() {
        // A stored 0 counts as "not set" and falls back to the constant default. A real latitude
        // of exactly 0 is therefore never returned.
        return getFloat(LATITUDE) != 0 ? getFloat(LATITUDE) : Constants.DefaultValue.LATITUDE;
    }

    public static double getLongitude() {
        return getFloat(LONGITUDE) != 0 ? getFloat(LONGITUDE) : Constants.DefaultValue.LONGITUDE;
    }
    //** DEVICE
    private static final String DEVICE = "device";

    public static int getDevice() {
        // Returns -1 when no device value has been stored.
        return getInt(DEVICE, -1);
    }

    public static void setDevice(String deviceInfo) {
        set(DEVICE, deviceInfo.hashCode());
    }

    //** PROMO CODE
    private static final String PROMO_CODE = "promoCode";

    public static boolean hasPromoCode() {
        // Presence means non-null. An empty stored string still counts as a promo code.
        return get(PROMO_CODE) != null;
    }

    @Nullable
    public static String getPromoCode() {
        return get(PROMO_CODE);
    }

    public static void setPromoCode(String promoCode) {
        set(PROMO_CODE, promoCode);
    }
}
