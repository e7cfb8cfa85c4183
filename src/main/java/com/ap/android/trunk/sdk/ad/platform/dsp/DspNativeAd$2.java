/*
 * Listens for a DspNativeAd's load, show and click events, including variants that carry a price.
 * Each event's arguments go to JniLib1729765002.cV with an integer that no other method in this
 * class uses.
 */
package com.ap.android.trunk.sdk.ad.platform.dsp;

import com.ap.android.trunk.sdk.ad.nativ.feed.APINativeBase;
import com.ap.android.trunk.sdk.ad.nativ.feed.NativeEventListener;
import com.fort.andJni.JniLib1729765002;

final class DspNativeAd$2 implements NativeEventListener {
    DspNativeAd dspNativeAd;

    DspNativeAd$2(DspNativeAd dspNativeAd) {
        JniLib1729765002.cV(this, dspNativeAd, 1816);
    }

    @Override
    public final void onAdLoaded(APINativeBase Ad) {
        JniLib1729765002.cV(this, Ad, 1811);
    }

    @Override
    public final void onAdShow(String source, String source_id) {
        JniLib1729765002.cV(this, source, source_id, 1812);
    }

    @Override
    public final void onAdShowPrice(String source, String source_id, final double price) {
        // The price variants add the double price after the source pair and use their own
        // integers, separate from onAdShow and onAdClick.
        JniLib1729765002.cV(this, source, source_id, price, 1813);
    }

    @Override
    public final void onAdClick(String source, String source_id) {
        JniLib1729765002.cV(this, source, source_id, 1814);
    }

    @Override
    public final void onAdClickPrice(String source, String source_id, final double price) {
        JniLib1729765002.cV(this, source, source_id, price, 1815);
    }
}
