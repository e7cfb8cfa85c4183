/*
 * Wraps a DSP native ad as an interstitial built on AdInterstitialWrapBase. SDK setup, creating,
 * loading and showing the ad, and the video check are each handed to JniLib1729765002 with this
 * object and a fixed integer. Companion classes such as DspInterstitialAd$3 drive state through
 * the static access$ bridges. These bridges store the native ad, set adReady and videoEnded, and
 * forward events to the base class's report, callback and log methods. realIsReady only reads the
 * flag that access$36400 sets, so it stays false until some caller reaches that bridge.
 */
package com.ap.android.trunk.sdk.ad.platform.dsp;

import android.view.View;
import android.view.ViewGroup;

import com.ap.android.trunk.sdk.ad.api.APIBaseAD;
import com.ap.android.trunk.sdk.ad.api.ClickInfo;
import com.ap.android.trunk.sdk.ad.base.AdSize;
import com.ap.android.trunk.sdk.ad.base.InitCallback;
import com.ap.android.trunk.sdk.ad.base.interstitial.AdInterstitialWrapBase;
import com.ap.android.trunk.sdk.ad.interstitial.InterstitialCallback;
import com.ap.android.trunk.sdk.ad.platform.dsp.fit.DspAPNative;
import com.fort.andJni.JniLib1729765002;

import java.util.List;

public class DspInterstitialAd extends AdInterstitialWrapBase {
    /**
     * Created once during field initialisation and given this, so the callback stays tied to this
     * ad instance for its whole life.
     */
    private final InterstitialCallback listener = new DspInterstitialAd$1(this);
    /**
     * Starts false, and only access$36400 sets it to true. Nothing shown here resets it.
     */
    private boolean adReady;
    private String placementId;
    private String extraInfo;
    /**
     * Set to true only by access$39100 and read through access$38700, so listeners can check
     * whether playback has already ended.
     */
    private boolean videoEnded;
    /**
     * Package-private so DspInterstitialAd$1$1 can read it directly. It is also stored through
     * access$34400.
     */
    DspAPNative nativeAd;

    /**
     * Stores the native ad and returns the same reference, so the caller can use the assignment's
     * value inline.
     */
    static DspAPNative access$34400(DspInterstitialAd owner, DspAPNative nativeAd) {
        owner.nativeAd = nativeAd;
        return nativeAd;
    }

    /**
     * Progress reports carry a null ClickInfo. The value is whatever the caller passes, such as
     * the raw now value from onLoadSize.
     */
    static void access$34500(DspInterstitialAd owner, double progress) {
        owner.reportAdVideoProgress(null, progress);
    }

    static void access$34600(DspInterstitialAd owner, APIBaseAD ad) {
        owner.callbackAdFill(ad);
    }

    /**
     * This bridge and access$35600 both report a request or load failure and differ only in the
     * boolean flag: true here, false there.
     */
    static void access$34700(DspInterstitialAd owner, APIBaseAD ad, String message) {
        owner.callbackAdRequestOrLoadFailed(ad, message, true);
    }

    static void access$34900(DspInterstitialAd owner, ClickInfo clickInfo, double position) {
        owner.reportAdVideoPause(clickInfo, position);
    }

    static void access$35000(DspInterstitialAd owner, String message) {
        owner.callbackAdExposureFailed(message);
    }

    static void access$35100(DspInterstitialAd owner, String url, String appName) {
        owner.reportAdInstallStart(url, appName);
    }

    static void access$35200(DspInterstitialAd owner, String url, String appName, double progress) {
        owner.reportAdDownloadPause(url, appName, progress);
    }

    static void access$35300(DspInterstitialAd owner, String url, List list) {
        owner.callbackAdOpenLandingPage(url, list);
    }

    /**
     * Log bridges pass the format string and argument array through unchanged. Several access$
     * methods lead to the same logI, logW or logD.
     */
    static void access$35400(DspInterstitialAd owner, String format, Object[] args) {
        owner.logI(format, args);
    }

    static void access$35500(DspInterstitialAd owner, APIBaseAD ad) {
        owner.reportAdServe(ad);
    }

    static void access$35600(DspInterstitialAd owner, APIBaseAD ad, String message) {
        owner.callbackAdRequestOrLoadFailed(ad, message, false);
    }

    static void access$35800(DspInterstitialAd owner, ClickInfo clickInfo, double position) {
        owner.reportAdVideoResume(clickInfo, position);
    }

    static void access$35900(DspInterstitialAd owner, String url) {
        owner.reportAdDeeplinkBegin(url);
    }

    static void access$36000(DspInterstitialAd owner, String url, String appName) {
        owner.reportAdInstallComplete(url, appName);
    }

    static void access$36100(DspInterstitialAd owner, String url, String appName, double progress) {
        owner.reportAdDownloadResume(url, appName, progress);
    }

    static void access$36200(DspInterstitialAd owner, String url, List list) {
        owner.callbackAdCloseLandingPage(url, list);
    }

    static void access$36300(DspInterstitialAd owner, String format, Object[] args) {
        owner.logW(format, args);
    }

