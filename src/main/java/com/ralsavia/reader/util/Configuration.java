package com.ralsavia.reader.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import logging.Logger;

/**
 * A JSON object with typed reads, the base of every configuration section and feed model (the other names,
 * JsonConfig, JsonConfiguration, ConfigurationData, JsonModel..., hand on to it). T is the subclass that setData
 * returns. Data that is missing or not a JSON object leaves it without data: reads then give null, false or
 * their default.
 */
public class Configuration<T> {

    private JSONObject data;

    @SuppressWarnings("unchecked")
    public T setData(String json) {
        data = null;
        if (json != null && !json.trim().isEmpty()) {
            try {
                data = new JSONObject(json);
            } catch (JSONException e) {
                Logger.warn("Not a JSON object: " + e.getMessage());
            }
        }
        return (T) this;
    }

    public T setData(File file) {
        try (InputStream in = new FileInputStream(file)) {
            return setData(StreamUtils.readStream(in, "UTF-8"));
        } catch (IOException e) {
            Logger.warn("Cannot read " + file + ": " + e.getMessage());
            return setData((String) null);
        }
    }

    public boolean hasData() {
        return data != null;
    }

    public boolean hasKey(String key) {
        return data != null && data.has(key) && !data.isNull(key);
    }

    public Object getObjectForKey(String key) {
        return hasKey(key) ? data.opt(key) : null;
    }

    /** Objects and arrays come back as their JSON text. */
    public String getStringForKey(String key) {
        Object value = getObjectForKey(key);
        return value == null ? null : value.toString();
    }

    /** A JSON true or the text "true"; anything else is false. */
    public Boolean getBooleanForKey(String key) {
        Object value = getObjectForKey(key);
        return value instanceof Boolean ? (Boolean) value : Boolean.valueOf(value instanceof String && Boolean.parseBoolean((String) value));
    }

    public int getIntForKey(String key, int defaultValue) {
        Object value = getObjectForKey(key);
        if (value instanceof Number) {
            return ((Number) value).intValue();
        }
        try {
            return value == null ? defaultValue : Integer.parseInt(value.toString().trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    /** Sections are enabled by their "enabled" flag. */
    public boolean isEnabled() {
        return hasData() && getBooleanForKey("enabled");
    }

    public JSONArray getItemsJsonArray() {
        return data == null ? null : data.optJSONArray("items");
    }

    public String[] getItemsStringsArray() {
        JSONArray items = getItemsJsonArray();
        if (items == null) {
            return null;
        }
        String[] strings = new String[items.length()];
        for (int i = 0; i < strings.length; i++) {
            strings[i] = items.optString(i);
        }
        return strings;
    }

    /** The data itself (an empty object when there is none), so changes to it are changes to the data. */
    public JSONObject getDataAsJsonObject() {
        if (data == null) {
            data = new JSONObject();
        }
        return data;
    }

    /** Another configuration is stored as its JSON object. */
    @SuppressWarnings("unchecked")
    public T put(String key, Object value) {
        try {
            getDataAsJsonObject().put(key, value instanceof Configuration ? ((Configuration<?>) value).getDataAsJsonObject() : value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        return (T) this;
    }

    /**
     * Merges a JSON object over the data: objects key by key, at every depth; any other value replaces the old one.
     *
     * @throws IllegalArgumentException when json is not a JSON object
     */
    public void mergeAll(String json) {
        try {
            merge(getDataAsJsonObject(), new JSONObject(json));
        } catch (JSONException | NullPointerException e) {
            throw new IllegalArgumentException("Cannot merge: " + e.getMessage(), e);
        }
    }

    private static void merge(JSONObject target, JSONObject source) throws JSONException {
        for (Iterator<String> keys = source.keys(); keys.hasNext(); ) {
            String key = keys.next();
            Object value = source.get(key);
            Object old = target.opt(key);
            if (value instanceof JSONObject && old instanceof JSONObject) {
                merge((JSONObject) old, (JSONObject) value);
            } else {
                target.put(key, value);
            }
        }
    }

    /** Null, empty, or the text "null" that optString gives for a JSON null. */
    public boolean isEmptyOrNullString(String value) {
        return value == null || value.isEmpty() || "null".equals(value);
    }

    /** The data as JSON text; empty without data. */
    @Override
    public String toString() {
        return data == null ? "" : data.toString();
    }
}
