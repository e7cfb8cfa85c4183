/*
 * Typed lookups in a String-keyed map, each passing the map and key to JniLib1729765002.
 */
package com.ap.android.trunk.sdk.core.utils;

import com.fort.andJni.JniLib1729765002;

import java.util.Map;

public class MapUtils {
    public MapUtils() {
        JniLib1729765002.cV(this, 2861);
    }

    public static int getInt(Map<String, Object> data, String key) {
        return JniLib1729765002.cI(data, key, 2862);
    }

    public static Object getObject(Map<String, Object> data, String key) {
        Object value = JniLib1729765002.cL(data, key, 2863);
        Object obj = (Object) value;
        return value;
    }

    public static String getString(Map<String, Object> data, String key) {
        // A value that is not a String makes this cast throw ClassCastException.
        return (String) JniLib1729765002.cL(data, key, 2864);
    }
}
