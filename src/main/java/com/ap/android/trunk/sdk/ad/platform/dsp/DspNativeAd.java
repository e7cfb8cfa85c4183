/*
 * Adapts the DSP platform's native ads to AdNativeWrapBase. The overridden init, create, load,
 * bind and getter methods hand this object and their arguments to JniLib1729765002 with fixed
 * integers, casting cL results to the declared return types. The package-private static access$
 * bridges let the listener classes in this package reach the base class's callback, report and log
 * methods, as well as the dspNative and deepLinkTips fields. For example, video progress found by
 * DspNativeAd$3.onLoadSize reaches reportAdVideoProgress through access$34500.
 */
package com.ap.android.trunk.sdk.ad.platform.dsp;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.ap.android.trunk.sdk.ad.api.APIBaseAD;
import com.ap.android.trunk.sdk.ad.api.ClickInfo;
import com.ap.android.trunk.sdk.ad.base.AdSize;
import com.ap.android.trunk.sdk.ad.base.InitCallback;
import com.ap.android.trunk.sdk.ad.base.nativ.AdNativeWrapBase;
import com.ap.android.trunk.sdk.ad.nativ.APAdNativeAdContainer;
import com.ap.android.trunk.sdk.ad.nativ.APNativeVideoController;
import com.ap.android.trunk.sdk.ad.platform.dsp.fit.DspAPNative;
import com.ap.android.trunk.sdk.others.annotation.DocumentedMarker;
import com.fort.andJni.JniLib1729765002;

import java.util.List;

/**
 * Native ad adapter for the DSP platform; the work is done in native code.
 */
@DocumentedMarker
public class DspNativeAd extends AdNativeWrapBase {
    /**
     * Written by access$34300 and by no other Java code in this class.
     */
    private DspAPNative dspNative;
    private String sourceId;
    private String sourceName;

    // Accessors used by the native callbacks of the listener classes.
    static DspAPNative access$34300(DspNativeAd nativeAd, DspAPNative dspNative) {
        nativeAd.dspNative = dspNative;
        return dspNative;
    }

    /**
     * access$34400 and access$35500 are identical; both return deepLinkTips unchanged.
     */
    static String access$34400(DspNativeAd nativeAd) {
        return nativeAd.deepLinkTips;
    }

    /**
     * Passes null as the first argument of reportAdVideoProgress. DspNativeAd$3.onLoadSize
     * supplies its int current here, widened to double.
     */
    static void access$34500(DspNativeAd nativeAd, double progress) {
        nativeAd.reportAdVideoProgress(null, progress);
    }

    static void access$34600(DspNativeAd nativeAd, APIBaseAD ad) {
        nativeAd.callbackAdFill(ad);
    }

    /**
     * Calls the same failure callback as access$35700, but with the flag true where access$35700
     * passes false; the two bridges differ only in that third argument.
     */
    static void access$34700(DspNativeAd nativeAd, APIBaseAD ad, String error) {
        nativeAd.callbackAdRequestOrLoadFailed(ad, error, true);
    }

    static void access$34800(DspNativeAd nativeAd, ClickInfo clickInfo) {
        nativeAd.callbackAdClicked(clickInfo);
    }

    static void access$34900(DspNativeAd nativeAd, ClickInfo clickInfo, double position) {
        nativeAd.callbackAdVideoPause(clickInfo, position);
    }

    static void access$35000(DspNativeAd nativeAd, String deeplink) {
        nativeAd.reportAdDeeplinkBegin(deeplink);
    }

    static void access$35100(DspNativeAd nativeAd, String source, String sourceId) {
        nativeAd.reportAdInstallStart(source, sourceId);
    }

    static void access$35200(DspNativeAd nativeAd, String source, String sourceId, double progress) {
        nativeAd.reportAdDownloadPause(source, sourceId, progress);
    }

    /**
     * The raw List goes straight to callbackAdOpenLandingPage, and access$36300 does the same for
     * closing the landing page.
     */
    static void access$35300(DspNativeAd nativeAd, String key, List values) {
        nativeAd.callbackAdOpenLandingPage(key, values);
    }

    /**
     * Of the logging bridges, access$35400, access$37500 and access$38400 go to logW and the rest
     * go to logI. Every one passes message and args through untouched.
     */
    static void access$35400(DspNativeAd nativeAd, String message, Object[] args) {
        nativeAd.logW(message, args);
    }

    static String access$35500(DspNativeAd nativeAd) {
        return nativeAd.deepLinkTips;
    }

    static void access$35600(DspNativeAd nativeAd, APIBaseAD ad) {
        nativeAd.reportAdServe(ad);
    }

    static void access$35700(DspNativeAd nativeAd, APIBaseAD ad, String error) {
        nativeAd.callbackAdRequestOrLoadFailed(ad, error, false);
    }

    static void access$35800(DspNativeAd nativeAd, ClickInfo clickInfo) {
        nativeAd.callbackAdExposure(clickInfo);
    }

    static void access$35900(DspNativeAd nativeAd, ClickInfo clickInfo, double position) {
        nativeAd.callbackAdVideoContinuePlay(clickInfo, position);
    }

    static void access$36000(DspNativeAd nativeAd, String deeplink) {
        nativeAd.reportAdDeeplinkUnable(deeplink);
    }

    static void access$36100(DspNativeAd nativeAd, String source, String sourceId) {
        nativeAd.reportAdInstallComplete(source, sourceId);
    }

