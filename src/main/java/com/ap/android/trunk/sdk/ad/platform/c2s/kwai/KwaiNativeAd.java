/*
 * Wraps a native ad for AdNativeWrapBase. Create, init, load, destroy and every content getter
 * (title, texts, URLs, drawables, video controller, video flag) are handed to JniLib1729765002.
 * KwaiNativeAdListener reports load, failure, click and exposure through the static helpers.
 * realBindAdToView is done in Java: it passes the binder's view IDs to the holder's target by
 * reflection, registers the container and keeps the custom click views.
 */
package com.ap.android.trunk.sdk.ad.platform.c2s.kwai;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.ap.android.trunk.sdk.ad.base.AdSize;
import com.ap.android.trunk.sdk.ad.base.InitCallback;
import com.ap.android.trunk.sdk.ad.base.nativ.APNativeViewBinder;
import com.ap.android.trunk.sdk.ad.base.nativ.AdNativeWrapBase;
import com.ap.android.trunk.sdk.ad.nativ.APAdNativeAdContainer;
import com.ap.android.trunk.sdk.ad.nativ.APNativeVideoController;
import com.ap.android.trunk.sdk.others.crypto.StringHelper;
import com.fort.andJni.JniLib1729765002;

import java.util.ArrayList;
import java.util.List;

public class KwaiNativeAd extends AdNativeWrapBase {
    private NativeAdHolder sdkAd;
    /**
     * Starts as an empty list and is replaced on each bind. A null customViewList becomes a fresh
     * empty list, so the field is never null after a bind.
     */
    private List<View> clickViews = new ArrayList<>();

    // 供监听器回调使用的静态访问方法
    static void notifyLoadSuccess(KwaiNativeAd ad) {
        // Reports fill and load success in one call, whereas the banner and interstitial report
        // fill first and load success later.
        ad.callbackThirdAdFillAndLoadSuccess(null);
    }

    static void notifyLoadFailed(KwaiNativeAd ad, String message) {
        ad.callbackAdRequestOrLoadFailed(null, message, true);
    }

    static void notifyClicked(KwaiNativeAd ad) {
        ad.callbackAdClicked(null);
    }

    static void notifyExposure(KwaiNativeAd ad) {
        ad.callbackAdExposure(null);
    }

    @Override
    public void createNetworkAd(AdSize declaredSize) throws Exception {
        JniLib1729765002.cV(this, declaredSize, 1580);
    }

    @Override
    public void initSdk(String appId, String apiKey, InitCallback sdkInitCallback) {
        JniLib1729765002.cV(this, appId, apiKey, sdkInitCallback, 1581);
    }

    @Override
    public void loadNetworkAd() throws Exception {
        JniLib1729765002.cV(this, 1582);
    }

    @Override
    public void realBindAdToView(APAdNativeAdContainer adContainer, List<View> customViewList) throws Exception {
        // 通过反射把各视图 ID 传给 SDK 广告对象
        NativeAdHolder n = sdkAd;
        // Requires sdkAd to be set. With a null holder, the reflective call below throws inside
        // the try and the error is swallowed, but sdkAd.registerView then throws an uncaught
        // NullPointerException.
        APNativeViewBinder viewApi = getViewBinder();
        try {
            // Looks up the method by name on target's runtime class with five int parameters. The
            // IDs go in the order title, description, action button, icon, screenshot, and this
            // order must match that method's parameters.
            n.target.getClass()
                    .getMethod(StringHelper.bytesToString(new byte[]{}, new byte[]{}), int.class, int.class, int.class, int.class, int.class)
                    .invoke(n.target,
                            viewApi.getTitleViewID(),
                            viewApi.getDescViewID(),
                            viewApi.getActionButtonViewID(),
                            viewApi.getIconViewID(),
                            viewApi.getScreenshotViewID());
        } catch (Throwable t) {
            // do nothing
        }
        // Runs even when the reflective call failed, because any Throwable above is caught and
        // ignored.
        sdkAd.registerView(adContainer, customViewList);
        clickViews = customViewList;
        // A null customViewList still reaches registerView as null; only the stored field is
        // replaced with an empty list.
        if (clickViews == null) {
            clickViews = new ArrayList<>();
        }
    }

    @Override
    public void onDestroy() throws Exception {
        JniLib1729765002.cV(this, 1583);
    }

    @Override
    public String realGetTitle() throws Exception {
        return (String) JniLib1729765002.cL(this, 1590);
    }

    @Override
    public String realGetImageUrl() throws Exception {
        return (String) JniLib1729765002.cL(this, 1588);
    }

    @Override
    public String realGetDesc() throws Exception {
        return (String) JniLib1729765002.cL(this, 1585);
    }

    @Override
    public String realGetActionText() throws Exception {
        return (String) JniLib1729765002.cL(this, 1584);
    }

    @Override
    public String realGetIconUrl() throws Exception {
        return (String) JniLib1729765002.cL(this, 1587);
    }

    @Override
    public Drawable realGetIcon() throws Exception {
        return (Drawable) JniLib1729765002.cL(this, 1586);
    }

    @Override
    public Drawable realGetScreenshot() throws Exception {
        return (Drawable) JniLib1729765002.cL(this, 1589);
    }

    @Override
    public APNativeVideoController realGetVideoController() throws Exception {
        return (APNativeVideoController) JniLib1729765002.cL(this, 1591);
    }

    @Override
    public boolean realIsVideoADType() throws Exception {
        return JniLib1729765002.cZ(this, 1592);
    }


}
