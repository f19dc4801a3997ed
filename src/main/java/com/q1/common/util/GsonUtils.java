/*
 * Wraps one Gson instance, extended with org.json adapters, for serialization and parsing.
 */
package com.q1.common.util;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParser;
import com.google.gson.JsonSerializer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Type;
import java.util.HashMap;

/**
 * JSON through one shared Gson. org.json values inside maps are written as the JSON they hold.
 */
public class GsonUtils {
    /**
     * Re-parses the value's own JSON text, so a JSONObject or JSONArray nested in a map is written
     * as its content rather than through Gson's reflection over its internal fields.
     */
    private static final JsonSerializer<Object> ORG_JSON = (src, type, context) -> JsonParser.parseString(src.toString());
    private static final Gson GSON = new GsonBuilder()
            .registerTypeHierarchyAdapter(JSONObject.class, ORG_JSON)
            .registerTypeHierarchyAdapter(JSONArray.class, ORG_JSON)
            .create();

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }

    public static <T> T toBean(String json, Class<T> type) {
        return GSON.fromJson(json, type);
    }

    public static <T> T toBean(String json, Type type) {
        return GSON.fromJson(json, type);
    }

    /**
     * Null when the map cannot be written as a JSON object.
     */
    public static JSONObject mapToJson(HashMap<String, Object> map) {
        try {
            // Serializes to text with Gson, then parses that text. A null map becomes the text
            // null, which JSONObject rejects, so that case also returns null.
            return new JSONObject(toJson(map));
        } catch (JSONException | RuntimeException e) {
            return null;
        }
    }
}
