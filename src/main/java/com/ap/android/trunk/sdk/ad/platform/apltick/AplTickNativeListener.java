/*
 * Adapts AplTickNativeCallback to one AplTickNativeAd. Load, click and exposure events call the
 * matching static notify methods directly, while onError and the constructor pass to
 * JniLib1729765002.
 */
package com.ap.android.trunk.sdk.ad.platform.apltick;

import com.fort.andJni.JniLib1729765002;

final class AplTickNativeListener implements AplTickNativeProxy.AplTickNativeCallback {
    /**
     * The three direct callbacks read this field. If it is null, each notify method throws
     * NullPointerException when it calls a callback on it.
     */
    AplTickNativeAd ad;

    AplTickNativeListener(final AplTickNativeAd ad) {
        JniLib1729765002.cV(this, ad, 1217);
    }

    @Override
    public final void onLoaded() {
        AplTickNativeAd.notifyLoaded(ad);
    }

    @Override
    public final void onClick() {
        AplTickNativeAd.notifyClicked(ad);
    }

    @Override
    public final void onExposure() {
        AplTickNativeAd.notifyExposure(ad);
    }

    @Override
    public final void onError(String s) {
        JniLib1729765002.cV(this, s, 1216);
    }
}
