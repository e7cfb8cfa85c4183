/*
 * Native ad adapter that wraps an FbNativeAdHelper and presents its content through
 * AdNativeWrapBase. Lifecycle steps, the content getters (title, description, icon, screenshot,
 * URLs, video controller, action text, video flag) and view binding all go to JniLib1729765002,
 * with each cL result cast to the declared type. Events come back through FbNativeAd$1, which
 * calls the access$ methods here to report fill-and-success, click and exposure.
 */
package com.ap.android.trunk.sdk.ad.platform.c2s.facebook;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.ap.android.trunk.sdk.ad.base.AdSize;
import com.ap.android.trunk.sdk.ad.base.InitCallback;
import com.ap.android.trunk.sdk.ad.base.nativ.AdNativeWrapBase;
import com.ap.android.trunk.sdk.ad.nativ.APAdNativeAdContainer;
import com.ap.android.trunk.sdk.ad.nativ.APNativeVideoController;
import com.fort.andJni.JniLib1729765002;

import java.util.ArrayList;
import java.util.List;

public class FbNativeAd extends AdNativeWrapBase {
    private FbNativeAdHelper helper;
    /**
     * Starts empty and is reassigned nowhere in Java; realBindAdToView's parameter of the same
     * name hides it inside that method.
     */
    private List<View> clickViews = new ArrayList<>();

    static void access$34300(FbNativeAd nativeAd) {
        nativeAd.callbackThirdAdFillAndLoadSuccess(null);
    }

    static void access$34400(FbNativeAd nativeAd, String message) {
        // Reports a load failure with the network's message and true as the third argument,
        // matching the other adapters here.
        nativeAd.callbackAdRequestOrLoadFailed(null, message, true);
    }

    static void access$34500(FbNativeAd nativeAd) {
        nativeAd.callbackAdClicked(null);
    }

    static void access$34600(FbNativeAd nativeAd) {
        nativeAd.callbackAdExposure(null);
    }

    @Override
    public void initSdk(String appId, String appKey, InitCallback callback) {
        JniLib1729765002.cV(this, appId, appKey, callback, 1435);
    }

    @Override
    public void createNetworkAd(AdSize adSize) throws Exception {
        JniLib1729765002.cV(this, adSize, 1434);
    }

    @Override
    public void loadNetworkAd() throws Exception {
        JniLib1729765002.cV(this, 1436);
    }

    @Override
    public void onDestroy() throws Exception {
        JniLib1729765002.cV(this, 1437);
    }

    @Override
    public boolean realIsVideoADType() throws Exception { return JniLib1729765002.cZ(this, 1447); }
    /**
     * Each String or Drawable getter casts the native result, so a result of another type throws
     * ClassCastException, while null passes through.
     */
    @Override
    public String realGetTitle() throws Exception { return (String) JniLib1729765002.cL(this, 1445); }
    @Override
    public String realGetDesc() throws Exception { return (String) JniLib1729765002.cL(this, 1440); }
    /**
     * Icon and screenshot come back as Drawable objects; realGetIconUrl and realGetImageUrl return
     * their URLs instead.
     */
    @Override
    public Drawable realGetIcon() throws Exception { return (Drawable) JniLib1729765002.cL(this, 1441); }
    @Override
    public Drawable realGetScreenshot() throws Exception { return (Drawable) JniLib1729765002.cL(this, 1444); }
    @Override
    public String realGetIconUrl() throws Exception { return (String) JniLib1729765002.cL(this, 1442); }
    @Override
    public String realGetImageUrl() throws Exception { return (String) JniLib1729765002.cL(this, 1443); }
    @Override
    public APNativeVideoController realGetVideoController() throws Exception { return (APNativeVideoController) JniLib1729765002.cL(this, 1446); }
    @Override
    public String realGetActionText() throws Exception { return (String) JniLib1729765002.cL(this, 1439); }

    @Override
    public void realBindAdToView(APAdNativeAdContainer container, List<View> clickViews) throws Exception {
        // Passes the container and the caller's click views to native code; this body does not
        // touch the clickViews field.
        JniLib1729765002.cV(this, container, clickViews, 1438);
    }
}
