/*
 * Implementations receive start, success and failure for each asset load and for the creative's
 * render; setTracker binds the chain these events go to.
 */
package com.alsatro.sdk.metrics;

import com.alsatro.sdk.chain.AdChainTracker;
import com.alsatro.sdk.common.error.AdError;

/**
 * Metrics of an ad's resources: each asset's load (type such as "video", its url, whether it came
 * from the cache) and the creative's render.
 */
public interface ResourceMetrics {

    void setTracker(AdChainTracker tracker);

    void onLoadStart(String type, String url, boolean cached);

    void onLoadSuccess(String type, String url, boolean cached);

    /**
     * The failure callback carries no cached flag.
     */
    void onLoadFailed(String type, String url, AdError error);

    void onRenderStart();

    void onRenderSuccess();

    void onRenderFailed(AdError error);
}
