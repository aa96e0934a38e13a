package com.ralsavia.reader.util;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * A JSON object read from its text, whose values come out as text or, all of them, as a Map (objects as Maps, arrays
 * as Lists, at every depth).
 */
public class JsonConfigObject {

    private final JSONObject json;

    public JsonConfigObject(String text) throws JSONException {
        if (text == null) {
            throw new JSONException("No JSON text");
        }
        json = new JSONObject(text);
    }

    /** Objects and arrays come back as their JSON text. */
    public String getString(String key) throws JSONException {
        return json.getString(key);
    }

    public Map<String, Object> toMap() {
        return toMap(json);
    }

    private static Map<String, Object> toMap(JSONObject object) {
        Map<String, Object> map = new HashMap<>();
        for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
            String key = keys.next();
            map.put(key, toValue(object.opt(key)));
        }
        return map;
    }

    private static Object toValue(Object value) {
        if (value instanceof JSONObject) {
            return toMap((JSONObject) value);
        }
        if (value instanceof JSONArray) {
            JSONArray array = (JSONArray) value;
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                list.add(toValue(array.opt(i)));
            }
            return list;
        }
        return value;
    }
}
