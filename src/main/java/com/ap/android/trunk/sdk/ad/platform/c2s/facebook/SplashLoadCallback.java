/*
 * Load-event listener for FbSplashAd's native material. Loaded, clicked, failed and exposed events
 * are each passed to JniLib1729765002, which updates the owning splash through its access$
 * methods.
 */
package com.ap.android.trunk.sdk.ad.platform.c2s.facebook;

import com.fort.andJni.JniLib1729765002;

final class SplashLoadCallback implements FbNativeAdHelper.LoadCallback {
    /**
     * The splash whose state and callbacks these events drive.
     */
    FbSplashAd owner;

    SplashLoadCallback(FbSplashAd fbSplashAd) {
        JniLib1729765002.cV(this, fbSplashAd, 1481);
    }

    @Override
    public final void onAdLoaded() {
        JniLib1729765002.cV(this, 1477);
    }

    @Override
    public final void onAdClicked() {
        JniLib1729765002.cV(this, 1479);
    }

    @Override
    public final void onAdFailed(String str) {
        JniLib1729765002.cV(this, str, 1478);
    }

    @Override
    public final void onAdExposed() {
        JniLib1729765002.cV(this, 1480);
    }
}
