/*
 * Receives the fill, load and serve results of an APINativeBase feed ad on behalf of one
 * AdxVideoAd; APINativeBase.notifyShow reaches it through onAdServed. Every body here is a single
 * native call, so the Java shows no state change or ordering of its own.
 */
package com.ap.android.trunk.sdk.ad.platform.adx;

import com.ap.android.trunk.sdk.ad.nativ.feed.APINativeBase;
import com.ap.android.trunk.sdk.ad.nativ.feed.APNativeFitListener;
import com.fort.andJni.JniLib1729765002;

/**
 * Fit callbacks for one AdxVideoAd. The constructor and all five callbacks pass their arguments to
 * JniLib1729765002.cV with trailing integers 1026 to 1031.
 */
class AdxVideoFitListener implements APNativeFitListener {
    AdxVideoAd adxVideoAd;

    AdxVideoFitListener(AdxVideoAd adxVideoAd) {
        // The ad goes to the native call together with this listener.
        JniLib1729765002.cV(this, adxVideoAd, 1031);
    }
    @Override
    public final void onAdFilled(final APINativeBase apiNativeBase) {
        JniLib1729765002.cV(this, apiNativeBase, 1026);
    }

    @Override
    public final void onAdFillFailed(APINativeBase apiNativeBase, String reason) {
        // The two failure callbacks also pass the reason string; the other callbacks pass only the
        // feed ad.
        JniLib1729765002.cV(this, apiNativeBase, reason, 1027);
    }

    @Override
    public final void onAdLoaded(APINativeBase apiNativeBase) {
        JniLib1729765002.cV(this, apiNativeBase, 1028);
    }

    @Override
    public final void onAdLoadFailed(APINativeBase apiNativeBase, String reason) {
        JniLib1729765002.cV(this, apiNativeBase, reason, 1029);
    }

    @Override
    public final void onAdServed(APINativeBase apiNativeBase) {
        JniLib1729765002.cV(this, apiNativeBase, 1030);
    }
}
