/*
 * Turns each lifecycle call into a named event on the tracker's chain and adds a duration,
 * measured from the bx_ad_load_start event, to success and failure. Every parameter map passes
 * through EventEnricher before EventTracker sends it.
 */
package com.alsatro.sdk.stats;

import android.content.Context;

import com.alsatro.sdk.ads.config.BXAdConfig;
import com.alsatro.sdk.chain.AdChainTracker;
import com.alsatro.sdk.common.ErrorLogger;
import com.alsatro.sdk.common.error.AdError;
import com.alsatro.sdk.model.AdType;
import com.alsatro.sdk.model.CachedAd;
import com.alsatro.sdk.param.EventEnricher;
import com.alsatro.sdk.report.EventTracker;

import java.util.HashMap;
import java.util.Map;

/**
 * Reports the unified load as chain events: each load starts the main chain ("ad_chain_main",
 * which the splash ad also reports to).
 */
public class AdRendererImpl implements AdRenderer {

    public static final String CHAIN_KEY = "ad_chain_main";

    public final EventEnricher paramsBuilder;

    public AdRendererImpl(Context context) {
        this.paramsBuilder = EventEnricher.getInstance(context);
    }

    @Override
    public AdChainTracker createTracker(AdType adType, BXAdConfig config) {
        // Every call opens a new chain under CHAIN_KEY, so each load gets its own tracker.
        AdChainTracker tracker = EventTracker.getInstance().startChain(CHAIN_KEY);
        tracker.adType = adType.getLabel();
        // With a null config, the tag id and bidding flag are left as the new tracker had them.
        if (config != null) {
            tracker.setTagId(config.getCodeId());
            tracker.isBid = config.isBidding();
        }
        return tracker;
    }

    @Override
    public void recordStart(AdChainTracker tracker, CachedAd cachedAd) {
        track(tracker, "bx_ad_load_start", new HashMap<>());
    }

    @Override
    public void recordSuccess(AdChainTracker tracker, CachedAd cachedAd) {
        Map<String, Object> params = new HashMap<>();
        // The duration is taken relative to bx_ad_load_start on this tracker, so recordStart must
        // have run on the same tracker first.
        params.put("duration", tracker.elapsedSince("bx_ad_load_start"));
        track(tracker, "bx_ad_load_success", params);
    }

    @Override
    public void recordFailure(AdChainTracker tracker, AdError error, CachedAd cachedAd) {
        // The error's params are copied into a map this method owns before duration is added,
        // whatever toParams returns.
        Map<String, Object> params = new HashMap<>(error.toParams());
        params.put("duration", tracker.elapsedSince("bx_ad_load_start"));
        track(tracker, "bx_ad_load_fail", params);
    }

    @Override
    public void render(AdChainTracker tracker, CachedAd cachedAd) {
        Map<String, Object> params = new HashMap<>();
        params.put("isCache", true);
        track(tracker, "bx_ad_cache_render", params);
    }

    public void track(AdChainTracker tracker, String eventName, Map<String, Object> params) {
        // Any failure while enriching or sending is logged and swallowed, so statistics never
        // throw into the load path.
        try {
            EventTracker.getInstance().trackChainEvent(tracker, eventName, paramsBuilder.enrich(params));
        } catch (Exception e) {
            ErrorLogger.logException(e, new StringBuilder("AdRendererImpl " + eventName + " 上报失败: "));
        }
    }
}
