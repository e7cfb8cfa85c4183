/*
 * Relays APNativeFitListener events (fill, fill failure, load, load failure and serve) for a
 * DspInterstitialAd. Each method hands this listener, the native ad, any error code and a fixed
 * integer to JniLib1729765002.cV and keeps no state.
 */
package com.ap.android.trunk.sdk.ad.platform.dsp;

import com.ap.android.trunk.sdk.ad.nativ.feed.APINativeBase;
import com.ap.android.trunk.sdk.ad.nativ.feed.APNativeFitListener;
import com.fort.andJni.JniLib1729765002;

class DspInterstitialAd$5 implements APNativeFitListener {
    DspInterstitialAd owner;

    @Override
    public final void onAdFilled(APINativeBase nativeRes) {
        JniLib1729765002.cV(this, nativeRes, 1702);
    }

    @Override
    public final void onAdFillFailed(APINativeBase nativeRes, String code) {
        // Failure callbacks add the error code after the native ad.
        JniLib1729765002.cV(this, nativeRes, code, 1703);
    }

    @Override
    public final void onAdLoaded(APINativeBase nativeRes) {
        JniLib1729765002.cV(this, nativeRes, 1704);
    }

    @Override
    public final void onAdLoadFailed(APINativeBase nativeRes, String code) {
        JniLib1729765002.cV(this, nativeRes, code, 1705);
    }

    @Override
    public final void onAdServed(APINativeBase nativeRes) {
        JniLib1729765002.cV(this, nativeRes, 1706);
    }

    /**
     * The constructor forwards the owning ad with its own integer.
     */
    DspInterstitialAd$5(DspInterstitialAd owner) {
        JniLib1729765002.cV(this, owner, 1707);
    }
}
