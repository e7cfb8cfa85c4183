/*
 * Relays NativeEventListener events for a DspInterstitialAd: load, show and click, with the last
 * two also having variants that carry a price. Each method forwards this listener, its arguments
 * and a fixed integer to JniLib1729765002.cV and does nothing else.
 */
package com.ap.android.trunk.sdk.ad.platform.dsp;

import com.ap.android.trunk.sdk.ad.nativ.feed.APINativeBase;
import com.ap.android.trunk.sdk.ad.nativ.feed.NativeEventListener;
import com.fort.andJni.JniLib1729765002;

final class DspInterstitialAd$4 implements NativeEventListener {
    DspInterstitialAd owner;

    @Override
    public final void onAdLoaded(APINativeBase nativeRes) {
        JniLib1729765002.cV(this, nativeRes, 1787);
    }

    @Override
    public final void onAdShow(String code, String msg) {
        JniLib1729765002.cV(this, code, msg, 1788);
    }

    @Override
    public final void onAdShowPrice(String code, String msg, double price) {
        // The price double goes through as passed, after code and msg.
        JniLib1729765002.cV(this, code, msg, price, 1789);
    }

    @Override
    public final void onAdClick(String code, String msg) {
        JniLib1729765002.cV(this, code, msg, 1790);
    }

    @Override
    public final void onAdClickPrice(String code, String msg, double price) {
        JniLib1729765002.cV(this, code, msg, price, 1791);
    }

    /**
     * The constructor forwards the owning ad with its own integer.
     */
    DspInterstitialAd$4(DspInterstitialAd owner) {
        JniLib1729765002.cV(this, owner, 1792);
    }
}
