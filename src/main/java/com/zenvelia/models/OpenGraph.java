package com.zenvelia.models;

import java.util.ArrayList;
import java.util.Map;

/**
 * Open Graph metadata. String fields default to "", so a parsed object never holds null strings.
 */
public class OpenGraph {
    public String title;
    public String description;
    public String type;
    public String url;
    public ArrayList<OpenGraphImage> images = new ArrayList<OpenGraphImage>();

    public OpenGraph() {
        this.title = "";
        this.description = "";
        this.type = "";
        this.url = "";
    }
    /**
     * Returns null for a null or empty map. Otherwise each string key falls back to "" when it is
     * absent or not a String.
     */
    public static OpenGraph fromMap(Map<String, Object> data) {
        if (data == null || data.isEmpty()) {
            return null;
        }
        OpenGraph openGraph = new OpenGraph();
        openGraph.title = data.containsKey("title") && data.get("title") != null && data.get("title") instanceof String ? (String)data.get("title") : "";
        openGraph.description = data.containsKey("description") && data.get("description") != null && data.get("description") instanceof String ? (String)data.get("description") : "";
        openGraph.type = data.containsKey("type") && data.get("type") != null && data.get("type") instanceof String ? (String)data.get("type") : "";
        openGraph.url = data.containsKey("url") && data.get("url") != null && data.get("url") instanceof String ? (String)data.get("url") : "";
        // The images value is read only when it is an ArrayList. Any other List type is ignored
        // and the images list stays empty.
        if (!data.containsKey("images") || data.get("images") == null || !(data.get("images") instanceof ArrayList)) {
            return openGraph;
        }
        ArrayList images = (ArrayList)data.get("images");
        if (images == null) {
            return openGraph;
        }
        // Entries that are not Maps, that return null, or that throw while parsing are skipped, so
        // one bad image does not discard the others.
        for (Object image: images) {
            if (image != null && image instanceof Map) {
                try {
                    OpenGraphImage parsedImage = OpenGraphImage.fromMap((Map<String, Object>)image);
                    if (parsedImage != null) {
                        openGraph.images.add(parsedImage);
                    }
                } catch (Exception ex) {
                    continue;
                }
            }
        }
        return openGraph;
    }
}
