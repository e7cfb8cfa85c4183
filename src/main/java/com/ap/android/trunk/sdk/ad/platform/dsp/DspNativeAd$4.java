/*
 * Receives fill, fill-failure, load, load-failure and serve notifications for a DspNativeAd's
 * native data. Each one, with its arguments and a distinct fixed integer, goes to
 * JniLib1729765002.cV, and the constructor passes the owning ad to the same call.
 */
package com.ap.android.trunk.sdk.ad.platform.dsp;

import com.ap.android.trunk.sdk.ad.nativ.feed.APINativeBase;
import com.ap.android.trunk.sdk.ad.nativ.feed.APNativeFitListener;
import com.fort.andJni.JniLib1729765002;

class DspNativeAd$4 implements APNativeFitListener {
    DspNativeAd dspNativeAd;

    DspNativeAd$4(DspNativeAd dspNativeAd) {
        JniLib1729765002.cV(this, dspNativeAd, 1713);
    }

    @Override
    public final void onAdFilled(APINativeBase adData) {
        JniLib1729765002.cV(this, adData, 1708);
    }

    @Override
    public final void onAdFillFailed(APINativeBase adData, String key) {
        JniLib1729765002.cV(this, adData, key, 1709);
    }

    @Override
    public final void onAdLoaded(APINativeBase adData) {
        JniLib1729765002.cV(this, adData, 1710);
    }

    @Override
    public final void onAdLoadFailed(APINativeBase adData, String key) {
        JniLib1729765002.cV(this, adData, key, 1711);
    }

    @Override
    public final void onAdServed(APINativeBase adData) {
        JniLib1729765002.cV(this, adData, 1712);
    }
}
