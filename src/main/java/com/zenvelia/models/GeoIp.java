package com.zenvelia.models;

import com.google.gson.annotations.SerializedName;

/**
 * Gson maps the JSON key "country_code" onto countryCode.
 */
public class GeoIp {
    public String ip;
    @SerializedName("country_code")
    public String countryCode;
}
