/*
 * Adapts a banner ad to the AdBannerWrapBase lifecycle. The create, init, load, destroy and view
 * overrides each hand this object to JniLib1729765002. The package-level static helpers let the
 * listener classes report fill, failure, load success and clicks through the base-class callbacks,
 * and reach the shared NativeAdHolder and AdImages instances.
 */
package com.ap.android.trunk.sdk.ad.platform.c2s.kwai;

import android.view.View;

import com.ap.android.trunk.sdk.ad.base.AdSize;
import com.ap.android.trunk.sdk.ad.base.InitCallback;
import com.ap.android.trunk.sdk.ad.base.banner.AdBannerWrapBase;
import com.ap.android.trunk.sdk.others.annotation.DocumentedMarker;
import com.fort.andJni.JniLib1729765002;

@DocumentedMarker
public class KwaiBannerAd extends AdBannerWrapBase {
    /**
     * Each banner gets one image loader, created with the object and never reassigned, so every
     * getImageLoader call returns the same instance.
     */
    private final AdImages imageLoader = new AdImages();
    private NativeAdHolder sdkAd;

    // 供监听器回调使用的静态访问方法
    static void notifyFillAndStartLoad(KwaiBannerAd ad) {
        ad.callbackThirdAdFillAndStartLoad(null);
    }

    static void notifyRequestFailed(KwaiBannerAd ad, String message) {
        ad.callbackAdRequestOrLoadFailed(null, message, true);
    }

    static NativeAdHolder getSdkAd(KwaiBannerAd ad) {
        return ad.sdkAd;
    }

    /**
     * Does the same as notifyRequestFailed: both pass a null first argument and true, so the base
     * class cannot tell request failures from load failures by their arguments.
     */
    static void notifyLoadFailed(KwaiBannerAd ad, String message) {
        ad.callbackAdRequestOrLoadFailed(null, message, true);
    }

    static void notifyLoadSuccess(KwaiBannerAd ad) {
        ad.callbackAdLoadSuccess(null);
    }

    static AdImages getImageLoader(KwaiBannerAd ad) {
        return ad.imageLoader;
    }

    static void notifyClicked(KwaiBannerAd ad) {
        ad.callbackAdClicked(null);
    }

    @Override
    public void createNetworkAd(AdSize declaredSize) throws Exception {
        JniLib1729765002.cV(this, declaredSize, 1599);
    }

    @Override
    public void initSdk(String appId, String apiKey, InitCallback sdkInitCallback) {
        JniLib1729765002.cV(this, appId, apiKey, sdkInitCallback, 1601);
    }

    @Override
    public void loadNetworkAd() throws Exception {
        JniLib1729765002.cV(this, 1602);
    }

    @Override
    public void onDestroy() throws Exception {
        JniLib1729765002.cV(this, 1603);
    }

    @Override
    public View getAdView() throws Exception {
        return (View) JniLib1729765002.cL(this, 1600);
    }
}
