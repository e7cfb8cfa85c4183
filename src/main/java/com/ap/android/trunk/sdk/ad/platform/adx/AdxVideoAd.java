/*
 * A video ad adapter built on AdVideoWrapBase. Its lifecycle hooks each call JniLib1729765002.cV
 * with an integer code. The listener classes reach the base class's report, callback and log
 * methods through static access$ bridges. Each bridge takes the ad first and forwards the rest
 * unchanged, sometimes adding a fixed null or boolean. Readiness is a single flag that one bridge
 * sets and realIsReady returns; no method here resets it to false.
 */
package com.ap.android.trunk.sdk.ad.platform.adx;

import com.ap.android.trunk.sdk.ad.api.APIBaseAD;
import com.ap.android.trunk.sdk.ad.api.ClickInfo;
import com.ap.android.trunk.sdk.ad.base.AdSize;
import com.ap.android.trunk.sdk.ad.base.InitCallback;
import com.ap.android.trunk.sdk.ad.base.video.AdVideoWrapBase;
import com.ap.android.trunk.sdk.ad.interstitial.InterstitialCallback;
import com.ap.android.trunk.sdk.ad.platform.adx.fit.AdxNative;
import com.fort.andJni.JniLib1729765002;

import java.util.List;

public class AdxVideoAd extends AdVideoWrapBase {

    /**
     * ExposureRunnable uses this native object for view tracking and markExposed; no Java code in
     * this class assigns it.
     */
    AdxNative adxNative;
    /**
     * Starts false and becomes true only through access$36300.
     */
    private boolean ready;
    private String errorMessage;
    /**
     * The listener is built during field initialisation, so it receives this before the
     * constructor body has finished.
     */
    private final InterstitialCallback interstitialListener = new AdxInterstitialListener(this);

    // Static bridges to inherited members, used by the listener classes and the native layer.
    static void access$34400(AdxVideoAd videoAd, double progress) {
        // AdxNativeProgressListener.onLoadSize calls this bridge; it passes null for the ClickInfo
        // and uses the matched current value as progress.
        videoAd.reportAdVideoProgress(null, progress);
    }

    static void access$34500(AdxVideoAd videoAd, APIBaseAD ad) {
        videoAd.callbackAdFill(ad);
    }

    static void access$34600(AdxVideoAd videoAd, APIBaseAD ad, String reason) {
        // The three load-failure bridges differ only in the last flag: access$34600 and
        // access$36600 pass false, and access$35500 passes true.
        videoAd.callbackAdRequestOrLoadFailed(ad, reason, false);
    }

    static void access$34800(AdxVideoAd videoAd, ClickInfo clickInfo, double position) {
        videoAd.reportAdVideoPause(clickInfo, position);
    }

    static void access$34900(AdxVideoAd videoAd, String reason) {
        videoAd.callbackAdExposureFailed(reason);
    }

    static void access$35000(AdxVideoAd videoAd, String packageName, String appName) {
        videoAd.reportAdInstallStart(packageName, appName);
    }

    static void access$35100(AdxVideoAd videoAd, String packageName, String appName, double progress) {
        videoAd.reportAdDownloadPause(packageName, appName, progress);
    }

    static void access$35200(AdxVideoAd videoAd, String url, List trackingUrls) {
        videoAd.callbackAdOpenLandingPage(url, trackingUrls);
    }

    static void access$35300(AdxVideoAd videoAd, String message, Object[] args) {
        // access$35300, 37600, 38100, 38700 and 39000 all go to logI, while access$36200, 37000,
        // 38400 and 38600 go to logW; the message and args array pass straight through.
        videoAd.logI(message, args);
    }

    static void access$35400(AdxVideoAd videoAd, APIBaseAD ad) {
        videoAd.reportAdServe(ad);
    }

    static void access$35500(AdxVideoAd videoAd, APIBaseAD ad, String reason) {
        videoAd.callbackAdRequestOrLoadFailed(ad, reason, true);
    }

    static void access$35700(AdxVideoAd videoAd, ClickInfo clickInfo, double position) {
        videoAd.reportAdVideoResume(clickInfo, position);
    }

    static void access$35800(AdxVideoAd videoAd, String deepLink) {
        videoAd.reportAdDeeplinkBegin(deepLink);
    }

    static void access$35900(AdxVideoAd videoAd, String packageName, String appName) {
        videoAd.reportAdInstallComplete(packageName, appName);
    }

    static void access$36000(AdxVideoAd videoAd, String packageName, String appName, double progress) {
        videoAd.reportAdDownloadResume(packageName, appName, progress);
    }

    static void access$36100(AdxVideoAd videoAd, String url, List trackingUrls) {
        videoAd.callbackAdCloseLandingPage(url, trackingUrls);
    }

