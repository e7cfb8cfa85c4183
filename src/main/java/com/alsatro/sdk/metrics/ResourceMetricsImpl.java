/*
 * Turns resource and render callbacks into named chain events. Each callback builds a parameter
 * map, and track adds the common fields through EventEnricher and hands the result to EventTracker
 * with the bound tracker. Success events add a duration that the tracker measures from the
 * matching start event name. A failure while reporting is logged and never thrown.
 */
package com.alsatro.sdk.metrics;

import android.content.Context;

import com.alsatro.sdk.chain.AdChainTracker;
import com.alsatro.sdk.common.ErrorLogger;
import com.alsatro.sdk.common.error.AdError;
import com.alsatro.sdk.param.EventEnricher;
import com.alsatro.sdk.report.EventTracker;

import java.util.HashMap;
import java.util.Map;

/**
 * Reports an ad's resource loads and its render as chain events; durations run from the matching
 * start event.
 */
public class ResourceMetricsImpl implements ResourceMetrics {

    public AdChainTracker tracker;
    public EventEnricher paramsBuilder;

    public ResourceMetricsImpl(Context context) {
        // EventEnricher is a process-wide singleton; this context matters only if this call is the
        // one that creates it.
        this.paramsBuilder = EventEnricher.getInstance(context);
    }

    @Override
    public void setTracker(AdChainTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public void onLoadStart(String type, String url, boolean cached) {
        track("bx_resource_load_start", resource(type, url, cached));
    }

    @Override
    public void onLoadSuccess(String type, String url, boolean cached) {
        Map<String, Object> params = resource(type, url, cached);
        // The -1 fallback never goes out: without a tracker, track drops the event.
        params.put("duration", tracker == null ? -1 : tracker.elapsedSince("bx_resource_load_start"));
        track("bx_resource_load_success", params);
    }

    @Override
    public void onLoadFailed(String type, String url, AdError error) {
        // Failures always report isCache as false, since the interface passes no cached flag.
        Map<String, Object> params = resource(type, url, false);
        // error must be non-null; its params are merged after the resource fields and replace any
        // with the same key.
        params.putAll(error.toParams());
        track("bx_resource_load_fail", params);
    }

    @Override
    public void onRenderStart() {
        track("bx_render_start", new HashMap<>());
    }

    @Override
    public void onRenderSuccess() {
        Map<String, Object> params = new HashMap<>();
        params.put("duration", tracker == null ? -1 : tracker.elapsedSince("bx_render_start"));
        track("bx_render_success", params);
    }

    @Override
    public void onRenderFailed(AdError error) {
        track("bx_render_fail", new HashMap<>(error.toParams()));
    }

    /**
     * Returns a new mutable map on every call, so callers can add fields to it.
     */
    public static Map<String, Object> resource(String type, String url, boolean cached) {
        Map<String, Object> params = new HashMap<>();
        params.put("resourceType", type);
        params.put("url", url);
        params.put("isCache", cached);
        return params;
    }

    public void track(String eventName, Map<String, Object> params) {
        try {
            // Nothing is reported before a tracker is bound.
            if (tracker != null) {
                EventTracker.getInstance().trackChainEvent(tracker, eventName, paramsBuilder.enrich(params));
            }
        } catch (Exception e) {
            // Catching here keeps a metrics failure from breaking the ad flow that called it.
            ErrorLogger.logException(e, new StringBuilder("ResourceMetricsImpl " + eventName + " 上报失败: "));
        }
    }
}
