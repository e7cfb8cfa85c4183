/*
 * Holds one cached ad with its code id, type, creation time and render flag. It answers
 * availability and price according to the ad's runtime type.
 */
package com.alsatro.sdk.cache;

import com.alsatro.sdk.ads.interfaces.ad.BXTemplateAd;
import com.alsatro.sdk.ads.interfaces.nativead.BXNativeAd;
import com.alsatro.sdk.common.AdConstants;
import com.alsatro.sdk.l.Ad;
import com.alsatro.sdk.model.AdType;

/**
 * One cached ad: the ad the host receives, and the ad object that loaded it (its chain, which is
 * bound to new metrics when the entry is taken).
 */
public class CacheEntry {

    public final String codeId;
    public final AdType adType;
    public final Object ad;
    public final Ad chain;
    /**
     * Set once at construction. It drives expiry for non-template ads and CachePolicy's
     * oldest-first order.
     */
    public final long createTime = System.currentTimeMillis();
    /**
     * Volatile, so a change made by a render callback is seen by any thread reading the entry.
     */
    public volatile boolean rendered;

    public CacheEntry(String codeId, AdType adType, Object ad, Ad chain) {
        this.codeId = codeId;
        this.adType = adType;
        this.ad = ad;
        this.chain = chain;
    }

    public boolean matches(String codeId) {
        // Throws if this entry was built with a null codeId; a null argument simply does not
        // match.
        return this.codeId.equals(codeId);
    }

    /**
     * A template ad is available while it says it is ready (its own expiry); any other ad for
     * CACHE_EXPIRY_MS after it was cached.
     */
    public boolean isAvailable() {
        if (ad instanceof BXTemplateAd) {
            return ((BXTemplateAd) ad).isReady();
        }
        // An entry cached at time t stays available until just before t + CACHE_EXPIRY_MS.
        return System.currentTimeMillis() - createTime < AdConstants.CACHE_EXPIRY_MS;
    }

    public boolean isRendered() {
        return rendered;
    }

    public void setRendered(boolean rendered) {
        this.rendered = rendered;
    }

    /**
     * Returns the chain Ad, not the host-facing ad object.
     */
    public Ad getAd() {
        return chain;
    }

    public double getPrice() {
        if (ad instanceof BXTemplateAd) {
            return ((BXTemplateAd) ad).getBidPrice();
        }
        if (ad instanceof BXNativeAd) {
            return ((BXNativeAd) ad).getBidPrice();
        }
        // Any ad that is neither a template nor a native ad is priced at 0.
        return 0;
    }

    public String describe() {
        return "codeId=" + codeId + ", adType=" + adType + ", price=" + getPrice() + ", rendered=" + rendered;
    }
}
