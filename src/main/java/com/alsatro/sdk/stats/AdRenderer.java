/*
 * Covers the statistics of one unified load. createTracker makes the tracker that every later call
 * takes, followed by recordStart, then recordSuccess or recordFailure, with render for an ad
 * served from the cache.
 */
package com.alsatro.sdk.stats;

import com.alsatro.sdk.ads.config.BXAdConfig;
import com.alsatro.sdk.chain.AdChainTracker;
import com.alsatro.sdk.common.error.AdError;
import com.alsatro.sdk.model.AdType;
import com.alsatro.sdk.model.CachedAd;

/**
 * Statistics of a unified load: its chain tracker, start, outcome, and the render of an ad served
 * from the cache.
 */
public interface AdRenderer {

    AdChainTracker createTracker(AdType adType, BXAdConfig config);

    void recordStart(AdChainTracker tracker, CachedAd cachedAd);

    void recordSuccess(AdChainTracker tracker, CachedAd cachedAd);

    void recordFailure(AdChainTracker tracker, AdError error, CachedAd cachedAd);

    void render(AdChainTracker tracker, CachedAd cachedAd);
}
