/*
 * Callback pair for a deep link: the Uri on success, the Exception on failure.
 */
package com.zenvelia.interfaces;

import android.net.Uri;

public interface IDynamicLinkListener {
    void onSuccess(Uri deepLink);
    void onError(Exception e);
}
