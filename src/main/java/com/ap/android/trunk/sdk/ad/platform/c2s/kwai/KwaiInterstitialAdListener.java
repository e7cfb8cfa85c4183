/*
 * Maps native ad events for one KwaiInterstitialAd. A click calls KwaiInterstitialAd.notifyClicked
 * directly, while failure, exposure, load and construction are each handed with this listener to
 * JniLib1729765002.
 */
package com.ap.android.trunk.sdk.ad.platform.c2s.kwai;

import com.fort.andJni.JniLib1729765002;

final class KwaiInterstitialAdListener implements NativeAdHolder.NativeAdListener {
    KwaiInterstitialAd interstitialAd;

    KwaiInterstitialAdListener(KwaiInterstitialAd interstitialAd) {
        JniLib1729765002.cV(this, interstitialAd, 1609);
    }

    @Override
    public final void onFailure(String message) {
        JniLib1729765002.cV(this, message, 1607);
    }

    @Override
    public final void onClick() {
        KwaiInterstitialAd.notifyClicked(interstitialAd);
    }

    @Override
    public final void onExposure() {
        JniLib1729765002.cV(this, 1608);
    }

    @Override
    public final void onAdLoaded() {
        JniLib1729765002.cV(this, 1606);
    }
}
