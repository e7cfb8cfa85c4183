/*
 * Rewarded or full-screen video adapter for Unity built on AdVideoWrapBase. Its init, create, load
 * and show overrides each call a numbered JniLib1729765002 routine, and it keeps the placement id
 * and a ready flag. Static bridges, reachable from package classes such as UnityVideoAd$1 and $2,
 * fire the base class callbacks for load, failure, exposure, video start and completion, click and
 * close. access$34600 sets the flag that realIsReady reports.
 */
package com.ap.android.trunk.sdk.ad.platform.unity;

import com.ap.android.trunk.sdk.ad.base.AdSize;
import com.ap.android.trunk.sdk.ad.base.InitCallback;
import com.ap.android.trunk.sdk.ad.base.video.AdVideoWrapBase;
import com.fort.andJni.JniLib1729765002;

/**
 * Method bodies run in native code; the trailing number selects the native routine.
 */
public class UnityVideoAd extends AdVideoWrapBase {
    private String placementId;
    /**
     * Starts false. In the Java here, only access$34600 sets it, always to true.
     */
    private boolean ready;

    static void access$34300(UnityVideoAd videoAd) {
        videoAd.callbackThirdAdFillAndLoadSuccess(null);
    }

    /**
     * Load failure forwards the message with a trailing true.
     */
    static void access$34400(UnityVideoAd videoAd, String message) {
        videoAd.callbackAdRequestOrLoadFailed(null, message, true);
    }

    /**
     * Show failure reports only the message.
     */
    static void access$34500(UnityVideoAd videoAd, String message) {
        videoAd.callbackAdExposureFailed(message);
    }

    /**
     * Always returns true after setting the flag.
     */
    static boolean access$34600(UnityVideoAd videoAd) {
        videoAd.ready = true;
        return true;
    }

    static void access$34700(UnityVideoAd videoAd) {
        videoAd.callbackAdVideoStart(null);
    }

    static void access$34800(UnityVideoAd videoAd) {
        videoAd.callbackAdExposure(null);
    }

    static void access$34900(UnityVideoAd videoAd) {
        videoAd.callbackAdClicked(null);
    }

    static void access$35000(UnityVideoAd videoAd) {
        videoAd.callbackAdVideoComplete(null);
    }

    static void access$35100(UnityVideoAd videoAd) {
        videoAd.callbackAdClose(null);
    }

    @Override
    public void initSdk(String appId, String appKey, InitCallback initCallback) {
        JniLib1729765002.cV(this, appId, appKey, initCallback, 2201);
    }

    /**
     * Reads the field directly, so it stays false until access$34600 has run on this instance.
     */
    @Override
    public boolean realIsReady() {
        return this.ready;
    }

    @Override
    public void createNetworkAd(AdSize adSize) throws Exception {
        JniLib1729765002.cV(this, adSize, 2200);
    }

    @Override
    public void loadNetworkAd() throws Exception {
        JniLib1729765002.cV(this, 2202);
    }

    @Override
    public void showNetworkAd() throws Exception {
        JniLib1729765002.cV(this, 2203);
    }
}
