/*
 * Holds the state of a splash ad placement built on AdxNative and bridges it to the inherited
 * AdSplashWrapBase machinery. Each lifecycle override, and prepareAd, passes this, its arguments
 * and a fixed integer to JniLib1729765002; the two getters cast the Object that cL returns. The
 * nested callback classes refer back to this object. The package-private static access$ methods
 * expose the private fields to the rest of the package, along with the inherited callback, report,
 * logging, root-view and timer methods. Most of them forward unchanged, while a few fix a boolean
 * or return the value they just assigned.
 */
package com.ap.android.trunk.sdk.ad.platform.adx;

import android.content.Context;
import android.view.View;

import com.ap.android.trunk.sdk.ad.api.APIBaseAD;
import com.ap.android.trunk.sdk.ad.api.ClickInfo;
import com.ap.android.trunk.sdk.ad.api.splash.SplashController;
import com.ap.android.trunk.sdk.ad.base.AdSize;
import com.ap.android.trunk.sdk.ad.base.InitCallback;
import com.ap.android.trunk.sdk.ad.base.splash.AdSplashWrapBase;
import com.ap.android.trunk.sdk.ad.platform.adx.fit.AdxNative;
import com.ap.android.trunk.sdk.ad.splash.SplashView;
import com.fort.andJni.JniLib1729765002;

import java.util.List;

// Method bodies live in native code and are dispatched by index.
public class AdxSplashAd extends AdSplashWrapBase {

    private String posId;
    private String appId;
    /**
     * Written only by access$34300 and read only by access$37400. The fully qualified type is the
     * same SplashController that is imported.
     */
    private com.ap.android.trunk.sdk.ad.api.splash.SplashController splashWrapper;
    /**
     * Null until access$34400 stores an instance; access$38100 reads it back.
     */
    private AdxNative nativeAd;
    private APIBaseAD.MaterialClickPatterns clickPatterns;
    /**
     * Starts false. access$37300 is the only shown writer and sets it to true, and access$39700
     * reads it.
     */
    private boolean splashReady;
    private boolean mute;

    // Accessors used by the natively implemented callbacks.
    static SplashController access$34300(AdxSplashAd outer, SplashController controller) {
        // Returns the value just stored, so a caller can assign and use the controller in one
        // expression.
        outer.splashWrapper = controller;
        return controller;
    }

    static AdxNative access$34400(AdxSplashAd outer, AdxNative nativeAd) {
        // Same assign-and-return shape as access$34300, applied to nativeAd.
        outer.nativeAd = nativeAd;
        return nativeAd;
    }

    static String access$34500(AdxSplashAd outer) {
        // access$34500 and access$35500 both return the inherited deepLinkTips field as it stands.
        return outer.deepLinkTips;
    }

    static void access$34600(AdxSplashAd outer, APIBaseAD ad) {
        outer.callbackAdFill(ad);
    }

    static void access$34700(AdxSplashAd outer, APIBaseAD ad, String error) {
        // The trailing true is the only difference from access$35700, which passes false to the
        // same callbackAdRequestOrLoadFailed.
        outer.callbackAdRequestOrLoadFailed(ad, error, true);
    }

    static void access$34800(AdxSplashAd outer, ClickInfo viewInfo) {
        // Exposure is always reported with the flag set to true; no accessor passes false.
        outer.callbackAdExposure(viewInfo, true);
    }

    static void access$34900(AdxSplashAd outer, ClickInfo viewInfo, int clickType) {
        // clickType is passed straight through, so any range check happens in
        // callbackAdClickedAndReportClickType.
        outer.callbackAdClickedAndReportClickType(viewInfo, clickType);
    }

    static void access$35000(AdxSplashAd outer, String deeplink) {
        outer.reportAdDeeplinkBegin(deeplink);
    }

    static void access$35100(AdxSplashAd outer, String url, String packageName) {
        outer.reportAdInstallStart(url, packageName);
    }

    static void access$35200(AdxSplashAd outer, String url, String packageName, double progress) {
        // The progress value is forwarded untouched; access$36100 does the same for the resume
        // report.
        outer.reportAdDownloadPause(url, packageName, progress);
    }

