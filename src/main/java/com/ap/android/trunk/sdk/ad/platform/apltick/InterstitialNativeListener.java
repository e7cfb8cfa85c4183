/*
 * Receives load, error, click and exposure events from AplTickNativeProxy for one
 * AplTickNativeInterstitialAd.
 */
package com.ap.android.trunk.sdk.ad.platform.apltick;

import com.fort.andJni.JniLib1729765002;

final class InterstitialNativeListener implements AplTickNativeProxy.AplTickNativeCallback {
    AplTickNativeInterstitialAd ad;

    InterstitialNativeListener(AplTickNativeInterstitialAd ad) {
        JniLib1729765002.cV(this, ad, 1280);
    }

    @Override
    public final void onLoaded() {
        JniLib1729765002.cV(this, 1277);
    }

    @Override
    public final void onError(String error) {
        JniLib1729765002.cV(this, error, 1278);
    } 
    
    @Override
    public final void onClick() {  
        // As in BannerNativeListener, clicks call the ad's static notifyClicked hook directly, so
        // ad must be set before a click arrives.
        AplTickNativeInterstitialAd.notifyClicked(ad);
    }

    @Override
    public final void onExposure() {
        JniLib1729765002.cV(this, 1279);
    }

}
