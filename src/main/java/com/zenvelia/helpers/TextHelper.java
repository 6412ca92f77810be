/*
 * Stateless string checks and lookups built on Android's TextUtils, URLUtil, Patterns and
 * resources; each method only reads its arguments and returns a result.
 */
package com.zenvelia.helpers;

import android.content.Context;
import android.text.TextUtils;
import android.util.Patterns;
import android.webkit.URLUtil;

/**
 * Static text utilities.
 */
public class TextHelper {

    /**
     * Upper-cases the first character and leaves the rest as it is. Null or empty text is returned
     * unchanged.
     */
    public static String capitalize(String text) {
        if (TextUtils.isEmpty(text)) {
            return text;
        }
        // The first character is upper-cased and joined to the untouched remainder, so "hello"
        // becomes "Hello" and "x" becomes "X".
        return text.substring(0, 1).toUpperCase() + text.substring(1);
    }

    /**
     * True for an http or https URL with a valid host; null, deep links and other schemes give
     * false.
     */
    public static boolean IsValidUrl(String url) {
        // Both tests must pass: the scheme checks limit the URL to http and https, and WEB_URL
        // checks the rest of its form.
        return (URLUtil.isHttpUrl(url) || URLUtil.isHttpsUrl(url)) && Patterns.WEB_URL.matcher(url).matches();
    }

    public static boolean isValidEmail(String email) {
        // Null or empty input returns false before the pattern runs.
        return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /**
     * Returns the app string resource with this name, or null when there is none.
     */
    public static String getStringResByName(Context context, String name) {
        // getIdentifier returns 0 when the app package has no string of that name, and that 0 is
        // what maps to null.
        int resId = context.getResources().getIdentifier(name, "string", context.getPackageName());
        return resId != 0 ? context.getString(resId) : null;
    }
}
