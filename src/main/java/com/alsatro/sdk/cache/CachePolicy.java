/*
 * Decides which ad types the cache keeps, how many per type, and in what order. The same capacity
 * and order apply to every type.
 */
package com.alsatro.sdk.cache;

import com.alsatro.sdk.model.AdType;

import java.util.Comparator;

/**
 * Which ads the cache keeps, how many per type, and in which order they are served: the loaded
 * types are cached, up to CAPACITY each, the oldest first (it expires first, and a full pool
 * drops it).
 */
public class CachePolicy {

    public static final int CAPACITY = 3;

    /**
     * @param materialType what the ad was made of; every material is cached
     */
    public boolean isCacheable(AdType adType, Object materialType) {
        // materialType is ignored, so only the ad type decides; any other type is not cached.
        return adType == AdType.BANNER || adType == AdType.NATIVE
            || adType == AdType.INTERACTION || adType == AdType.REWARD_VIDEO;
    }

    public int getCapacity(AdType adType) {
        return CAPACITY;
    }

    public Comparator<CacheEntry> getComparator(AdType adType) {
        // Sorts ascending by createTime, so the oldest entry comes first.
        return (a, b) -> Long.compare(a.createTime, b.createTime);
    }
}
