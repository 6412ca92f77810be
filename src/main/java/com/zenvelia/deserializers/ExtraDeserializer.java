/*
 * Gson deserializer that builds an Extra from a JSON object, copying the name, label, type,
 * multiple, items and value keys when they are present. It never returns null. Null or non-object
 * input gives an empty Extra, and if any read throws, the exception is printed and the partly
 * filled Extra is returned. The nested lists are parsed by a fresh Gson instance, not by the
 * context passed in.
 */
package com.zenvelia.deserializers;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.zenvelia.models.Extra;
import com.zenvelia.models.ExtraItem;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * For the extra deserialization
 */

public class ExtraDeserializer implements JsonDeserializer<Extra> {

    @Override
    public Extra deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        Extra extra = new Extra();

        if (json != null && json.isJsonObject()) {
            JsonObject jo = json.getAsJsonObject();

            try {
                // For name, label and type, only the key's presence is checked. A JSON null there
                // makes the getter throw, which is caught below and leaves the later fields unset.
                if (jo.has("name")) {
                    extra.setName(jo.get("name").getAsString());
                }

                if (jo.has("label")) {
                    extra.setLabel(jo.get("label").getAsString());
                }

                if (jo.has("type")) {
                    extra.setType(jo.get("type").getAsInt());
                }

                if (jo.has("multiple") && !jo.get("multiple").isJsonNull()) {
                    extra.setMultiple(jo.get("multiple").getAsBoolean());
                }

                if (jo.has("items") && !jo.get("items").isJsonNull()) {

                    // The anonymous TypeToken keeps the generic List<ExtraItem> type at runtime,
                    // so Gson builds ExtraItem elements instead of plain maps.
                    Type genericType = new TypeToken<List<ExtraItem>>() {
                    }.getType();

                    extra.setItems(new Gson().fromJson(jo.get("items"), genericType));
                }

                // A missing or null value gives an empty list. For example, {"value": null} yields
                // an empty values list, not null.
                if (jo.has("value") && !jo.get("value").isJsonNull()) {

                    Type genericType = new TypeToken<ArrayList<String>>() {
                    }.getType();
                    extra.setValues(new Gson().fromJson(jo.get("value"), genericType));
                } else {
                  extra.setValues(new ArrayList<String>());
                }

                // Reached only if no earlier step threw, in which case data starts as an empty map
                // that keeps insertion order.
                extra.setData(new LinkedHashMap<String, String>());

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return extra;
    }
}