    static void access$36200(AdxVideoAd videoAd, String message, Object[] args) {
        videoAd.logW(message, args);
    }

    static boolean access$36300(AdxVideoAd videoAd) {
        // This is the only writer of ready. It always returns true, so its result carries no
        // information.
        videoAd.ready = true;
        return true;
    }

    static String access$36400(AdxVideoAd videoAd) {
        // deepLinkTips is inherited, and access$37100 returns the same field.
        return videoAd.deepLinkTips;
    }

    static void access$36500(AdxVideoAd videoAd, APIBaseAD ad) {
        videoAd.reportAdStartLoad(ad);
    }

    static void access$36600(AdxVideoAd videoAd, APIBaseAD ad, String reason) {
        videoAd.callbackAdRequestOrLoadFailed(ad, reason, false);
    }

    static void access$36700(AdxVideoAd videoAd, ClickInfo clickInfo) {
        // This close bridge forwards the caller's ClickInfo, while access$38200 and access$38900
        // pass null. The video-complete bridges split the same way: access$37300 forwards one, and
        // access$37700 and access$38500 pass null.
        videoAd.callbackAdClose(clickInfo);
    }

    static void access$36800(AdxVideoAd videoAd, String deepLink) {
        videoAd.reportAdDeeplinkUnable(deepLink);
    }

    static void access$36900(AdxVideoAd videoAd, String packageName, String appName) {
        videoAd.reportAdDownloadStart(packageName, appName);
    }

    static void access$37000(AdxVideoAd videoAd, String message, Object[] args) {
        videoAd.logW(message, args);
    }

    static String access$37100(AdxVideoAd videoAd) {
        return videoAd.deepLinkTips;
    }

    static void access$37200(AdxVideoAd videoAd, APIBaseAD ad) {
        videoAd.callbackAdLoadSuccess(ad);
    }

    static void access$37300(AdxVideoAd videoAd, ClickInfo clickInfo) {
        videoAd.callbackAdVideoComplete(clickInfo);
    }

    static void access$37400(AdxVideoAd videoAd, String deepLink) {
        videoAd.reportAdDeeplinkSuccess(deepLink);
    }

    static void access$37500(AdxVideoAd videoAd, String packageName, String appName) {
        videoAd.reportAdDownloadFailed(packageName, appName);
    }

    static void access$37600(AdxVideoAd videoAd, String message, Object[] args) {
        videoAd.logI(message, args);
    }

    static void access$37700(AdxVideoAd videoAd) {
        videoAd.callbackAdVideoComplete(null);
    }

    static void access$37800(AdxVideoAd videoAd, ClickInfo clickInfo) {
        videoAd.callbackAdClicked(clickInfo);
    }

    static void access$37900(AdxVideoAd videoAd, String deepLink) {
        videoAd.reportAdDeeplinkFailed(deepLink);
    }

    static void access$38000(AdxVideoAd videoAd, String packageName, String appName) {
        videoAd.reportAdDownloadComplete(packageName, appName);
    }

    static void access$38100(AdxVideoAd videoAd, String message, Object[] args) {
        videoAd.logI(message, args);
    }

    static void access$38200(AdxVideoAd videoAd) {
        videoAd.callbackAdClose(null);
    }

    static void access$38300(AdxVideoAd videoAd, ClickInfo clickInfo) {
        videoAd.callbackAdVideoStart(clickInfo);
    }

    static void access$38400(AdxVideoAd videoAd, String message, Object[] args) {
        videoAd.logW(message, args);
    }

    static void access$38500(AdxVideoAd videoAd) {
        videoAd.callbackAdVideoComplete(null);
    }

    static void access$38600(AdxVideoAd videoAd, String message, Object[] args) {
        videoAd.logW(message, args);
    }

    static void access$38700(AdxVideoAd videoAd, String message, Object[] args) {
        videoAd.logI(message, args);
    }

    static void access$38900(AdxVideoAd videoAd) {
        videoAd.callbackAdClose(null);
    }

    static void access$39000(AdxVideoAd videoAd, String message, Object[] args) {
        videoAd.logI(message, args);
    }

    @Override
    public boolean realIsReady() {
        // Returns false until access$36300 has run.
        return ready;
    }

    @Override
    public void createNetworkAd(AdSize adSize) throws Exception {
        // Each lifecycle hook forwards this and its arguments to cV with its own code, from 1204
        // to 1207.
        JniLib1729765002.cV(this, adSize, 1204);
    }

    @Override
    public void initSdk(String appId, String posId, InitCallback callback) {
        JniLib1729765002.cV(this, appId, posId, callback, 1205);
    }

    @Override
    public void loadNetworkAd() throws Exception {
        JniLib1729765002.cV(this, 1206);
    }

    @Override
    public void showNetworkAd() throws Exception {
        JniLib1729765002.cV(this, 1207);
    }

}
