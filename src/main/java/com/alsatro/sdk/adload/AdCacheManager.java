/*
 * Keeps each response id's click map in one process-wide concurrent map, so any thread may add or
 * drop an entry; an entry stays until remove is called for its id.
 */
package com.alsatro.sdk.adload;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Each shown ad's click record (whether its offers were clicked), kept by response id while the
 * ad's page is open.
 */
public final class AdCacheManager {

    public static final Map<String, Map<String, Boolean>> CLICK_MAPS = new ConcurrentHashMap<>();

    public static void putClickMap(String responseId, Map<String, Boolean> clickMap) {
        // ConcurrentHashMap rejects null keys and values, so a null id or map is skipped here
        // instead of throwing.
        if (responseId != null && clickMap != null) {
            CLICK_MAPS.put(responseId, clickMap);
        }
    }

    public static void remove(String responseId) {
        if (responseId != null) {
            CLICK_MAPS.remove(responseId);
        }
    }
}
