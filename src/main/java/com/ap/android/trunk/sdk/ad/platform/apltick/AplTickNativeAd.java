/*
 * A native ad adapter that keeps an AplTickNativeProxy around the third-party native ad and
 * reports its events to AdNativeWrapBase. AplTickNativeListener calls the static notify methods,
 * which map load, failure, click and exposure onto the base callbacks. realBindAdToView first
 * gives the third-party ad the binder's view ids, then has the proxy bind the container and click
 * views. Creation, loading, destruction and every content getter make one JniLib1729765002 call
 * each. proxy must be non-null before binding.
 */
package com.ap.android.trunk.sdk.ad.platform.apltick;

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

public class AplTickNativeAd extends AdNativeWrapBase {
    /**
     * A per-instance tag made of a StringHelper prefix followed by hashCode(). Two adapters
     * therefore get different tags unless their hash codes collide.
     */
    private final String adTag;

    /**
     * realBindAdToView replaces a null argument with a fresh empty list, so after binding this
     * field is not null.
     */
    private List<View> clickViews = new ArrayList<>();
    private AplTickNativeProxy proxy;

    public AplTickNativeAd() {
        adTag = StringHelper.bytesToString(new byte[]{}, new byte[]{}) + hashCode();
    }

    // Callback entry points used by AplTickNativeListener
    static void notifyLoaded(AplTickNativeAd ad) {
        ad.callbackThirdAdFillAndLoadSuccess(null);
    }

    static void notifyLoadFailed(AplTickNativeAd ad, String reason) {
        ad.callbackAdRequestOrLoadFailed(null, reason, true);
    }

    static void notifyClicked(AplTickNativeAd ad) {
        ad.callbackAdClicked(null);
    }

    static void notifyExposure(AplTickNativeAd ad) {
        ad.callbackAdExposure(null);
    }

    @Override
    public void realBindAdToView(APAdNativeAdContainer container, List<View> clickViews) throws Exception {
        // This local copy is used only for the reflective call. The binding step below reads the
        // proxy field again.
        AplTickNativeProxy nativeProxy = proxy;
        APNativeViewBinder binder = getViewBinder();
        // Hands the binder's view ids to the third-party native ad
        try {
            // Any failure here is swallowed so that binding still proceeds, including a missing
            // method, a null binder or a null target. The five ids go in a fixed order: title,
            // description, action button, icon, screenshot.
            nativeProxy.target.getClass()
                    .getMethod(StringHelper.bytesToString(new byte[]{}, new byte[]{}),
                            int.class, int.class, int.class, int.class, int.class)
                    .invoke(nativeProxy.target, binder.getTitleViewID(), binder.getDescViewID(),
                            binder.getActionButtonViewID(), binder.getIconViewID(), binder.getScreenshotViewID());
        } catch (Throwable ignored) {
        }
        // This call is outside the try, so a null proxy, or a reflective exception from
        // bindAdToView, propagates out as the declared Exception.
        proxy.bindAdToView(container, clickViews);
        // Passing null leaves clickViews as a new empty ArrayList. A non-null list is kept by
        // reference, so later changes the caller makes to it are visible through this field.
        this.clickViews = clickViews;
        if (null == clickViews) {
            this.clickViews = new ArrayList<>();
        }
    }

    @Override
    public void createNetworkAd(AdSize adSize) throws Exception {
        JniLib1729765002.cV(this, adSize, 1218);
    }

    @Override
    public void initSdk(String appKey, String tag, InitCallback callback) {
        JniLib1729765002.cV(this, appKey, tag, callback, 1219);
    }

    @Override
    public void loadNetworkAd() throws Exception {
        JniLib1729765002.cV(this, 1220);
    }

    @Override
    public void onDestroy() throws Exception {
        JniLib1729765002.cV(this, 1221);
    }

    /**
     * Each real* getter returns the JniLib1729765002 result cast to the declared type. A result of
     * another type raises ClassCastException here.
     */
    @Override
    public String realGetActionText() throws Exception {
        return (String) JniLib1729765002.cL(this, 1222);
    }

    @Override
    public String realGetDesc() throws Exception {
        return (String) JniLib1729765002.cL(this, 1223);
    }

    @Override
    public Drawable realGetIcon() throws Exception {
        return (Drawable) JniLib1729765002.cL(this, 1224);
    }

    @Override
    public String realGetIconUrl() throws Exception {
        return (String) JniLib1729765002.cL(this, 1225);
    }

    @Override
    public String realGetImageUrl() throws Exception {
        return (String) JniLib1729765002.cL(this, 1226);
    }

    @Override
    public Drawable realGetScreenshot() throws Exception {
        return (Drawable) JniLib1729765002.cL(this, 1227);
    }

    @Override
    public String realGetTitle() throws Exception {
        return (String) JniLib1729765002.cL(this, 1228);
    }

    @Override
    public APNativeVideoController realGetVideoController() throws Exception {
        return (APNativeVideoController) JniLib1729765002.cL(this, 1229);
    }

    @Override
    public boolean realIsVideoADType() throws Exception {
        return JniLib1729765002.cZ(this, 1230);
    }
}
