package com.alsatro.sdk.model;

import com.alsatro.sdk.ads.config.BXAdConfig;
import com.alsatro.sdk.chain.AdChainTracker;

import java.util.HashMap;
import java.util.Map;

/**
 * 统一广告上下文对象
 * 
 * 在广告请求到回调处理的过程中传递广告状态和元数据。
 */
public class CachedAd {
    public AdType adType;
    public BXAdConfig config;
    /**
     * Null until setChainTracker. Loaders check it for null before setting a load arch or attaching a chain
     * tracker.
     */
    public AdChainTracker chainTracker;
    public Map<String, Object> extras;
    public long timestamp;
    /**
     * The interaction and native loaders read this flag as showImmediately when starting a load.
     */
    public boolean rendered;
    /** The host runs its own auction for this load (no cache lookup). */
    public boolean bidding;
    public boolean pinned;

    public CachedAd(AdType adType, BXAdConfig config) {
        this.adType = adType;
        this.config = config;
        // Loaders store the ad object they create under "baseAd" from their worker thread.
        this.extras = new HashMap<>();
        this.timestamp = System.currentTimeMillis();
        this.rendered = false;
        this.pinned = false;
    }

    public AdType getAdType() {
        return adType;
    }

    public BXAdConfig getConfig() {
        return config;
    }

    public boolean isPinned() {
        return pinned;
    }

    public void setPinned(boolean pinned) {
        this.pinned = pinned;
    }

    /**
     * Measured against the wall clock, so it can be negative if the clock moves back after
     * construction.
     */
    public long getAgeMillis() {
        return System.currentTimeMillis() - timestamp;
    }

    public AdChainTracker getChainTracker() {
        return chainTracker;
    }

    public boolean isRendered() {
        return rendered;
    }

    /**
     * 获取扩展数据。
     */
    public <T> T getExtra(String key, Class<T> clazz) {
        // Returns null for a missing key or a null value. Throws ClassCastException if the stored
        // value is not a clazz.
        Object value = extras.get(key);
        if (value != null) {
            return clazz.cast(value);
        }
        return null;
    }

    public void putExtra(String key, Object value) {
        extras.put(key, value);
    }

    public void setRendered(boolean rendered) {
        this.rendered = rendered;
    }

    public void setChainTracker(AdChainTracker chainTracker) {
        this.chainTracker = chainTracker;
    }
}
