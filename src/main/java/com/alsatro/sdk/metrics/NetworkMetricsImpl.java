/*
 * Reports the start, success, failure and retries of network requests as chain events on the
 * attached AdChainTracker, with separate event names for cache and normal requests. onRequestStart
 * clears requestInFlight, and the first later success or failure sets it. Each start therefore
 * yields at most one result event, and further results are dropped until the next start. The flag
 * is one field shared by cache and normal requests. Durations are read under the matching start
 * event name and are -1 when the tracker has no such record.
 */
package com.alsatro.sdk.metrics;

import android.content.Context;

import com.alsatro.sdk.chain.AdChainTracker;
import com.alsatro.sdk.common.error.AdError;
import com.alsatro.sdk.metrics2.MetricsLogger;
import com.alsatro.sdk.param.EventEnricher;
import com.alsatro.sdk.common.ErrorLogger;
import com.alsatro.sdk.report.EventTracker;

import java.util.HashMap;
import java.util.Map;

public class NetworkMetricsImpl implements AdContext {
    public static final String TAG = "NetworkMetricsImpl";
    // 请求开始时置为 false，成功或失败上报后置为 true
    public volatile boolean requestInFlight = false;
    public AdChainTracker tracker;
    public EventEnricher paramsBuilder;
    
    public NetworkMetricsImpl(Context context) {
        this.paramsBuilder = EventEnricher.getInstance(context);
    }
    
    @Override
    public void setTracker(AdChainTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public void onRequestFail(String url, AdError error, boolean isCacheReq) {
        try {
            // 前置条件检查：如果tracker不可用或本次请求结果已上报，则跳过埋点
            if (tracker == null || requestInFlight) {
                return;
            }
            // Marked before reporting, so a success arriving after this failure is skipped.
            requestInFlight = true;
            Map<String, Object> params = new HashMap<>();
            // Example: a cache request reads bx_net_cache_request_start and reports
            // bx_net_cache_request_fail; a normal one reads bx_net_request_start and reports
            // bx_net_request_fail.
            String startKey = isCacheReq ? "bx_net_cache_request_start" : "bx_net_request_start";
            params.put("duration", tracker.elapsedSince(startKey));
            params.put("isCacheReq", isCacheReq ? "cache" : "normal");
            params.putAll(error.toParams());

            Map<String, Object> enriched = paramsBuilder.enrich(params);
            String eventName = isCacheReq ? "bx_net_cache_request_fail" : "bx_net_request_fail";
            EventTracker.getInstance().trackChainEvent(tracker, eventName, enriched);
        } catch (Exception e) {
            ErrorLogger.logException(e, new StringBuilder("NetworkMetricsImpl 记录网络请求失败失败: "));
        }
    }

    @Override
    public void onRequestStart(String url, String scene, boolean isCacheReq) {
        try {
            if (tracker != null) {
                // Cleared before the URL check, so a start with a blank URL still re-arms result
                // reporting even though no start event is sent.
                requestInFlight = false;
                // 参数有效性检查
                if (url == null || url.trim().isEmpty()) {
                    MetricsLogger.logWarning("NetworkMetricsImpl URL为空，跳过网络请求开始埋点");
                    return;
                }
                
                Map<String, Object> params = new HashMap<>();
                params.put("url", url);
                params.put("reqType", scene != null ? scene : "unknown");
                params.put("isCacheReq", isCacheReq ? "cache" : "normal");

                Map<String, Object> enriched = paramsBuilder.enrich(params);
                String eventName = isCacheReq ? "bx_net_cache_request_start" : "bx_net_request_start";
                EventTracker.getInstance().trackChainEvent(tracker, eventName, enriched);
            }
        } catch (Exception e) {
            ErrorLogger.logException(e, new StringBuilder("NetworkMetricsImpl 记录网络请求开始失败: "));
        }
    }

    @Override
    public void onRequestSuccess(String url, boolean isCacheReq) {
        try {
            // Same gate as onRequestFail: only the first result after a start is reported.
            if (tracker != null && !requestInFlight) {
                requestInFlight = true;
                Map<String, Object> params = new HashMap<>();
                String startKey = isCacheReq ? "bx_net_cache_request_start" : "bx_net_request_start";
                long duration = tracker.elapsedSince(startKey);
                params.put("duration", duration);
                params.put("isCacheReq", isCacheReq ? "cache" : "normal");
                params.put("url", url);

                Map<String, Object> enriched = paramsBuilder.enrich(params);
                String eventName = isCacheReq ? "bx_net_cache_request_success" : "bx_net_request_success";
                EventTracker.getInstance().trackChainEvent(tracker, eventName, enriched);
            }
        } catch (Exception e) {
            ErrorLogger.logException(e, new StringBuilder("NetworkMetricsImpl 记录网络请求成功失败: "));
        }
    }

    @Override
    public void onRetry(String url, String reqType, int retryCount, boolean isCacheReq) {
        try {
            // Retries are reported on every call and neither read nor change requestInFlight. The
            // cache choice is sent twice, as the boolean isCache and as the text requestSource.
            Map<String, Object> params = new HashMap<>();
            params.put("url", url);
            params.put("reqType", reqType);
            params.put("retryCount", retryCount);
            params.put("isCache", isCacheReq);
            params.put("requestSource", isCacheReq ? "cache" : "normal");
            
            Map<String, Object> enriched = paramsBuilder.enrich(params);
            String eventName = isCacheReq ? "bx_net_cache_retry_count" : "bx_net_retry_count";
            EventTracker.getInstance().trackChainEvent(tracker, eventName, enriched);
            
            MetricsLogger.logDebug("NetworkMetricsImpl 记录网络请求重试: " + url + ", " + reqType + 
                      ", 重试次数: " + retryCount + ", 缓存:" + isCacheReq);
        } catch (Exception e) {
            ErrorLogger.logException(e, new StringBuilder("NetworkMetricsImpl 记录网络请求重试失败: "));
        }
    }
    
}
