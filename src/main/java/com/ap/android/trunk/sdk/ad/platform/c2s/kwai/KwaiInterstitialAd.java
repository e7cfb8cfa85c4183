/*
 * Wraps an interstitial ad for the AdInterstitialWrapBase lifecycle. Create, init, load, show,
 * destroy and the video check are handed to JniLib1729765002. Package-level static helpers let the
 * listener and callback classes report fill, failures, exposure failure, close and clicks, read
 * the log tag, shared holder and image loader, and set the ready flag. realIsReady returns only
 * that flag, so the ad counts as ready once markReady has run.
 */
package com.ap.android.trunk.sdk.ad.platform.c2s.kwai;

import com.ap.android.trunk.sdk.ad.api.ClickInfo;
import com.ap.android.trunk.sdk.ad.base.AdSize;
import com.ap.android.trunk.sdk.ad.base.InitCallback;
import com.ap.android.trunk.sdk.ad.base.interstitial.AdInterstitialWrapBase;
import com.ap.android.trunk.sdk.others.annotation.DocumentedMarker;
import com.fort.andJni.JniLib1729765002;

@DocumentedMarker
public class KwaiInterstitialAd extends AdInterstitialWrapBase {
    private final AdImages imageLoader = new AdImages();
    /**
     * Starts false. In this class's Java code only markReady writes it, and it writes true, so the
     * flag is never cleared here once set.
     */
    private boolean ready;
    private NativeAdHolder sdkAd;

    // 供监听器回调使用的静态访问方法
    static void notifyFillAndStartLoad(KwaiInterstitialAd ad) {
        ad.callbackThirdAdFillAndStartLoad(null);
    }

    static void notifyRequestFailed(KwaiInterstitialAd ad, String message) {
        ad.callbackAdRequestOrLoadFailed(null, message, true);
    }

    static NativeAdHolder getSdkAd(KwaiInterstitialAd ad) {
        return ad.sdkAd;
    }

    static void notifyClosed(KwaiInterstitialAd ad, ClickInfo info) {
        ad.callbackAdClose(info);
    }

    /**
     * Takes the same arguments as notifyRequestFailed, so the base class sees request and load
     * failures alike.
     */
    static void notifyLoadFailed(KwaiInterstitialAd ad, String message) {
        ad.callbackAdRequestOrLoadFailed(null, message, true);
    }

    static void notifyExposureFailed(KwaiInterstitialAd ad, String message) {
        ad.callbackAdExposureFailed(message);
    }

    static boolean markReady(KwaiInterstitialAd ad) {
        ad.ready = true;
        return true;
    }

    static void notifyLoadSuccess(KwaiInterstitialAd ad) {
        ad.callbackAdLoadSuccess(null);
    }

    static AdImages getImageLoader(KwaiInterstitialAd ad) {
        return ad.imageLoader;
    }

    static void notifyClicked(KwaiInterstitialAd ad) {
        ad.callbackAdClicked(null);
    }

    /**
     * Gives the package's helper classes access to the inherited TAG field.
     */
    static String getLogTag(KwaiInterstitialAd ad) {
        return ad.TAG;
    }

    @Override
    public boolean realIsReady() {
        return ready;
    }

    @Override
    public void createNetworkAd(AdSize declaredSize) throws Exception {
        JniLib1729765002.cV(this, declaredSize, 1616);
    }

    @Override
    public void initSdk(String appId, String apiKey, InitCallback sdkInitCallback) {
        JniLib1729765002.cV(this, appId, apiKey, sdkInitCallback, 1617);
    }

    @Override
    public void loadNetworkAd() throws Exception {
        JniLib1729765002.cV(this, 1619);
    }

    @Override
    public void onDestroy() throws Exception {
        JniLib1729765002.cV(this, 1620);
    }

    @Override
    public void showNetworkAd() throws Exception {
        JniLib1729765002.cV(this, 1621);
    }

    @Override
    public boolean isVideo() {
        return JniLib1729765002.cZ(this, 1618);
    }
}
