/*
 * Holds one network ad's load state for a waterfall step. ad, loadState, timedOut and
 * loadStartTime are public and set by the code driving the load, and isReady combines them.
 * recreate builds a fresh handler that shares this one's unit id, extra, map and platform config
 * but starts over in LOADING.
 */
package com.ap.android.trunk.sdk.ad;

import com.ap.android.trunk.sdk.ad.base.WrapADBase;
import com.ap.android.trunk.sdk.core.analytics.EventReporter;
import com.ap.android.trunk.sdk.core.analytics.EventType;
import com.ap.android.trunk.sdk.core.utils.LogUtils;
import com.ap.android.trunk.sdk.others.crypto.StringHelper;

import java.util.HashMap;
import java.util.Map;

/**
 * One network slot of an ad's waterfall: the wrapped network ad, its load state and the config
 * that orders it (platform.priority).
 */
public final class APADIntegrationHandler {

    private static final String TAG = StringHelper.bytesToString(new byte[]{}, new byte[]{});

    public enum APIntegrationLoadState {
        LOADING, SUCCEEDED, FAILED, CANCELLED
    }

    /** Marks the callback a native feed ad reports its clicks and exposures through. */
    public interface AdActionCallback {
    }

    public static final class SlotConfig {
        public final String slotId;

        SlotConfig(String slotId) {
            this.slotId = slotId;
        }
    }

    private final String adUnitId;
    private final String extra;
    private final HashMap map;
    public final AdHandlerGroup.AdHandlerConfig platform;
    public final SlotConfig adConfig;
    public WrapADBase ad;
    /**
     * Starts in LOADING; only SUCCEEDED can make isReady true.
     */
    public APIntegrationLoadState loadState = APIntegrationLoadState.LOADING;
    public boolean timedOut;
    /**
     * Stamped when the handler is built, so a recreated handler restarts the clock.
     */
    public long loadStartTime = System.currentTimeMillis();

    public APADIntegrationHandler(String adUnitId, String slotId, String extra, HashMap map, AdHandlerGroup.AdHandlerConfig config) {
        this.adUnitId = adUnitId;
        this.extra = extra;
        this.map = map;
        this.platform = config;
        this.adConfig = new SlotConfig(slotId);
    }

    /**
     * Milliseconds from the given wall-clock start to now; passing loadStartTime gives this slot's
     * load time so far.
     */
    public static long elapsedSince(long start) {
        return System.currentTimeMillis() - start;
    }

    public boolean isReady() {
        // A success that arrives after timedOut is set still doesn't count as ready.
        return ad != null && !timedOut && loadState == APIntegrationLoadState.SUCCEEDED;
    }

    // A handler for the same slot with new data; the waterfall swaps it in for this one
    public APADIntegrationHandler recreate(String slotId) {
        // The new handler shares the same map instance rather than a copy.
        return new APADIntegrationHandler(adUnitId, slotId, extra, map, platform);
    }

    public void reportEvent(EventType type, Map<String, Object> params) {
        // Forwards to the static EventReporter without adding anything from this handler to
        // params.
        EventReporter.report(type, params);
    }

    public void onShortcutExists(String adId) {
        LogUtils.d(TAG, StringHelper.bytesToString(new byte[]{}, new byte[]{}) + adId);
    }

    public void onShortcutFailed(String adId) {
        LogUtils.d(TAG, StringHelper.bytesToString(new byte[]{}, new byte[]{}) + adId);
    }
}
