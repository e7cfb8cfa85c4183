/*
 * Receives native ad events for one KwaiBannerAd. A click goes straight to
 * KwaiBannerAd.notifyClicked, while failure, exposure, load and construction are handed to
 * JniLib1729765002 together with this listener.
 */
package com.ap.android.trunk.sdk.ad.platform.c2s.kwai;

import com.fort.andJni.JniLib1729765002;

final class KwaiBannerAdListener implements NativeAdHolder.NativeAdListener {
    /**
     * Read by onClick. The constructor passes its argument to JniLib1729765002 instead of
     * assigning it in Java.
     */
    KwaiBannerAd bannerAd;

    KwaiBannerAdListener(KwaiBannerAd bannerAd) {
        JniLib1729765002.cV(this, bannerAd, 1598);
    }

    @Override
    public final void onFailure(String message) {
        JniLib1729765002.cV(this, message, 1596);
    }

    @Override
    public final void onClick() {
        KwaiBannerAd.notifyClicked(bannerAd);
    }

    @Override
    public final void onExposure() {
        JniLib1729765002.cV(this, 1597);
    }

    @Override
    public final void onAdLoaded() {
        JniLib1729765002.cV(this, 1595);
    }
}
