package com.ixsalia.util;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Replies as maps: an object's fields (nested values kept as JSON), a list of rows of text, and whole
 * JSON text to maps (objects become HashMaps and arrays ArrayLists).
 */
public class JsonParser {
    /** The fields of a JSON object; text that is no object gives an empty map. */
    public static Map<String, Object> parseMap(String json) {
        Map<String, Object> map = new HashMap<>();
        try {
            JSONObject object = new JSONObject(json);
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, object.get(key));
            }
        } catch (JSONException e) {
            DebugLog.log("JsonParser", "not an object: " + json);
        }
        return map;
    }

    /** The rows of a JSON array (or its text), each row's fields as text; anything else gives no rows. */
    public static ArrayList<Map<String, String>> parseList(Object array) {
        ArrayList<Map<String, String>> rows = new ArrayList<>();
        try {
            JSONArray list = array instanceof JSONArray ? (JSONArray) array : new JSONArray(String.valueOf(array));
            for (int i = 0; i < list.length(); i++) {
                JSONObject object = list.getJSONObject(i);
                Map<String, String> row = new HashMap<>();
                for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    row.put(key, object.isNull(key) ? null : object.get(key).toString());
                }
                rows.add(row);
            }
        } catch (JSONException e) {
            DebugLog.log("JsonParser", "not a list of rows: " + array);
        }
        return rows;
    }


    /** The object of the text, or null when the text is not a JSON object. */
    public static HashMap<String, Object> parse(String json) {
        if (json == null) {
            return null;
        }
        try {
            return toMap(new JSONObject(json));
        } catch (JSONException e) {
            return null;
        }
    }

    public static HashMap<String, Object> parseToMap(String json) {
        return parse(json);
    }

    private static HashMap<String, Object> toMap(JSONObject object) throws JSONException {
        HashMap<String, Object> map = new HashMap<>();
        for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
            String key = keys.next();
            map.put(key, toValue(object.get(key)));
        }
        return map;
    }

    private static Object toValue(Object value) throws JSONException {
        if (value instanceof JSONObject) {
            return toMap((JSONObject) value);
        }
        if (value instanceof JSONArray) {
            JSONArray array = (JSONArray) value;
            ArrayList<Object> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                list.add(toValue(array.get(i)));
            }
            return list;
        }
        return value == JSONObject.NULL ? null : value;
    }
}