    /**
     * Marks the ad ready and returns true, the value just stored.
     */
    static boolean access$36400(DspInterstitialAd owner) {
        owner.adReady = true;
        return true;
    }

    /**
     * Returns the base class's deepLinkTips. access$37100 returns the same field.
     */
    static String access$36500(DspInterstitialAd owner) {
        return owner.deepLinkTips;
    }

    static void access$36600(DspInterstitialAd owner, APIBaseAD ad) {
        owner.reportAdStartLoad(ad);
    }

    /**
     * Closes with the caller's ClickInfo, while access$37700 and access$39400 close with null.
     */
    static void access$36700(DspInterstitialAd owner, ClickInfo clickInfo) {
        owner.callbackAdClose(clickInfo);
    }

    static void access$36800(DspInterstitialAd owner, String url) {
        owner.reportAdDeeplinkUnable(url);
    }

    static void access$36900(DspInterstitialAd owner, String url, String appName) {
        owner.reportAdDownloadStart(url, appName);
    }

    static void access$37000(DspInterstitialAd owner, String format, Object[] args) {
        owner.logI(format, args);
    }

    static String access$37100(DspInterstitialAd owner) {
        return owner.deepLinkTips;
    }

    static void access$37200(DspInterstitialAd owner, APIBaseAD ad) {
        owner.callbackAdLoadSuccess(ad);
    }

    static void access$37300(DspInterstitialAd owner, ClickInfo clickInfo) {
        owner.callbackAdClicked(clickInfo);
    }

    static void access$37400(DspInterstitialAd owner, String url) {
        owner.reportAdDeeplinkSuccess(url);
    }

    static void access$37500(DspInterstitialAd owner, String url, String appName) {
        owner.reportAdDownloadFailed(url, appName);
    }

    static void access$37600(DspInterstitialAd owner, String format, Object[] args) {
        owner.logI(format, args);
    }

    static void access$37700(DspInterstitialAd owner) {
        owner.callbackAdClose(null);
    }

    static void access$37800(DspInterstitialAd owner, ClickInfo clickInfo) {
        owner.callbackAdVideoStart(clickInfo);
    }

    static void access$37900(DspInterstitialAd owner, String url) {
        owner.reportAdDeeplinkFailed(url);
    }

    static void access$38000(DspInterstitialAd owner, String url, String appName) {
        owner.reportAdDownloadComplete(url, appName);
    }

    static void access$38100(DspInterstitialAd owner, String format, Object[] args) {
        owner.logW(format, args);
    }

    static void access$38200(DspInterstitialAd owner) {
        owner.callbackApplicationWillEnterBackground();
    }

    static void access$38300(DspInterstitialAd owner, String format, Object[] args) {
        owner.logD(format, args);
    }

    static void access$38400(DspInterstitialAd owner) {
        owner.callbackAdVideoComplete();
    }

    static void access$38500(DspInterstitialAd owner, String format, Object[] args) {
        owner.logI(format, args);
    }

    static void access$38600(DspInterstitialAd owner, String format, Object[] args) {
        owner.logI(format, args);
    }

    /**
     * Reads the flag without changing it, so repeated checks stay true once access$39100 has run.
     */
    static boolean access$38700(DspInterstitialAd owner) {
        return owner.videoEnded;
    }

    static void access$38800(DspInterstitialAd owner, String format, Object[] args) {
        owner.logI(format, args);
    }

    static void access$39000(DspInterstitialAd owner, String format, Object[] args) {
        owner.logI(format, args);
    }

    /**
     * Marks playback as ended and, like access$36400, returns true.
     */
    static boolean access$39100(DspInterstitialAd owner) {
        owner.videoEnded = true;
        return true;
    }

    static void access$39200(DspInterstitialAd owner) {
        owner.callbackAdVideoSkip();
    }

    static void access$39300(DspInterstitialAd owner, String format, Object[] args) {
        owner.logI(format, args);
    }

    static void access$39400(DspInterstitialAd owner) {
        owner.callbackAdClose(null);
    }

    static void access$39500(DspInterstitialAd owner, String format, Object[] args) {
        owner.logI(format, args);
    }

    static void access$39600(DspInterstitialAd owner, String format, Object[] args) {
        owner.logI(format, args);
    }

    @Override
    public boolean realIsReady() {
        return adReady;
    }

    @Override
    public void createNetworkAd(AdSize adSize) throws Exception {
        // The base-class lifecycle entry points are forwarded to cV with their own integer each.
        // Any exception they declare can only come from that call.
        JniLib1729765002.cV(this, adSize, 1793);
    }

    @Override
    public void initSdk(String data_source, String app_id, InitCallback initCallback) {
        // The data source, app id and InitCallback are passed along as given.
        JniLib1729765002.cV(this, data_source, app_id, initCallback, 1794);
    }

    @Override
    public void loadNetworkAd() throws Exception {
        JniLib1729765002.cV(this, 1796);
    }

    @Override
    public void showNetworkAd() throws Exception {
        JniLib1729765002.cV(this, 1797);
    }

    @Override
    public boolean isVideo() {
        // Unlike the others, this method uses cZ and returns its boolean result unchanged.
        return JniLib1729765002.cZ(this, 1795);
    }
}
