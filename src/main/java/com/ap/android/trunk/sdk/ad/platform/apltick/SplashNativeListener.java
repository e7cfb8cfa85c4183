/*
 * Receives load, error, click and exposure events from AplTickNativeProxy for one ApltickSplashAd.
 * Unlike the banner and interstitial listeners, its click handling does not call a static hook
 * from Java.
 */
package com.ap.android.trunk.sdk.ad.platform.apltick;

import com.fort.andJni.JniLib1729765002;

final class SplashNativeListener implements AplTickNativeProxy.AplTickNativeCallback {
    ApltickSplashAd ad;

    SplashNativeListener(ApltickSplashAd ad) {
        JniLib1729765002.cV(this, ad, 1297);
    }

    @Override
    public final void onLoaded() {
        JniLib1729765002.cV(this, 1293);
    }

    @Override
    public final void onError(String error) {
        JniLib1729765002.cV(this, error, 1294);
    } 

    @Override
    public final void onClick() {  
        JniLib1729765002.cV(this, 1295);
    }

    @Override
    public final void onExposure() {
        JniLib1729765002.cV(this, 1296);
    }

}
