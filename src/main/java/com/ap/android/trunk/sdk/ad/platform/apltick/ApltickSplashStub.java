/*
 * Wraps a second splash ad behind AdSplashWrapBase, with package-private static hooks that let
 * StubInvocationHandler fire the base class's load, exposure, close and click callbacks. Unlike
 * ApltickSplashAd, fill and load success are reported in one call. createNetworkAd does nothing,
 * so no ad object is built in that step.
 */
package com.ap.android.trunk.sdk.ad.platform.apltick;

import android.view.View;

import com.ap.android.trunk.sdk.ad.base.AdSize;
import com.ap.android.trunk.sdk.ad.base.InitCallback;
import com.ap.android.trunk.sdk.ad.base.splash.AdSplashWrapBase;
import com.fort.andJni.JniLib1729765002;

public class ApltickSplashStub extends AdSplashWrapBase {
    /**
     * Typed as Object, so the ad's class is not needed at compile time.
     */
    private Object adInstance;

    // Static hooks that give StubInvocationHandler access to this ad.
    static void notifyFillAndLoadSuccess(ApltickSplashStub ad) {
        ad.callbackThirdAdFillAndLoadSuccess(null);
    }

    static void notifyLoadFailed(ApltickSplashStub ad, String error) {
        // Passes true as the last argument of callbackAdRequestOrLoadFailed, as
        // ApltickSplashAd.notifyRequestFailed does.
        ad.callbackAdRequestOrLoadFailed(null, error, true);
    }

    static void notifyExposure(ApltickSplashStub ad) {
        // Passes false as the second argument, where ApltickSplashAd.notifyExposure passes true.
        ad.callbackAdExposure(null, false);
    }

    static void notifyExposureFailed(ApltickSplashStub ad, String error) {
        ad.callbackAdExposureFailed(error);
    }

    static void notifyClosed(ApltickSplashStub ad) {
        ad.callbackAdClose(null);
    }

    static void notifyClicked(ApltickSplashStub ad) {
        ad.callbackAdClicked(null);
    }

    @Override
    public void createNetworkAd(AdSize adSize) throws Exception {}

    @Override
    public void loadNetworkAd() throws Exception {
        JniLib1729765002.cV(this, 1330);
    }

    @Override
    public void showNetworkAd() throws Exception {
        JniLib1729765002.cV(this, 1332);
    }

    @Override
    public void onDestroy() throws Exception {
        JniLib1729765002.cV(this, 1331);
    }

    @Override
    public View getAdView() throws Exception {
        return (View) JniLib1729765002.cL(this, 1328);
    }

    @Override
    public void initSdk(String appID, String appSecretKey, InitCallback initCallback) {
        JniLib1729765002.cV(this, appID, appSecretKey, initCallback, 1329);
    }

}
