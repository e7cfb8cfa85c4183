/*
 * load marks the ad LOADING, calls startLoad and starts an APBaseAD$2 with the 10000 ms timeout.
 * onLoadSuccess, onLoadFailed and checkTimeout then move the state, and both outcomes call the
 * subclass hooks before finishLoad. destroy only sets a flag and removes adRef from APAD, after
 * which load refuses to start.
 */
package com.ap.android.trunk.sdk.ad;

import com.ap.android.trunk.sdk.ad.base.WrapADBase;
import com.ap.android.trunk.sdk.core.utils.LogUtils;
import com.ap.android.trunk.sdk.others.crypto.StringHelper;

/**
 * Base of the public ad types: one load of a placement through its waterfall of network handlers
 * (handlerGroup), with a load timeout. Subclasses answer the hooks: handleError, handleLoaded,
 * onAdLoaded, startLoad and finishLoad.
 */
public abstract class APBaseAD {

    // Load timeout in ms
    private static final long LOAD_TIMEOUT = 10000;

    public final String tag = StringHelper.bytesToString(new byte[]{}, new byte[]{});
    public final String placementId;
    /**
     * Starts equal to placementId and is the id reportShow logs.
     */
    protected String slotId;
    /**
     * Points at this ad and is what destroy removes from APAD.
     */
    protected APBaseAD adRef;
    protected AdState state = AdState.IDLE;
    protected AdHandlerGroup handlerGroup;
    protected final AdInfo adInfo;
    protected AdResponse adResponse;
    private final APAdType adType;
    private boolean destroyed;
    private boolean shown;
    private boolean presented;
    // The network slot whose ad this load delivered; its price is the ad's eCPM
    private APADIntegrationHandler loadedHandler;

    public enum AdState {
        IDLE, LOADING, LOADED, FAILED, TIMED_OUT
    }

    public static final class AdInfo {
        public final String unitId;

        AdInfo(String unitId) {
            this.unitId = unitId;
        }
    }

    public static final class AdResponse {
        public Object data;
        public String sessionId;

        public void setSessionId(String sessionId) {
            this.sessionId = sessionId;
        }
    }

    public APBaseAD(String placementId, APAdType adType) {
        this.placementId = placementId;
        this.slotId = placementId;
        this.adType = adType;
        this.adInfo = new AdInfo(placementId);
        this.adRef = this;
    }

    public abstract APAdType getAdType();

    protected abstract void handleError(int code);

    protected void handleLoaded(APADIntegrationHandler handler) {
    }

    protected abstract void onAdLoaded(APADIntegrationHandler handler, WrapADBase ad);

    protected abstract void startLoad();

    protected abstract void finishLoad();

    public void load() {
        // A destroyed ad logs its placement id and returns without touching state.
        if (destroyed) {
            LogUtils.w(tag, StringHelper.bytesToString(new byte[]{}, new byte[]{}) + placementId);
            return;
        }
        // Nothing stops a second load while one is running; each call starts its own timer.
        state = AdState.LOADING;
        startLoad();
        new APBaseAD$2(this, LOAD_TIMEOUT).start();
    }

    public void destroy() {
        destroyed = true;
        APAD.removeAd(adRef);
    }

    protected boolean isDestroyed() {
        return destroyed;
    }

    public boolean isReady() {
        // destroyed is checked too, so a loaded ad stops being ready once it is destroyed.
        return state == AdState.LOADED && !destroyed;
    }

    /** The eCPM, in cents, of the network slot that loaded this ad; 0 before a load succeeds. */
    public int getECPM() {
        return loadedHandler == null ? 0 : loadedHandler.platform.price;
    }

    /** The currency of getECPM: slot prices are US dollar cents. */
    public String getCurrency() {
        return "USD";
    }

    final void checkTimeout() {
        // Only a load still in progress times out; a finished load keeps its LOADED or FAILED
        // state.
        if (state == AdState.LOADING) {
            state = AdState.TIMED_OUT;
        }
    }

    final void onLoadFailed(int code) {
        // The state is set first so the hooks already see FAILED, and finishLoad runs last.
        state = AdState.FAILED;
        handleError(code);
        finishLoad();
    }

    final void onLoadSuccess(APADIntegrationHandler handler) {
        // Neither outcome checks for TIMED_OUT, so a result that arrives after the timeout still
        // replaces it.
        state = AdState.LOADED;
        // Set before the hooks, so getECPM already returns this slot's price inside handleLoaded
        // and onAdLoaded.
        loadedHandler = handler;
        handleLoaded(handler);
        onAdLoaded(handler, handler.ad);
        finishLoad();
    }

    protected final void markShown() {
        shown = true;
    }

    protected final void reportShow() {
        LogUtils.i(tag, StringHelper.bytesToString(new byte[]{}, new byte[]{}) + slotId);
    }

    protected final void markPresented() {
        presented = true;
    }

    protected void handleClosed() {
        // Clears only shown; presented stays set.
        shown = false;
    }

    protected void onAdEvent() {
        LogUtils.d(tag, StringHelper.bytesToString(new byte[]{}, new byte[]{}) + shown + presented);
    }
}
