/*
 * Splash-ad adapter on top of AdSplashWrapBase. Its lifecycle overrides (init, create, load, show,
 * view lookup, destroy) each call a numbered JniLib1729765002 routine, and the network ad is held
 * in the untyped ad field. The static access methods give package code such as TpnSplashAd$1 a way
 * to fire the base class's fill, failure, exposure, close and click callbacks on a given instance.
 */
package com.ap.android.trunk.sdk.ad.platform.tpntick;

import android.view.View;

import com.ap.android.trunk.sdk.ad.base.AdSize;
import com.ap.android.trunk.sdk.ad.base.InitCallback;
import com.ap.android.trunk.sdk.ad.base.splash.AdSplashWrapBase;
import com.fort.andJni.JniLib1729765002;

/**
 * Method bodies run in native code; the trailing number selects the native routine.
 */
public class TpnSplashAd extends AdSplashWrapBase {
    /**
     * Typed as Object, so the network ad object is handled without a compile-time type; only
     * native routines read or write it.
     */
    private Object ad;

    /**
     * Each bridge below passes null as the first callback argument.
     */
    static void access$34300(TpnSplashAd splashAd) {
        splashAd.callbackThirdAdFillAndLoadSuccess(null);
    }

    /**
     * The message is forwarded unchanged, and the trailing true is passed on every failure
     * reported through this bridge.
     */
    static void access$34400(TpnSplashAd splashAd, String message) {
        splashAd.callbackAdRequestOrLoadFailed(null, message, true);
    }

    /**
     * Exposure is reported with false as its second argument.
     */
    static void access$34500(TpnSplashAd splashAd) {
        splashAd.callbackAdExposure(null, false);
    }

    static void access$34600(TpnSplashAd splashAd) {
        splashAd.callbackAdClose(null);
    }

    static void access$34700(TpnSplashAd splashAd) {
        splashAd.callbackAdClicked(null);
    }

    @Override
    public void initSdk(String appId, String appKey, InitCallback initCallback) {
        JniLib1729765002.cV(this, appId, appKey, initCallback, 2163);
    }

    @Override
    public void createNetworkAd(AdSize adSize) throws Exception {
        JniLib1729765002.cV(this, adSize, 2161);
    }

    @Override
    public View getAdView() throws Exception {
        // The returned object is cast to View, so a non-View result would throw ClassCastException
        // here.
        return (View) JniLib1729765002.cL(this, 2162);
    }

    @Override
    public void loadNetworkAd() throws Exception {
        JniLib1729765002.cV(this, 2164);
    }

    @Override
    public void onDestroy() throws Exception {
        JniLib1729765002.cV(this, 2165);
    }

    @Override
    public void showNetworkAd() throws Exception {
        JniLib1729765002.cV(this, 2166);
    }
}
