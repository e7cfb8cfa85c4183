/*
 * Routes native ad events for one KwaiNativeAd. Click, exposure and load go straight to the
 * KwaiNativeAd static helpers; only failure and construction are handed to JniLib1729765002.
 */
package com.ap.android.trunk.sdk.ad.platform.c2s.kwai;

import com.fort.andJni.JniLib1729765002;

final class KwaiNativeAdListener implements NativeAdHolder.NativeAdListener {
    KwaiNativeAd nativeAd;

    KwaiNativeAdListener(KwaiNativeAd nativeAd) {
        JniLib1729765002.cV(this, nativeAd, 1579);
    }

    @Override
    public final void onFailure(String message) {
        JniLib1729765002.cV(this, message, 1578);
    }

    @Override
    public final void onClick() {
        KwaiNativeAd.notifyClicked(nativeAd);
    }

    @Override
    public final void onExposure() {
        KwaiNativeAd.notifyExposure(nativeAd);
    }

    @Override
    public final void onAdLoaded() {
        KwaiNativeAd.notifyLoadSuccess(nativeAd);
    }

}
