/*
 * Listener that a DspBannerAd can give to native feed code to learn the fill, load and serve
 * outcomes of an ad. Every callback passes itself, its arguments and a distinct integer to
 * JniLib1729765002.cV and does nothing else in Java, so the native library decides what each event
 * does.
 */
package com.ap.android.trunk.sdk.ad.platform.dsp;

import com.ap.android.trunk.sdk.ad.nativ.feed.APINativeBase;
import com.ap.android.trunk.sdk.ad.nativ.feed.APNativeFitListener;
import com.fort.andJni.JniLib1729765002;

class DspBannerAd$1 implements APNativeFitListener {
    /**
     * Banner that the events concern; no Java statement in this class assigns it.
     */
    DspBannerAd dspBannerAd;

    DspBannerAd$1(DspBannerAd dspBanner) {
        JniLib1729765002.cV(this, dspBanner, 1701);
    }

    @Override
    public final void onAdFillFailed(APINativeBase aPINativeBase, String errorMessage) {
        JniLib1729765002.cV(this, aPINativeBase, errorMessage, 1697);
    }

    @Override
    public final void onAdFilled(APINativeBase aPINativeBase) {
        JniLib1729765002.cV(this, aPINativeBase, 1696);
    }

    @Override
    public final void onAdLoadFailed(APINativeBase aPINativeBase, String errorMessage) {
        JniLib1729765002.cV(this, aPINativeBase, errorMessage, 1699);
    }

    @Override
    public final void onAdLoaded(APINativeBase aPINativeBase) {
        JniLib1729765002.cV(this, aPINativeBase, 1698);
    }

    @Override
    public final void onAdServed(APINativeBase aPINativeBase) {
        JniLib1729765002.cV(this, aPINativeBase, 1700);
    }
}