    static void access$36200(DspNativeAd nativeAd, String source, String sourceId, double progress) {
        nativeAd.reportAdDownloadResume(source, sourceId, progress);
    }

    static void access$36300(DspNativeAd nativeAd, String key, List values) {
        nativeAd.callbackAdCloseLandingPage(key, values);
    }

    static void access$36400(DspNativeAd nativeAd, String message, Object[] args) {
        nativeAd.logI(message, args);
    }

    /**
     * Forwards to callbackApplicationWillEnterBackground with nothing but the ad itself.
     */
    static void access$36500(DspNativeAd nativeAd) {
        nativeAd.callbackApplicationWillEnterBackground();
    }

    static void access$36600(DspNativeAd nativeAd, APIBaseAD ad) {
        nativeAd.reportAdStartLoad(ad);
    }

    static void access$36700(DspNativeAd nativeAd, ClickInfo clickInfo) {
        nativeAd.callbackAdVideoComplete(clickInfo);
    }

    static void access$36800(DspNativeAd nativeAd, String deeplink) {
        nativeAd.reportAdDeeplinkSuccess(deeplink);
    }

    static void access$36900(DspNativeAd nativeAd, String source, String sourceId) {
        nativeAd.reportAdDownloadStart(source, sourceId);
    }

    static void access$37000(DspNativeAd nativeAd, String message, Object[] args) {
        nativeAd.logI(message, args);
    }

    static void access$37100(DspNativeAd nativeAd, APIBaseAD ad) {
        nativeAd.callbackAdLoadSuccess(ad);
    }

    static void access$37200(DspNativeAd nativeAd, ClickInfo clickInfo) {
        nativeAd.callbackAdVideoStart(clickInfo);
    }

    static void access$37300(DspNativeAd nativeAd, String deeplink) {
        nativeAd.reportAdDeeplinkFailed(deeplink);
    }

    static void access$37400(DspNativeAd nativeAd, String source, String sourceId) {
        nativeAd.reportAdDownloadFailed(source, sourceId);
    }

    static void access$37500(DspNativeAd nativeAd, String message, Object[] args) {
        nativeAd.logW(message, args);
    }

    static void access$37700(DspNativeAd nativeAd, String reason) {
        nativeAd.callbackAdVideoShowFailed(reason);
    }

    static void access$37800(DspNativeAd nativeAd, String source, String sourceId) {
        nativeAd.reportAdDownloadComplete(source, sourceId);
    }

    static void access$37900(DspNativeAd nativeAd, String message, Object[] args) {
        nativeAd.logI(message, args);
    }

    static void access$38000(DspNativeAd nativeAd, String message, Object[] args) {
        nativeAd.logI(message, args);
    }

    static void access$38100(DspNativeAd nativeAd, String message, Object[] args) {
        nativeAd.logI(message, args);
    }

    static void access$38200(DspNativeAd nativeAd, String message, Object[] args) {
        nativeAd.logI(message, args);
    }

    static void access$38300(DspNativeAd nativeAd, String message, Object[] args) {
        nativeAd.logI(message, args);
    }

    static void access$38400(DspNativeAd nativeAd, String message, Object[] args) {
        nativeAd.logW(message, args);
    }

    static void access$38500(DspNativeAd nativeAd, String message, Object[] args) {
        nativeAd.logI(message, args);
    }

    static void access$38600(DspNativeAd nativeAd, String message, Object[] args) {
        nativeAd.logI(message, args);
    }

    static void access$38700(DspNativeAd nativeAd, String message, Object[] args) {
        nativeAd.logI(message, args);
    }

    static void access$38800(DspNativeAd nativeAd, String message, Object[] args) {
        nativeAd.logI(message, args);
    }

    @Override
    public void initSdk(String sourceName, String sourceId, InitCallback initCallback) {
        JniLib1729765002.cV(this, sourceName, sourceId, initCallback, 1824);
    }

    @Override
    public boolean realIsVideoADType() throws Exception {
        return JniLib1729765002.cZ(this, 1835);
    }

    @Override
    public String realGetTitle() throws Exception {
        return (String) JniLib1729765002.cL(this, 1833);
    }

    @Override
    public String realGetDesc() throws Exception {
        return (String) JniLib1729765002.cL(this, 1828);
    }

    @Override
    public Drawable realGetIcon() throws Exception {
        return (Drawable) JniLib1729765002.cL(this, 1829);
    }

    @Override
    public Drawable realGetScreenshot() throws Exception {
        return (Drawable) JniLib1729765002.cL(this, 1832);
    }

    @Override
    public String realGetIconUrl() throws Exception {
        return (String) JniLib1729765002.cL(this, 1830);
    }

    @Override
    public String realGetImageUrl() throws Exception {
        return (String) JniLib1729765002.cL(this, 1831);
    }

    @Override
    public APNativeVideoController realGetVideoController() throws Exception {
        return (APNativeVideoController) JniLib1729765002.cL(this, 1834);
    }

    @Override
    public void createNetworkAd(AdSize adSize) throws Exception {
        JniLib1729765002.cV(this, adSize, 1823);
    }

    @Override
    public void loadNetworkAd() throws Exception {
        JniLib1729765002.cV(this, 1825);
    }

    @Override
    public String realGetActionText() throws Exception {
        return (String) JniLib1729765002.cL(this, 1827);
    }

    @Override
    public void realBindAdToView(APAdNativeAdContainer adView, List<View> clickableView) throws Exception {
        JniLib1729765002.cV(this, adView, clickableView, 1826);
    }
}
