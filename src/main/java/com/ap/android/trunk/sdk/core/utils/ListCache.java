/*
 * Process-wide two-level cache of lists of maps, keyed first by one string and then by a second.
 * Every read and write of the shared static HashMap happens under one lock object. putList creates
 * the inner map the first time an outer key is used, getList reads through both levels, and
 * hasEntry reports whether both keys are present.
 */
package com.ap.android.trunk.sdk.core.utils;

import com.fort.andJni.JniLib1729765002;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class ListCache {
    private static final Map<String, Map<String, List<Map<String, Object>>>> cache = new HashMap();
    /**
     * Autoboxed Integer used as the monitor for all reads and writes of the cache.
     */
    private static final Object lock = 0;

    public ListCache() {
        JniLib1729765002.cV(this, 2912);
    }

    public static List<Map<String, Object>> getList(String str, String str2) {
        try {
            synchronized (lock) {
                // A missing outer key makes cache.get(str) null, and the resulting
                // NullPointerException is turned into null by the catch. A missing inner key also
                // yields null.
                return cache.get(str).get(str2);
            }
        } catch (Throwable unused) {
            return null;
        }
    }

    public static void putList(String str, String str2, List<Map<String, Object>> list) {
        // A null key at either level, or a null list, is ignored without any change or error.
        if (str != null) {
            try {
                if (str2 != null && list != null) {
                    synchronized (lock) {
                        // When both keys already exist, the new list replaces the stored one.
                        // Otherwise it is added under the existing outer map, or under a new
                        // HashMap created for that outer key.
                        if (hasEntry(str, str2)) {
                            cache.get(str).put(str2, list);
                        } else {
                            Map<String, Map<String, List<Map<String, Object>>>> map = cache;
                            if (map.containsKey(str)) {
                                map.get(str).put(str2, list);
                            } else {
                                HashMap hashMap = new HashMap();
                                hashMap.put(str2, list);
                                map.put(str, hashMap);
                            }
                        }
                    }
                }
            } catch (Throwable unused) {
            }
        }
    }

    public static boolean hasEntry(String str, String str2) {
        synchronized (lock) {
            boolean z = false;
            if (str == null) {
                return false;
            }
            Map<String, Map<String, List<Map<String, Object>>>> map = cache;
            if (!map.containsKey(str)) {
                return false;
            }
            Map map2 = map.get(str);
            // An outer key mapped to null counts as absent, as does a null inner key.
            if (str2 != null && map2 != null && map2.containsKey(str2)) {
                z = true;
            }
            return z;
        }
    }
}
