/*
 * Routes metrics log messages to Logger2, prefixing each with METRICS_TAG_PREFIX so metrics lines
 * can be filtered out of the general log. Every method is static and wraps its call in a try
 * block, so a failure inside logging goes to ErrorLogger with a short message and is not thrown to
 * the caller. logChainStage and logEventCreated build structured lines from an AdChainTracker or
 * an event JSONObject, and they write nothing when that object is null.
 */
package com.alsatro.sdk.metrics2;

import com.alsatro.sdk.util.Logger2;
import com.alsatro.sdk.common.ErrorLogger;
import com.alsatro.sdk.chain.AdChainTracker;

import org.json.JSONObject;

/**
 * Metrics 日志统一工具类（方便管理和追踪）
 */
public class MetricsLogger {
    /**
     * Prepended to every message with no separator, so logInfo("x") writes "[METRICS]x".
     */
    public static final String METRICS_TAG_PREFIX = "[METRICS]";
    
    /**
     * 记录调试日志
     */
    public static void logDebug(String msg) {
        try {
            Logger2.debug(METRICS_TAG_PREFIX + msg);
        } catch (Exception e) {
            ErrorLogger.logException(e, new StringBuilder(METRICS_TAG_PREFIX + "记录调试日志失败: "));
        }
    }
    
    /**
     * 记录信息日志
     */
    public static void logInfo(String msg) {
        try {
            Logger2.info(METRICS_TAG_PREFIX + msg);
        } catch (Exception e) {
            ErrorLogger.logException(e, new StringBuilder(METRICS_TAG_PREFIX + "记录信息日志失败: "));
        }
    }
    
    /**
     * 记录错误日志
     */
    public static void logError(String msg) {
        try {
            Logger2.error(METRICS_TAG_PREFIX + msg);
        } catch (Exception e) {
            ErrorLogger.logException(e, new StringBuilder(METRICS_TAG_PREFIX + "记录错误日志失败: "));
        }
    }
    
    /**
     * 记录警告日志
     */
    public static void logWarning(String msg) {
        try {
            Logger2.debug(METRICS_TAG_PREFIX + msg);
        } catch (Exception e) {
            ErrorLogger.logException(e, new StringBuilder(METRICS_TAG_PREFIX + "记录警告日志失败: "));
        }
    }
    
    /**
     * 记录链路阶段日志（带 LRID）
     */
    public static void logChainStage(AdChainTracker tracker, String chainKey) {
        try {
            if (tracker != null) {
                Logger2.error(METRICS_TAG_PREFIX.concat(String.format("【链路 chainKey:%s】-| LRID: %s", chainKey, tracker.getLocalRequestId())));
            }
        } catch (Exception e) {
            ErrorLogger.logException(e, new StringBuilder(METRICS_TAG_PREFIX + "记录链路阶段日志失败: "));
        }
    }
    
    /**
     * 记录事件创建日志（带详细数据）
     */
    public static void logEventCreated(String eventKey, JSONObject eventData) {
        try {
            if (eventData != null) {
                // JSONObject.get throws when the "lrid" key is absent, so such an event is never
                // printed; the catch below reports it through ErrorLogger instead.
                Logger2.debug(METRICS_TAG_PREFIX + "LRID:" + eventData.get("lrid") + " 事件Key:" + eventKey+" 详细数据："+eventData.toString());
            }
        } catch (Exception e) {
            ErrorLogger.logException(e, new StringBuilder(METRICS_TAG_PREFIX + "记录事件创建日志失败: "));
        }
    }
}
