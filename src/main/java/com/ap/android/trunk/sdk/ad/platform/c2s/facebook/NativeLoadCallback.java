/*
 * Load-event listener for the interstitial's native material. Loaded, failed and exposed events
 * are delegated to JniLib1729765002, while a click goes straight to the owning FbInterstitialAd2.
 */
package com.ap.android.trunk.sdk.ad.platform.c2s.facebook;

import com.fort.andJni.JniLib1729765002;

final class NativeLoadCallback implements FbNativeAdHelper.LoadCallback {
    FbInterstitialAd2 owner;

    NativeLoadCallback(FbInterstitialAd2 fbInterstitialAd) {
        JniLib1729765002.cV(this, fbInterstitialAd, 1464);
    }

    @Override
    public final void onAdLoaded() {
        JniLib1729765002.cV(this, 1461);
    }

    @Override
    public final void onAdFailed(String str) {
        JniLib1729765002.cV(this, str, 1462);
    }

    @Override
    public final void onAdExposed() {
        JniLib1729765002.cV(this, 1463);
    }

    @Override
    public final void onAdClicked() {
        // Reports the click with no click info, through callbackAdClicked(null).
        FbInterstitialAd2.access$35300(owner);
    }
}
