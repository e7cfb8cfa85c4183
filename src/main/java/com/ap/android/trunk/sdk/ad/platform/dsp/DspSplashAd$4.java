/*
 * Listens to the fill and load stages of a native ad for a DspSplashAd: filled or fill failed,
 * loaded or load failed, and served. Only the two failure callbacks add a message string. Each
 * method, like the constructor that takes the owning DspSplashAd, forwards to JniLib1729765002.cV
 * with its own constant.
 */
package com.ap.android.trunk.sdk.ad.platform.dsp;

import com.ap.android.trunk.sdk.ad.nativ.feed.APINativeBase;
import com.ap.android.trunk.sdk.ad.nativ.feed.APNativeFitListener;
import com.fort.andJni.JniLib1729765002;

class DspSplashAd$4 implements APNativeFitListener {
    DspSplashAd this$0;

    DspSplashAd$4(DspSplashAd splashAd) {
        JniLib1729765002.cV(this, splashAd, 1724);
    }

    @Override
    public final void onAdFilled(APINativeBase nativeAd) {
        JniLib1729765002.cV(this, nativeAd, 1719);
    }

    @Override
    public final void onAdFillFailed(APINativeBase nativeAd, String message) {
        JniLib1729765002.cV(this, nativeAd, message, 1720);
    }

    @Override
    public final void onAdLoaded(APINativeBase nativeAd) {
        JniLib1729765002.cV(this, nativeAd, 1721);
    }

    @Override
    public final void onAdLoadFailed(APINativeBase nativeAd, String message) {
        JniLib1729765002.cV(this, nativeAd, message, 1722);
    }

    @Override
    public final void onAdServed(APINativeBase nativeAd) {
        JniLib1729765002.cV(this, nativeAd, 1723);
    }
}
