package com.zenvelia.models;

import java.util.Map;

/**
 * A width or height of -1 means the size is unknown. String fields default to "".
 */
public class OpenGraphImage {
    public String url;
    public String secureUrl;
    public String type;
    public int width;
    public int height;
    public String alt;

    public OpenGraphImage() {
        this.url = "";
        this.secureUrl = "";
        this.type = "";
        this.width = -1;
        this.height = -1;
        this.alt = "";
    }
    public OpenGraphImage(String url) {
        this.url = url;
        this.secureUrl = "";
        this.type = "";
        this.width = -1;
        this.height = -1;
        this.alt = "";
    }
    /**
     * Returns null for a null or empty map. A numeric width or height of any Number type is
     * truncated to int, so 640.9 becomes 640.
     */
    public static OpenGraphImage fromMap(Map<String, Object> data) {
        if (data == null || data.isEmpty()) {
            return null;
        }
        OpenGraphImage openGraphImage = new OpenGraphImage();
        openGraphImage.url = data.containsKey("url") && data.get("url") != null && data.get("url") instanceof String ? (String)data.get("url") : "";
        openGraphImage.secureUrl = data.containsKey("secureUrl") && data.get("secureUrl") != null && data.get("secureUrl") instanceof String ? (String)data.get("secureUrl") : "";
        openGraphImage.type = data.containsKey("type") && data.get("type") != null && data.get("type") instanceof String ? (String)data.get("type") : "";
        openGraphImage.width = data.containsKey("width") && data.get("width") != null && data.get("width") instanceof Number ? ((Number)data.get("width")).intValue() : -1;
        openGraphImage.height = data.containsKey("height") && data.get("height") != null && data.get("height") instanceof Number ? ((Number)data.get("height")).intValue() : -1;
        openGraphImage.alt = data.containsKey("alt") && data.get("alt") != null && data.get("alt") instanceof String ? (String)data.get("alt") : "";
        return openGraphImage;
    }
}
