/*
 * Both methods open the same private preferences file and pick the typed accessor by the runtime
 * class of the default or value, handling anything else as a String.
 */
package com.alsatro.sdk.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SDK 的 SharedPreferences 读写，值的类型由默认值或写入值决定
 */
public final class Prefs {

    public static final String PREFS_NAME = "bx_sdk_prefs";

    public static Object get(Context context, String key, Object defaultValue) {
        SharedPreferences sp = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        if (defaultValue instanceof Long) {
            return sp.getLong(key, (Long) defaultValue);
        } else if (defaultValue instanceof Integer) {
            return sp.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultValue);
        }
        // A default that is not a Long, Integer, Boolean, String or null throws ClassCastException
        // here, as does a stored value of another type than the default.
        return sp.getString(key, (String) defaultValue);
    }

    public static void put(Context context, String key, Object value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit();
        if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else {
            // Other types are stored as text, so null becomes "null" and a Float becomes its
            // digits.
            editor.putString(key, String.valueOf(value));
        }
        // apply writes to disk in the background, while the in-memory value is visible at once.
        editor.apply();
    }
}
