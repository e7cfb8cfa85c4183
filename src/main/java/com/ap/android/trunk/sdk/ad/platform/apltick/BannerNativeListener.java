/*
 * Receives load, error, click and exposure events from AplTickNativeProxy for one
 * AplTickNativeBannerAd.
 */
package com.ap.android.trunk.sdk.ad.platform.apltick;

import com.fort.andJni.JniLib1729765002;

final class BannerNativeListener implements AplTickNativeProxy.AplTickNativeCallback {
    AplTickNativeBannerAd ad;

    BannerNativeListener(AplTickNativeBannerAd ad) {
        JniLib1729765002.cV(this, ad, 1269);
    }

    @Override
    public final void onLoaded() {
        JniLib1729765002.cV(this, 1266);
    }

    @Override
    public final void onError(String error) {
        JniLib1729765002.cV(this, error, 1267);
    } 

    @Override
    public final void onClick() { 
        // Clicks go straight to the ad's static notifyClicked hook, so ad must be set before any
        // click arrives.
        AplTickNativeBannerAd.notifyClicked(ad);
    }

    @Override
    public final void onExposure() {
        JniLib1729765002.cV(this, 1268);
    }

}
