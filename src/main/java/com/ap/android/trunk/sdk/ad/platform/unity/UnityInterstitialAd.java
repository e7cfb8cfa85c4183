/*
 * Interstitial adapter for Unity built on AdInterstitialWrapBase. Its init, create, load, show and
 * isVideo overrides each call a numbered JniLib1729765002 routine, and it keeps the placement id
 * and a ready flag. Static bridges, reachable from package classes such as UnityInterstitialAd$1
 * and $2, fire the base class's load, failure, exposure, video and close callbacks. One bridge,
 * access$34600, sets the flag that realIsReady returns.
 */
package com.ap.android.trunk.sdk.ad.platform.unity;

import com.ap.android.trunk.sdk.ad.base.AdSize;
import com.ap.android.trunk.sdk.ad.base.InitCallback;
import com.ap.android.trunk.sdk.ad.base.interstitial.AdInterstitialWrapBase;
import com.fort.andJni.JniLib1729765002;

/**
 * Method bodies run in native code; the trailing number selects the native routine.
 */
public class UnityInterstitialAd extends AdInterstitialWrapBase {
    /**
     * Private, and not set in Java code here.
     */
    private String placementId;
    /**
     * Starts false. In the Java here, only access$34600 changes it, always to true.
     */
    private boolean ready;

    static void access$34300(UnityInterstitialAd interstitialAd) {
        interstitialAd.callbackThirdAdFillAndLoadSuccess(null);
    }

    /**
     * Load failure forwards the message with a trailing true.
     */
    static void access$34400(UnityInterstitialAd interstitialAd, String message) {
        interstitialAd.callbackAdRequestOrLoadFailed(null, message, true);
    }

    /**
     * Show failure takes only the message, unlike load failure, which also takes null and true.
     */
    static void access$34500(UnityInterstitialAd interstitialAd, String message) {
        interstitialAd.callbackAdExposureFailed(message);
    }

    /**
     * Always returns true after setting the flag.
     */
    static boolean access$34600(UnityInterstitialAd interstitialAd) {
        interstitialAd.ready = true;
        return true;
    }

    static void access$34700(UnityInterstitialAd interstitialAd) {
        interstitialAd.callbackAdExposure(null);
    }

    static void access$34800(UnityInterstitialAd interstitialAd) {
        interstitialAd.callbackAdVideoStart(null);
    }

    static void access$34900(UnityInterstitialAd interstitialAd) {
        interstitialAd.callbackAdClicked(null);
    }

    /**
     * Calls the no-argument form of the completion callback, unlike UnityVideoAd, which passes
     * null.
     */
    static void access$35000(UnityInterstitialAd interstitialAd) {
        interstitialAd.callbackAdVideoComplete();
    }

    static void access$35100(UnityInterstitialAd interstitialAd) {
        interstitialAd.callbackAdClose(null);
    }

    @Override
    public void initSdk(String appId, String appKey, InitCallback initCallback) {
        JniLib1729765002.cV(this, appId, appKey, initCallback, 2186);
    }

    /**
     * Reads the field without a native call, so it is false until access$34600 has run on this
     * instance.
     */
    @Override
    public boolean realIsReady() {
        return this.ready;
    }

    @Override
    public void createNetworkAd(AdSize adSize) throws Exception {
        JniLib1729765002.cV(this, adSize, 2185);
    }

    @Override
    public void loadNetworkAd() throws Exception {
        JniLib1729765002.cV(this, 2188);
    }

    @Override
    public void showNetworkAd() throws Exception {
        JniLib1729765002.cV(this, 2189);
    }

    /**
     * The only override here that returns a native boolean on the instance, so whether this
     * interstitial counts as video is decided at run time.
     */
    @Override
    public boolean isVideo() {
        return JniLib1729765002.cZ(this, 2187);
    }
}
