/*
 * Provides static JSON helpers built on one shared Gson instance. They turn JSON text into an
 * object or a list, and turn objects back into JSON. Parse or serialize errors are logged rather
 * than thrown, and the caller gets an empty list, null or an empty string instead.
 */
package com.melnevel.globalapp.core;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.melnevel.globalapp.common.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class GsonHelper {

    private static final Gson sGson = new Gson();
    private static final JsonParser sJsonParser = new JsonParser();

    @Deprecated
    public static <T> List<T> convertEntities(String json, Class<T> tClass) {
        // The list starts empty, so an empty JSON array also yields an empty list.
        List<T> tList = new ArrayList<>();
        try {
            JsonArray jsonEntries = sJsonParser.parse(json).getAsJsonArray();
            for (JsonElement entry : jsonEntries) {
                T tObject = sGson.fromJson(entry, tClass);
                tList.add(tObject);
            }
        } catch (JsonSyntaxException e) {
            // Clearing discards any elements parsed before the error, so callers get either every
            // element or none, never a partial list.
            tList.clear();
            LogUtils.d("convertEntities: " + e);
        }
        return tList;
    }

    public static <T> T convertEntity(String json, Class<T> tClass) {
        T tObject = null;
        try {
            // Malformed JSON leaves tObject null. Gson also returns null for empty or null input,
            // so callers must handle null either way.
            tObject = sGson.fromJson(json, tClass);
        } catch (JsonSyntaxException e) {
            LogUtils.d("convertEntity: " + e);
        }
        return tObject;
    }

    public static String toString(Object entity) {
        // This value is kept if serialization throws, so an empty string means failure. Gson
        // writes a null entity as the text "null".
        String json = "";
        try {
            json = sGson.toJson(entity);
        } catch (Exception e) {
            LogUtils.d("toString: $ex");
        }
        return json;
    }
}
