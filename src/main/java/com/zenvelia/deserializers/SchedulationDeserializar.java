/*
 * Builds a Schedulation from a JSON object, parsing the startTime and endTime strings into dates
 * and the nested consultant with a fresh Gson. Missing or JSON-null keys are skipped. Any parse
 * failure is printed and the partly built object is returned. Non-object input yields an empty
 * Schedulation.
 */
package com.zenvelia.deserializers;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.zenvelia.models.Schedulation;
import com.zenvelia.models.StoreConsultant;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;

/**
 * For the schedulation deserialization
 */

public class SchedulationDeserializar implements JsonDeserializer<Schedulation> {

    @Override
    public Schedulation deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        Schedulation schedulation = new Schedulation();

        if (json != null && json.isJsonObject()) {
            JsonObject jo = json.getAsJsonObject();

            try {
                // The pattern has no zone, so text is read in the device's default time zone.
                // parse(String) reads from the start and ignores any text after the seconds.
                SimpleDateFormat serverDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");

                if (jo.has("startTime") && !jo.get("startTime").isJsonNull()) {
                    schedulation.setStartTime(serverDateFormat.parse(jo.get("startTime").getAsString()));
                }

                if (jo.has("endTime") && !jo.get("endTime").isJsonNull()) {
                    String endTimeString = jo.get("endTime").getAsString();

                    schedulation.setEndTime(serverDateFormat.parse(endTimeString));

                    // The same string is parsed again with a pattern that needs a zone offset
                    // after the seconds. A value ending at the seconds throws here, after endTime
                    // is already set, so consultant is never read.
                    schedulation.setReferenceDate(new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZZZZ").parse(endTimeString));
                }

                if (jo.has("consultant") && !jo.get("consultant").isJsonNull()) {
                    Gson gson = new Gson();

                    schedulation.setConsultant(gson.fromJson(jo.get("consultant"), StoreConsultant.class));
                }


            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return schedulation;
    }
}
