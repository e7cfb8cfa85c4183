/*
 * Holds the stored ad object untyped, so whoever receives it has to know the ad type.
 */
package com.alsatro.sdk.cache;

/**
 * What a cache hit hands to the listener: the ad that was stored.
 */
public class CacheResult {

    public final Object ad;

    public CacheResult(Object ad) {
        this.ad = ad;
    }

    public Object getAd() {
        return ad;
    }
}
