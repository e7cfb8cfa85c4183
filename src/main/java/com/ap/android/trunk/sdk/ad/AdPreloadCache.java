/*
 * A static cache keyed by string. Each entry is a CacheEntry holding an expiry time and a count.
 * isPreloaded answers for a key together with an AdHandlerGroup.AdHandlerConfig. That query, both
 * constructors and CacheEntry setup are all handed to JniLib1729765002.
 */
package com.ap.android.trunk.sdk.ad;

import com.ap.android.trunk.sdk.others.crypto.StringHelper;
import com.fort.andJni.JniLib1729765002;

import java.util.HashMap;
import java.util.Map;

public final class AdPreloadCache {

    static final class CacheEntry {
        long expireTime;
        int count;

        public CacheEntry(long expireTime) {
            JniLib1729765002.cV(this, expireTime, 654);
        }

    }

    private static final String TAG = StringHelper.bytesToString(new byte[] {
    }, new byte[] {
    });
    private static final int CACHE_VERSION = 1;
    /**
     * The map is static, so every AdPreloadCache instance and every caller sees the same entries.
     */
    private static Map<String, CacheEntry> cache = new HashMap<>();

    public AdPreloadCache() {
        JniLib1729765002.cV(this, 655);
    }

    public static boolean isPreloaded(String s, AdHandlerGroup.AdHandlerConfig adhandlerconfig1) {
        return JniLib1729765002.cZ(s, adhandlerconfig1, 656);
    }

}