    static void access$35300(AdxSplashAd outer, String url, List urls) {
        outer.callbackAdOpenLandingPage(url, urls);
    }

    static void access$35400(AdxSplashAd outer, String format, Object[] args) {
        // This and the other logI, logW and logD bridges pass the format and argument array
        // unchanged. Several separate accessors therefore reach the same log level, for example
        // logI through access$35400, access$36800 and access$37200.
        outer.logI(format, args);
    }

    static String access$35500(AdxSplashAd outer) {
        return outer.deepLinkTips;
    }

    static void access$35600(AdxSplashAd outer, APIBaseAD ad) {
        // Reports serving with the APIBaseAD it receives, which is a different step from
        // access$34600, which calls callbackAdFill.
        outer.reportAdServe(ad);
    }

    static void access$35700(AdxSplashAd outer, APIBaseAD ad, String error) {
        outer.callbackAdRequestOrLoadFailed(ad, error, false);
    }

    static void access$35800(AdxSplashAd outer, ClickInfo viewInfo) {
        outer.callbackAdClose(viewInfo);
    }

    static void access$35900(AdxSplashAd outer, String deeplink) {
        outer.reportAdDeeplinkUnable(deeplink);
    }

    static void access$36000(AdxSplashAd outer, String url, String packageName) {
        outer.reportAdInstallComplete(url, packageName);
    }

    static void access$36100(AdxSplashAd outer, String url, String packageName, double progress) {
        outer.reportAdDownloadResume(url, packageName, progress);
    }

    static void access$36200(AdxSplashAd outer, String url, List urls) {
        outer.callbackAdCloseLandingPage(url, urls);
    }

    static void access$36300(AdxSplashAd outer, String format, Object[] args) {
        outer.logW(format, args);
    }

    /**
     * Unlike access$35800, this closes with a null ClickInfo, so callbackAdClose must accept null.
     */
    static void access$36400(AdxSplashAd outer) {
        outer.callbackAdClose(null);
    }

    static void access$36500(AdxSplashAd outer, APIBaseAD ad) {
        outer.reportAdStartLoad(ad);
    }

    static void access$36600(AdxSplashAd outer, String deeplink) {
        outer.reportAdDeeplinkSuccess(deeplink);
    }

    static void access$36700(AdxSplashAd outer, String url, String packageName) {
        outer.reportAdDownloadStart(url, packageName);
    }

    static void access$36800(AdxSplashAd outer, String format, Object[] args) {
        outer.logI(format, args);
    }

    static void access$36900(AdxSplashAd outer, APIBaseAD ad) {
        outer.callbackAdLoadSuccess(ad);
    }

    static void access$37000(AdxSplashAd outer, String deeplink) {
        outer.reportAdDeeplinkFailed(deeplink);
    }

    static void access$37100(AdxSplashAd outer, String url, String packageName) {
        outer.reportAdDownloadFailed(url, packageName);
    }

    static void access$37200(AdxSplashAd outer, String format, Object[] args) {
        outer.logI(format, args);
    }

    static boolean access$37300(AdxSplashAd outer) {
        // Sets the flag and returns true, following the assign-and-return pattern of access$34300.
        outer.splashReady = true;
        return true;
    }

    static SplashController access$37400(AdxSplashAd outer) {
        return outer.splashWrapper;
    }

    static void access$37500(AdxSplashAd outer, String url, String packageName) {
        outer.reportAdDownloadComplete(url, packageName);
    }

    static void access$37600(AdxSplashAd outer, String format, Object[] args) {
        outer.logW(format, args);
    }

    static SplashView access$37700(AdxSplashAd outer) {
        // access$37700, access$38900, access$39100, access$39300 and access$39800 all call
        // getSplashRootView afresh; none of them caches the view.
        return outer.getSplashRootView();
    }

    static void access$37800(AdxSplashAd outer, String format, Object[] args) {
        outer.logD(format, args);
    }

    static void access$37900(AdxSplashAd outer) {
        outer.callbackApplicationWillEnterBackground();
    }

    static void access$38000(AdxSplashAd outer, String format, Object[] args) {
        outer.logI(format, args);
    }

