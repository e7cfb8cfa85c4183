/*
 * Adapts a Pangle full-screen video ad to the AdInterstitialWrapBase lifecycle. initSdk,
 * createNetworkAd, loadNetworkAd, showNetworkAd, onDestroy and isVideo pass their arguments to
 * JniLib1729765002. Native code calls back through the static access methods. With them it stores
 * and reads the TTFullScreenVideoAd, marks the ad ready, logs errors, and fires the base callbacks
 * for fill, load success, failure, video start, exposure, click, close, completion and skip.
 * realIsReady answers from the ready flag and makes no native call.
 */
package com.ap.android.trunk.sdk.ad.platform.pangle;

import com.ap.android.trunk.sdk.ad.base.AdSize;
import com.ap.android.trunk.sdk.ad.base.InitCallback;
import com.ap.android.trunk.sdk.ad.base.interstitial.AdInterstitialWrapBase;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.fort.andJni.JniLib1729765002;

// Method bodies run in native code; the static access methods are its entry points into this class.
public class PangleInterstitialAd extends AdInterstitialWrapBase {

    private TTAdNative adNative;
    private AdSlot adSlot;
    /**
     * Starts false; access$35400 sets it to true, and realIsReady returns it.
     */
    private boolean ready;
    private TTFullScreenVideoAd fullScreenAd;

    /**
     * Returns the ad it stored, so one expression can assign it and use it.
     */
    static TTFullScreenVideoAd access$34300(PangleInterstitialAd ad, TTFullScreenVideoAd videoAd) {
        ad.fullScreenAd = videoAd;
        return videoAd;
    }

    static void access$34400(PangleInterstitialAd ad) {
        ad.callbackThirdAdFillAndStartLoad(null);
    }

    static void access$34500(PangleInterstitialAd ad, String msg) {
        ad.callbackAdRequestOrLoadFailed(null, msg, true);
    }

    /**
     * Passes a format string and its arguments on to the base logE.
     */
    static void access$34600(PangleInterstitialAd ad, String format, Object[] args) {
        ad.logE(format, args);
    }

    static void access$34700(PangleInterstitialAd ad) {
        ad.callbackAdVideoStart(null);
    }

    static void access$34800(PangleInterstitialAd ad) {
        ad.callbackAdExposure(null);
    }

    static void access$34900(PangleInterstitialAd ad) {
        ad.callbackAdClicked(null);
    }

    static void access$35000(PangleInterstitialAd ad) {
        ad.callbackAdClose(null);
    }

    static void access$35100(PangleInterstitialAd ad) {
        ad.callbackAdVideoComplete();
    }

    static void access$35200(PangleInterstitialAd ad) {
        ad.callbackAdVideoSkip();
    }

    static TTFullScreenVideoAd access$35300(PangleInterstitialAd ad) {
        return ad.fullScreenAd;
    }

    /**
     * Always returns true, which is the value it has just written.
     */
    static boolean access$35400(PangleInterstitialAd ad) {
        ad.ready = true;
        return true;
    }

    static void access$35500(PangleInterstitialAd ad) {
        ad.callbackAdLoadSuccess(null);
    }

    /**
     * A plain field read, so the answer changes only when the ready flag is written.
     */
    @Override
    public boolean realIsReady() {
        return ready;
    }

    @Override
    public void createNetworkAd(AdSize size) throws Exception {
        JniLib1729765002.cV(this, size, 1999);
    }

    @Override
    public void initSdk(String appId, String posId, InitCallback callback) {
        JniLib1729765002.cV(this, appId, posId, callback, 2000);
    }

    @Override
    public boolean isVideo() {
        return JniLib1729765002.cZ(this, 2001);
    }

    @Override
    public void loadNetworkAd() throws Exception {
        JniLib1729765002.cV(this, 2002);
    }

    @Override
    public void showNetworkAd() throws Exception {
        JniLib1729765002.cV(this, 2004);
    }

    @Override
    public void onDestroy() throws Exception {
        JniLib1729765002.cV(this, 2003);
    }

}
