/*
 * Splash ad whose third-party object exists only as an untyped reference. Its events arrive
 * through a reflective invocation handler, which calls the static access$ methods to turn them
 * into base-class callbacks. Loading, showing, view lookup and teardown are delegated to
 * JniLib1729765002, and createNetworkAd does nothing. Fill and load success are reported as one
 * event here, not as two.
 */
package com.ap.android.trunk.sdk.ad.platform.c2s.facebook;

import android.view.View;

import com.ap.android.trunk.sdk.ad.base.AdSize;
import com.ap.android.trunk.sdk.ad.base.InitCallback;
import com.ap.android.trunk.sdk.ad.base.splash.AdSplashWrapBase;
import com.ap.android.trunk.sdk.others.crypto.StringHelper;
import com.fort.andJni.JniLib1729765002;

public class FbNativeSplashAd extends AdSplashWrapBase {
    // data
    private static final String sdkClassName = SdkConfig.prefixApped(
            StringHelper.bytesToString(new byte[]{}, new byte[]{})
    );
    /**
     * Name of the interface that the invocation handler stands in for, resolved the same way as
     * sdkClassName.
     */
    private static final String callbackInterfaceName = SdkConfig.prefixApped(
            StringHelper.bytesToString(new byte[]{}, new byte[]{})
    );
    /**
     * Typed as Object, so every call on it has to go through reflection.
     */
    private Object sdkAd;

    // accessors used by the reflective callback handler
    static void access$34300(FbNativeSplashAd ad) {
        // One callback covers both fill and load success, so no separate start-of-load event is
        // sent.
        ad.callbackThirdAdFillAndLoadSuccess(null);
    }

    static void access$34400(FbNativeSplashAd ad, String message) {
        ad.callbackAdRequestOrLoadFailed(null, message, true);
    }

    static void access$34500(FbNativeSplashAd ad) {
        // Reports exposure with the flag set to false, whereas FbSplashAd passes true.
        ad.callbackAdExposure(null, false);
    }

    static void access$34600(FbNativeSplashAd ad, String message) {
        ad.callbackAdExposureFailed(message);
    }

    static void access$34700(FbNativeSplashAd ad) {
        ad.callbackAdClose(null);
    }

    static void access$34800(FbNativeSplashAd ad) {
        ad.callbackAdClicked(null);
    }

    // implementation

    @Override
    public void createNetworkAd(AdSize expectSize) throws Exception {

    }

    /**
     * The delegated result is cast to View, so a non-View result throws ClassCastException here.
     */
    @Override
    public View getAdView() throws Exception {
        return (View) JniLib1729765002.cL(this, 1507);
    }

    @Override
    public void initSdk(String appId, String placementId, InitCallback callback) {
        JniLib1729765002.cV(this, appId, placementId, callback, 1508);
    }

    @Override
    public void loadNetworkAd() throws Exception {
        JniLib1729765002.cV(this, 1509);
    }

    @Override
    public void showNetworkAd() throws Exception {
        JniLib1729765002.cV(this, 1511);
    }

    @Override
    public void onDestroy() throws Exception {
        JniLib1729765002.cV(this, 1510);
    }
}
