/*
 * Receives native ad lifecycle notifications (ready, error, events and event lists, exposure,
 * close, shown, warnings, info, notices, destroy) for a DspNativeAd. Each handler passes this
 * object, its own arguments and a fixed integer to JniLib1729765002.cV. No two handlers use the
 * same integer, so the integer alone tells the handlers apart.
 */
package com.ap.android.trunk.sdk.ad.platform.dsp;

import com.ap.android.trunk.sdk.ad.nativ.feed.APINativeBase;
import com.ap.android.trunk.sdk.ad.nativ.feed.NativeAdCallback;
import com.fort.andJni.JniLib1729765002;

import java.util.List;

final class DspNativeAd$1 implements NativeAdCallback {
    /**
     * Not assigned by the Java code of this class; the constructor passes its argument on to cV
     * instead.
     */
    DspNativeAd dspNativeAd;

    /**
     * Construction passes the owning ad to cV with integer 1810, which no handler uses.
     */
    DspNativeAd$1(DspNativeAd dspNativeAd) {
        JniLib1729765002.cV(this, dspNativeAd, 1810);
    }

    @Override
    public final void onAdReady(final APINativeBase ad) {
        JniLib1729765002.cV(this, ad, 1799);
    }

    @Override
    public final void onAdError(final String error) {
        JniLib1729765002.cV(this, error, 1800);
    }

    @Override
    public final void onAdEvent(final String event, final String message) {
        JniLib1729765002.cV(this, event, message, 1801);
    }

    @Override
    public final void onAdEventList(final String event, final List<String> message) {
        // The single-message and list forms of an event use separate integers, 1801 and 1802, so a
        // list of messages is never routed as a single one.
        JniLib1729765002.cV(this, event, message, 1802);
    }

    @Override
    public final void onAdExpose() {
        JniLib1729765002.cV(this, 1798);
    }

    @Override
    public final void onAdClose() {
        JniLib1729765002.cV(this, 1803);
    }

    @Override
    public final void onAdShown(APINativeBase nativeBase) {
        JniLib1729765002.cV(this, nativeBase, 1804);
    }

    @Override
    public final void onAdWarn(String message) {
        JniLib1729765002.cV(this, message, 1805);
    }

    @Override
    public final void onAdInfo(String key, String info) {
        JniLib1729765002.cV(this, key, info, 1806);
    }

    @Override
    public final void onAdInfoList(String key, List<String> info) {
        JniLib1729765002.cV(this, key, info, 1807);
    }

    @Override
    public final void onAdClicked(APINativeBase nativeBase) {

    }

    @Override
    public final void onAdNotice(String key) {
        JniLib1729765002.cV(this, key, 1808);
    }

    @Override
    public final void onAdDestroy(APINativeBase nativeBase) {
        JniLib1729765002.cV(this, nativeBase, 1809);
    }
}
