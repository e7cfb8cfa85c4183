/*
 * A process-wide singleton holding one session id and a map from chain key to tracker. startChain
 * creates or replaces a chain and getChain looks one up. Chain events go through the tracker,
 * which ends in trackEvent logging the payload.
 */
package com.alsatro.sdk.report;

import com.alsatro.sdk.chain.AdChainTracker;
import com.alsatro.sdk.metrics2.MetricsLogger;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Holds the session's event chains and records their events.
 */
public final class EventTracker {

    public static final EventTracker INSTANCE = new EventTracker();

    public final String sessionId = UUID.randomUUID().toString();
    /**
     * A ConcurrentHashMap lets chains be started and read from several threads; nothing here ever
     * removes an entry.
     */
    public final Map<String, AdChainTracker> chains = new ConcurrentHashMap<>();

    public static EventTracker getInstance() {
        return INSTANCE;
    }

    public String getSessionId() {
        return sessionId;
    }

    /**
     * Starts a new chain under the key, replacing an earlier one.
     */
    public AdChainTracker startChain(String chainKey) {
        AdChainTracker tracker = new AdChainTracker(chainKey);
        chains.put(tracker.chainKey, tracker);
        return tracker;
    }

    public AdChainTracker getChain(String chainKey) {
        // A null key returns null at once, since ConcurrentHashMap.get throws on a null key.
        return chainKey == null ? null : chains.get(chainKey);
    }

    /**
     * The tracker records the event's start time and builds its payload, then calls trackEvent.
     */
    public boolean trackChainEvent(AdChainTracker tracker, String eventName, Map<String, Object> params) {
        return tracker != null && tracker.trackEvent(eventName, params);
    }

    public boolean trackEvent(String eventName, Map<String, Object> payload) {
        MetricsLogger.logInfo("事件:" + eventName + " " + payload);
        // Always returns true; here the event is only logged.
        return true;
    }
}
