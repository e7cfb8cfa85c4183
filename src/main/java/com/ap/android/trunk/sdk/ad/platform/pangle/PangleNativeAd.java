/*
 * Adapts a Pangle feed ad to the AdNativeWrapBase lifecycle. initSdk, createNetworkAd,
 * loadNetworkAd and realBindAdToView pass their arguments to JniLib1729765002. Every realGet
 * method and realIsVideoADType also takes its value from JniLib1729765002, and the getters cast
 * the Object result to the declared type. Native code calls back through the static access
 * methods. With them it stores the TTFeedAd and an int index, and it reports fill and load
 * together, failure, click, exposure, video start, pause, resume, completion and show failure.
 */
package com.ap.android.trunk.sdk.ad.platform.pangle;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.ap.android.trunk.sdk.ad.base.AdSize;
import com.ap.android.trunk.sdk.ad.base.InitCallback;
import com.ap.android.trunk.sdk.ad.base.nativ.AdNativeWrapBase;
import com.ap.android.trunk.sdk.ad.nativ.APAdNativeAdContainer;
import com.ap.android.trunk.sdk.ad.nativ.APNativeVideoController;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.fort.andJni.JniLib1729765002;

import java.util.List;

// Method bodies run in native code; the static access methods are its entry points into this class.
public class PangleNativeAd extends AdNativeWrapBase {

    private TTAdNative adNative;
    private AdSlot adSlot;
    private PangleNativeVideoController holder;
    private TTFeedAd feedAd;
    /**
     * Set by access$34300 and read back by access$35500.
     */
    private int index;

    /**
     * Returns the index it stored, so one expression can assign it and use it.
     */
    static int access$34300(PangleNativeAd ad, int index) {
        ad.index = index;
        return index;
    }

    static TTFeedAd access$34400(PangleNativeAd ad, TTFeedAd feedAd) {
        ad.feedAd = feedAd;
        return feedAd;
    }

    /**
     * Native ads report fill and load success in a single callback, unlike the banner and the
     * interstitial, which report fill first and load success later.
     */
    static void access$34500(PangleNativeAd ad) {
        ad.callbackThirdAdFillAndLoadSuccess(null);
    }

    /**
     * The position in the double argument is forwarded unchanged to the pause callback;
     * access$35000 does the same for resuming.
     */
    static void access$34600(PangleNativeAd ad, double position) {
        ad.callbackAdVideoPause(null, position);
    }

    /**
     * Failure with the last flag true; access$35100 is identical and differs only in its entry
     * point.
     */
    static void access$34700(PangleNativeAd ad, String msg) {
        ad.callbackAdRequestOrLoadFailed(null, msg, true);
    }

    static void access$34800(PangleNativeAd ad, String format, Object[] args) {
        ad.logE(format, args);
    }

    static void access$34900(PangleNativeAd ad) {
        ad.callbackAdClicked(null);
    }

    static void access$35000(PangleNativeAd ad, double position) {
        ad.callbackAdVideoContinuePlay(null, position);
    }

    static void access$35100(PangleNativeAd ad, String msg) {
        ad.callbackAdRequestOrLoadFailed(null, msg, true);
    }

    static void access$35200(PangleNativeAd ad) {
        ad.callbackAdExposure(null);
    }

    /**
     * Reports a video that failed to show, which is separate from request or load failure and
     * carries only the message.
     */
    static void access$35300(PangleNativeAd ad, String msg) {
        ad.callbackAdVideoShowFailed(msg);
    }

    static void access$35400(PangleNativeAd ad) {
        ad.callbackAdVideoStart(null);
    }

    static int access$35500(PangleNativeAd ad) {
        return ad.index;
    }

    /**
     * Passes null as the base callback's argument, as the other single-event accessors here do.
     */
    static void access$35600(PangleNativeAd ad) {
        ad.callbackAdVideoComplete(null);
    }

    @Override
    public void createNetworkAd(AdSize size) throws Exception {
        JniLib1729765002.cV(this, size, 2011);
    }

    @Override
    public void initSdk(String appId, String posId, InitCallback callback) {
        JniLib1729765002.cV(this, appId, posId, callback, 2012);
    }

    @Override
    public void loadNetworkAd() throws Exception {
        JniLib1729765002.cV(this, 2013);
    }

    @Override
    public void realBindAdToView(APAdNativeAdContainer container, List<View> vis) throws Exception {
        JniLib1729765002.cV(this, container, vis, 2014);
    }

    /**
     * Casting a null result gives null, but a result of another type throws ClassCastException
     * here.
     */
    @Override
    public Drawable realGetIcon() throws Exception {
        return (Drawable) JniLib1729765002.cL(this, 2017);
    }

    @Override
    public String realGetIconUrl() throws Exception {
        return (String) JniLib1729765002.cL(this, 2018);
    }

    @Override
    public String realGetImageUrl() throws Exception {
        return (String) JniLib1729765002.cL(this, 2019);
    }

    @Override
    public String realGetTitle() throws Exception {
        return (String) JniLib1729765002.cL(this, 2021);
    }

    @Override
    public String realGetDesc() throws Exception {
        return (String) JniLib1729765002.cL(this, 2016);
    }

    @Override
    public Drawable realGetScreenshot() throws Exception {
        return (Drawable) JniLib1729765002.cL(this, 2020);
    }

    @Override
    public APNativeVideoController realGetVideoController() throws Exception {
        // Same cast rule as the other getters: a null result passes through, and a wrong type
        // throws ClassCastException.
        return (APNativeVideoController) JniLib1729765002.cL(this, 2022);
    }

    @Override
    public String realGetActionText() throws Exception {
        return (String) JniLib1729765002.cL(this, 2015);
    }

    /**
     * The boolean comes straight from JniLib1729765002, and no field of this class is consulted.
     */
    @Override
    public boolean realIsVideoADType() throws Exception {
        return JniLib1729765002.cZ(this, 2023);
    }

}