    static AdxNative access$38100(AdxSplashAd outer) {
        return outer.nativeAd;
    }

    static void access$38200(AdxSplashAd outer, String format, Object[] args) {
        outer.logI(format, args);
    }

    static APIBaseAD.MaterialClickPatterns access$38300(AdxSplashAd outer) {
        return outer.clickPatterns;
    }

    static void access$38400(AdxSplashAd outer, String format, Object[] args) {
        outer.logI(format, args);
    }

    static void access$38500(AdxSplashAd outer, String format, Object[] args) {
        outer.logI(format, args);
    }

    static boolean access$38600(AdxSplashAd outer) {
        // A read-only bridge; no line in this class writes mute.
        return outer.mute;
    }

    static Context access$38700(AdxSplashAd outer) {
        return outer.getContext();
    }

    static void access$38800(AdxSplashAd outer, String format, Object[] args) {
        outer.logI(format, args);
    }

    static SplashView access$38900(AdxSplashAd outer) {
        return outer.getSplashRootView();
    }

    static void access$39000(AdxSplashAd outer, String format, Object[] args) {
        outer.logI(format, args);
    }

    static SplashView access$39100(AdxSplashAd outer) {
        return outer.getSplashRootView();
    }

    static void access$39200(AdxSplashAd outer, String format, Object[] args) {
        outer.logI(format, args);
    }

    static SplashView access$39300(AdxSplashAd outer) {
        return outer.getSplashRootView();
    }

    static void access$39400(AdxSplashAd outer, String format, Object[] args) {
        outer.logI(format, args);
    }

    static void access$39500(AdxSplashAd outer) {
        // startTimer, resumeTimer and pauseTimer are reached in this class only through
        // access$39500, access$39900 and access$40000.
        outer.startTimer();
    }

    static ClickInfo access$39600(AdxSplashAd outer) {
        // Returns whatever ClickInfo getViewInfo builds; access$36400 shows that callbackAdClose
        // is also called with null.
        return outer.getViewInfo();
    }

    static boolean access$39700(AdxSplashAd outer) {
        return outer.splashReady;
    }

    static SplashView access$39800(AdxSplashAd outer) {
        return outer.getSplashRootView();
    }

    static void access$39900(AdxSplashAd outer) {
        outer.resumeTimer();
    }

    static void access$40000(AdxSplashAd outer) {
        outer.pauseTimer();
    }

    private void prepareAd() throws Exception {
        // Private and declared to throw Exception. Only this and the index reach cV, so the method
        // works from instance state alone.
        JniLib1729765002.cV(this, 1170);
    }

    @Override
    public void createNetworkAd(AdSize adSize) throws Exception {
        // adSize goes to cV as received, and any Exception from there propagates to the caller.
        JniLib1729765002.cV(this, adSize, 1162);
    }

    @Override
    public View getAdView() throws Exception {
        // The Object from cL is cast to View, so a non-View result throws ClassCastException here,
        // while null passes the cast.
        return (View) JniLib1729765002.cL(this, 1163);
    }

    @Override
    public String getSplashLargeImageUrl() {
        // Same cast pattern as getAdView but to String, so a null result comes back as null.
        return (String) JniLib1729765002.cL(this, 1164);
    }

    @Override
    public void initSdk(String appId, String posId, InitCallback callback) {
        // Forwards appId, posId and callback in the order received; this line does not write the
        // appId or posId fields.
        JniLib1729765002.cV(this, appId, posId, callback, 1165);
    }

    @Override
    public void loadNetworkAd() throws Exception {
        JniLib1729765002.cV(this, 1166);
    }

    @Override
    public void onSplashTickComplete() {
        // Tick completion and tick skip use separate indices, so the two endings of the countdown
        // can be handled differently.
        JniLib1729765002.cV(this, 1167);
    }

    @Override
    public void onSplashTickSkip() {
        JniLib1729765002.cV(this, 1168);
    }

    @Override
    public void showNetworkAd() throws Exception {
        // Declared to throw Exception, so a failure while showing propagates out to the caller of
        // showNetworkAd.
        JniLib1729765002.cV(this, 1169);
    }
}
