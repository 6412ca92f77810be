/*
 * Formats a LatLng as its latitude and longitude separated by one space.
 */
package com.zenvelia.helpers;

import com.google.android.gms.maps.model.LatLng;

public class LocationHelper {

    public static String latLngToString(LatLng latLng) {
        return latLng.latitude + " " + latLng.longitude;
    }
}
