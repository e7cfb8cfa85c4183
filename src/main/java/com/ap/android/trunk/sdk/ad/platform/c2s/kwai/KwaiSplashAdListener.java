/*
 * Receives native ad events for one KwaiSplashAd. Unlike the other ad listeners, every event,
 * clicks included, is handed with this listener to JniLib1729765002 instead of calling the splash
 * helpers from Java, and so is construction.
 */
package com.ap.android.trunk.sdk.ad.platform.c2s.kwai;

import com.fort.andJni.JniLib1729765002;

final class KwaiSplashAdListener implements NativeAdHolder.NativeAdListener {
    KwaiSplashAd splashAd;

    KwaiSplashAdListener(KwaiSplashAd splashAd) {
        JniLib1729765002.cV(this, splashAd, 1626);
    }

    @Override
    public final void onFailure(String message) {
        JniLib1729765002.cV(this, message, 1623);
    }

    @Override
    public final void onClick() {
        JniLib1729765002.cV(this, 1624);
    }

    @Override
    public final void onExposure() {
        JniLib1729765002.cV(this, 1625);
    }

    @Override
    public final void onAdLoaded() {
        JniLib1729765002.cV(this, 1622);
    }
}
