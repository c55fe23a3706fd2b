/*
 * Persists one value under a fixed key in the default MMKV store, in the shape of a Kotlin
 * property delegate, reading and writing storage on every call with no cached copy. The stored
 * type is picked at runtime: from defaultValue on read and from the new value on write. Only
 * String, Float, Integer and Boolean are handled; anything else, null included, throws
 * IllegalStateException.
 */
package com.norbelia.total.utils;

import com.tencent.mmkv.MMKV;

import kotlin.reflect.KProperty;

public final class MMKVDelegate<T> {
    public static final int $stable = 0;
    private final T defaultValue;
    private final String key;

    public MMKVDelegate(String key, T defaultValue) {
        this.key = key;
        this.defaultValue = defaultValue;
    }

    /**
     * A key that was never written yields defaultValue, because defaultValue is passed as the
     * fallback to each decode call.
     */
    public final T getValue(Object thisRef, KProperty<?> property) {
        MMKV defaultMMKV = MMKV.defaultMMKV();
        T t = this.defaultValue;
        if (t instanceof String) {
            return (T) defaultMMKV.decodeString(this.key, (String) t);
        }
        if (t instanceof Float) {
            return (T) Float.valueOf(defaultMMKV.decodeFloat(this.key, ((Number) t).floatValue()));
        }
        if (t instanceof Integer) {
            return (T) Integer.valueOf(defaultMMKV.decodeInt(this.key, ((Number) t).intValue()));
        }
        if (t instanceof Boolean) {
            return (T) Boolean.valueOf(defaultMMKV.decodeBool(this.key, ((Boolean) t).booleanValue()));
        }
        throw new IllegalStateException("Unsupported type");
    }

    public final void setValue(Object thisRef, KProperty<?> property, T value) {
        MMKV defaultMMKV = MMKV.defaultMMKV();
        if (value instanceof String) {
            defaultMMKV.encode(this.key, (String) value);
        } else if (value instanceof Float) {
            defaultMMKV.encode(this.key, ((Number) value).floatValue());
        } else if (value instanceof Integer) {
            defaultMMKV.encode(this.key, ((Number) value).intValue());
        } else if (value instanceof Boolean) {
            defaultMMKV.encode(this.key, ((Boolean) value).booleanValue());
        } else {
            throw new IllegalStateException("Unsupported type");
        }
    }
}
