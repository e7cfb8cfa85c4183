/*
 * Banner ad adapter built on AdBannerWrapBase. Its overrides for SDK init, ad creation, loading
 * and view retrieval hand this object and their arguments to JniLib1729765002, so the request flow
 * runs in the native library. Each static method takes the banner as its first parameter and
 * either forwards to one inherited callback, report or log method or reads a field. This gives
 * other classes in the package a way to reach those members.
 */
package com.ap.android.trunk.sdk.ad.platform.dsp;

import android.view.View;
import android.view.ViewGroup;

import com.ap.android.trunk.sdk.ad.api.APIBaseAD;
import com.ap.android.trunk.sdk.ad.api.ClickInfo;
import com.ap.android.trunk.sdk.ad.base.AdSize;
import com.ap.android.trunk.sdk.ad.base.InitCallback;
import com.ap.android.trunk.sdk.ad.base.banner.AdBannerWrapBase;
import com.ap.android.trunk.sdk.ad.platform.dsp.fit.DspAPNative;
import com.fort.andJni.JniLib1729765002;

import java.util.List;

public class DspBannerAd extends AdBannerWrapBase {
    /**
     * View group for the banner; the Java code here reads it only through getBannerContainer.
     */
    private ViewGroup bannerContainer;
    /**
     * Native feed ad object; other classes can read it through access$36000, and no Java code in
     * this class assigns it.
     */
    private DspAPNative nativeAd;

    /**
     * Delegates to the inherited getViewInfo to turn an ad view into a ClickInfo, the same type
     * that access$34600 passes to callbackAdClicked.
     */
    private static ClickInfo resolveViewInfo(DspBannerAd banner, View adView) {
        return banner.getViewInfo(adView);
    }

    // Static accessors to members of the base class and of this class.
    static String access$34300(DspBannerAd banner) {
        // Reads the same field as access$35200; both return the inherited deepLinkTips value
        // unchanged.
        return banner.deepLinkTips;
    }

    static void access$34400(DspBannerAd banner, APIBaseAD ad) {
        banner.callbackAdFill(ad);
    }

    static void access$34500(DspBannerAd banner, APIBaseAD ad, String error) {
        // Passes false as the third argument, while access$35400 passes true; the two accessors
        // differ only in that flag.
        banner.callbackAdRequestOrLoadFailed(ad, error, false);
    }

    static void access$34600(DspBannerAd banner, ClickInfo clickInfo) {
        banner.callbackAdClicked(clickInfo);
    }

    static void access$34700(DspBannerAd banner, String info) {
        banner.reportAdDeeplinkBegin(info);
    }

    static void access$34800(DspBannerAd banner, String info, String extra) {
        banner.reportAdInstallStart(info, extra);
    }

    /**
     * The progress value is passed through as given; nothing here clamps it to a range.
     */
    static void access$34900(DspBannerAd banner, String info, String extra, double progress) {
        banner.reportAdDownloadPause(info, extra, progress);
    }

    static void access$35000(DspBannerAd banner, String info, List list) {
        banner.reportAdLanding(info, list);
    }

    static void access$35100(DspBannerAd banner, String format, Object[] args) {
        // The logI accessors in this class are interchangeable wrappers; access$36800 is the only
        // one that logs at warn level.
        banner.logI(format, args);
    }

    static String access$35200(DspBannerAd banner) {
        return banner.deepLinkTips;
    }

    static void access$35300(DspBannerAd banner, APIBaseAD ad) {
        banner.callbackAdLoadSuccess(ad);
    }

    static void access$35400(DspBannerAd banner, APIBaseAD ad, String error) {
        banner.callbackAdRequestOrLoadFailed(ad, error, true);
    }

    static void access$35500(DspBannerAd banner, String info) {
        banner.reportAdDeeplinkUnable(info);
    }

    static void access$35600(DspBannerAd banner, String info, String extra) {
        banner.reportAdInstallComplete(info, extra);
    }

    static void access$35700(DspBannerAd banner, String info, String extra, double progress) {
        banner.reportAdDownloadResume(info, extra, progress);
    }

    static void access$35800(DspBannerAd banner, String info, List list) {
        banner.callbackAdCloseLandingPage(info, list);
    }

    static void access$35900(DspBannerAd banner, String format, Object[] args) {
        banner.logI(format, args);
    }

    static DspAPNative access$36000(DspBannerAd banner) {
        // Exposes the private nativeAd field to other classes; it returns null until the field is
        // assigned.
        return banner.nativeAd;
    }

    static void access$36100(DspBannerAd banner, APIBaseAD ad) {
        banner.reportAdServe(ad);
    }

    static void access$36200(DspBannerAd banner, String info) {
        banner.reportAdDeeplinkSuccess(info);
    }

    static void access$36300(DspBannerAd banner, String info, String extra) {
        banner.reportAdDownloadStart(info, extra);
    }

    static void access$36400(DspBannerAd banner, String format, Object[] args) {
        banner.logI(format, args);
    }

    private static ViewGroup getBannerContainer(DspBannerAd banner) {
        return banner.bannerContainer;
    }

    static void access$36500(DspBannerAd banner, APIBaseAD ad) {
        banner.reportAdStartLoad(ad);
    }

    static void access$36600(DspBannerAd banner, String info) {
        banner.reportAdDeeplinkFailed(info);
    }

    static void access$36700(DspBannerAd banner, String info, String extra) {
        banner.reportAdDownloadFailed(info, extra);
    }

    static void access$36800(DspBannerAd banner, String format, Object[] args) {
        banner.logW(format, args);
    }

    static void access$36900(DspBannerAd banner, String info, String extra) {
        banner.reportAdDownloadComplete(info, extra);
    }

    static void access$37000(DspBannerAd banner, String format, Object[] args) {
        banner.logI(format, args);
    }

    static void access$37100(DspBannerAd banner, String format, Object[] args) {
        banner.logI(format, args);
    }

    static void access$37200(DspBannerAd banner, String format, Object[] args) {
        banner.logI(format, args);
    }

    static void access$37300(DspBannerAd banner, String format, Object[] args) {
        banner.logI(format, args);
    }

    /**
     * Init, creation and loading each pass this adapter and their arguments to JniLib1729765002.cV
     * with a distinct integer and return nothing in Java. Any exception that createNetworkAd or
     * loadNetworkAd throws comes from that native call.
     */
    @Override
    public void initSdk(String appId, String appKey, InitCallback callback) {
        JniLib1729765002.cV(this, appId, appKey, callback, 1755);
    }

    @Override
    public void createNetworkAd(AdSize size) throws Exception {
        JniLib1729765002.cV(this, size, 1753);
    }

    @Override
    public void loadNetworkAd() throws Exception {
        JniLib1729765002.cV(this, 1756);
    }

    /**
     * Casts the native result to View: a null result is returned as null, and a result that is not
     * a View throws ClassCastException.
     */
    @Override
    public View getAdView() throws Exception {
        return (View) JniLib1729765002.cL(this, 1754);
    }
}
