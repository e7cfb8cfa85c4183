/*
 * Load listener that FbBanner registers with FbNativeAdHelper. Load, failure and exposure events
 * go to JniLib1729765002.cV, while a click calls FbBanner.access$34900, which reports it through
 * callbackAdClicked.
 */
package com.ap.android.trunk.sdk.ad.platform.c2s.facebook;

import com.fort.andJni.JniLib1729765002;

final class FbBanner$1 implements FbNativeAdHelper.LoadCallback {
    @SuppressWarnings("unused")
    FbBanner banner;
    FbBanner$1(FbBanner fbBanner) {
        JniLib1729765002.cV(this, fbBanner, 1453);
    }

    @Override
    public final void onAdLoaded() {
        JniLib1729765002.cV(this, 1450);
    }

    @Override
    public final void onAdFailed(String message) { JniLib1729765002.cV(this, message, 1451); }
    @Override
    public final void onAdExposed() { JniLib1729765002.cV(this, 1452); }
    @Override
    public final void onAdClicked() { FbBanner.access$34900(banner); }
}
