/*
 * Stores arbitrary objects in the default MMKV store as JSON strings made by SafeGson's Gson, and
 * reads them back as typed objects or lists. Writes go through put, which putList forwards to.
 * Reads go through get, or through getList, which parses the stored string with getObjectList.
 * Failures are logged under TAG or swallowed, so callers get null, false or an empty list instead
 * of an exception.
 */
package com.norbelia.total.utils;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;

public final class MMKVUtils {
    public static final int $stable = 0;
    public static final MMKVUtils INSTANCE = new MMKVUtils();
    private static final String TAG = "MMKVUtils";

    private MMKVUtils() {
    }

    /**
     * Parses JSON array text element by element into clazz; null or empty text, or a null clazz,
     * gives an empty list. If the text is not an array, or an element fails to convert, the error
     * is logged and the items already added are still returned, so a failure at the third element
     * yields a two-item list. Elements that convert to null are skipped.
     */
    public final <T> List<T> getObjectList(String jsonArrayString, Class<T> clazz) {
        List<T> list = new ArrayList<>();
        if (jsonArrayString != null && jsonArrayString.length() != 0 && clazz != null) {
            try {
                JsonArray array = JsonParser.parseString(jsonArrayString).getAsJsonArray();
                for (JsonElement element : array) {
                    T item = SafeGson.INSTANCE.getGson().fromJson(element, clazz);
                    if (item != null) {
                        list.add(item);
                    }
                }
            } catch (Throwable e) {
                LL.INSTANCE.e(TAG, "MMKV getObjectList failed (" + clazz.getSimpleName() + "): " + e.getMessage(), e);
            }
        }
        return list;
    }

    public static <T> T get(String key, Class<T> clazz) {
        if (key != null && key.length() != 0 && clazz != null) {
            MMKV mmkv;
            try {
                mmkv = MMKV.defaultMMKV();
            } catch (Throwable e) {
                LL.INSTANCE.e(TAG, "MMKV defaultMMKV unavailable for key=" + key + ": " + e.getMessage(), e);
                return null;
            }
            if (mmkv == null) {
                return null;
            }
            String jsonString = null;
            try {
                jsonString = mmkv.decodeString(key);
            } catch (Throwable e) {
                LL.INSTANCE.e(TAG, "MMKV decodeString failed for key=" + key + ": " + e.getMessage(), e);
                return null;
            }
            // A stored empty string or the literal "null" counts as absent and returns null
            // without parsing.
            if (jsonString != null && jsonString.length() != 0 && !"null".equals(jsonString)) {
                try {
                    return SafeGson.INSTANCE.getGson().fromJson(jsonString, clazz);
                } catch (Throwable e) {
                    LL.INSTANCE.e(TAG, "MMKV deserialize failed for key=" + key + " (" + clazz.getSimpleName() + "), evicting corrupted cache: " + e.getMessage(), e);
                    // Drop the unreadable entry so later reads do not fail again.
                    try {
                        mmkv.removeValueForKey(key);
                    } catch (Throwable th) {
                    }
                    return null;
                }
            }
        }
        return null;
    }

    /**
     * Errors while opening or reading the store are swallowed and leave jsonString null, which
     * getObjectList turns into an empty list. Elements are parsed as Object.class, so the
     * unchecked cast to List<T> does not convert them to T.
     */
    public final <T> List<T> getList(String key) {
        String jsonString = null;
        try {
            MMKV mmkv = MMKV.defaultMMKV();
            if (mmkv != null) {
                jsonString = mmkv.decodeString(key);
            }
        } catch (Throwable th) {
        }
        return (List<T>) getObjectList(jsonString, Object.class);
    }

    public static boolean put(String key, Object value) {
        try {
            MMKV defaultMMKV = MMKV.defaultMMKV();
            if (defaultMMKV == null) {
                return false;
            }
            // A null value deletes the key instead of storing JSON, and still reports success.
            if (value == null) {
                defaultMMKV.removeValueForKey(key);
                return true;
            }
            String json = SafeGson.INSTANCE.getGson().toJson(value);
            return defaultMMKV.encode(key, json);
        } catch (Throwable error) {
            LL.INSTANCE.e(TAG, "MMKV put failed for key=" + key + ": " + error.getMessage(), error);
            return false;
        }
    }

    public final void putList(String key, List<? extends Object> list) {
        put(key, list);
    }

    public final <T> T get(String key) {
        return (T) get(key, Object.class);
    }
}
