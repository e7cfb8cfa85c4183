/*
 * Declares the network request events of one ad; isCacheReq tells a request made for the cache
 * apart from a live one, and onRetry carries the retry count.
 */
package com.alsatro.sdk.metrics;

import com.alsatro.sdk.chain.AdChainTracker;
import com.alsatro.sdk.common.error.AdError;

/**
 * Network request events of one ad, sent on its chain tracker.
 */
public interface AdContext {
    void setTracker(AdChainTracker tracker);

    void onRequestStart(String url, String scene, boolean isCacheReq);

    void onRequestSuccess(String url, boolean isCacheReq);

    void onRequestFail(String url, AdError error, boolean isCacheReq);

    void onRetry(String url, String reqType, int retryCount, boolean isCacheReq);
}
