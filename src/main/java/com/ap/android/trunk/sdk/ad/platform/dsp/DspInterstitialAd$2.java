/*
 * Receives each NativeAdCallback event for a DspInterstitialAd and forwards it unchanged to the
 * static JniLib1729765002.cV. The call carries this callback object, the event's arguments and a
 * fixed integer that differs per method, so cV can tell the events apart. No method here returns a
 * value or keeps state of its own, and owner is the only field.
 */
package com.ap.android.trunk.sdk.ad.platform.dsp;

import com.ap.android.trunk.sdk.ad.nativ.feed.APINativeBase;
import com.ap.android.trunk.sdk.ad.nativ.feed.NativeAdCallback;
import com.fort.andJni.JniLib1729765002;

import java.util.List;

final class DspInterstitialAd$2 implements NativeAdCallback {
    DspInterstitialAd owner;

    @Override
    public final void onAdExpose() {
        // This event has no payload, so only the receiver and its integer are forwarded.
        JniLib1729765002.cV(this, 1765);
    }

    @Override
    public final void onAdReady(APINativeBase nativeRes) {
        JniLib1729765002.cV(this, nativeRes, 1766);
    }

    @Override
    public final void onAdError(String code) {
        JniLib1729765002.cV(this, code, 1767);
    }

    @Override
    public final void onAdEvent(String code, String msg) {
        JniLib1729765002.cV(this, code, msg, 1768);
    }

    @Override
    public final void onAdEventList(String code, List<String> msg) {
        // The list reference is passed straight through as given, together with the code string.
        JniLib1729765002.cV(this, code, msg, 1769);
    }

    @Override
    public final void onAdClose() {
        JniLib1729765002.cV(this, 1770);
    }

    @Override
    public final void onAdShown(APINativeBase nativeRes) {
        JniLib1729765002.cV(this, nativeRes, 1771);
    }

    @Override
    public final void onAdWarn(String code) {
        JniLib1729765002.cV(this, code, 1772);
    }

    @Override
    public final void onAdInfo(String code, String msg) {
        JniLib1729765002.cV(this, code, msg, 1773);
    }

    @Override
    public final void onAdInfoList(String code, List<String> msg) {
        JniLib1729765002.cV(this, code, msg, 1774);
    }

    @Override
    public final void onAdClicked(APINativeBase nativeRes) {
        JniLib1729765002.cV(this, nativeRes, 1775);
    }

    @Override
    public final void onAdNotice(String code) {
        JniLib1729765002.cV(this, code, 1776);
    }

    @Override
    public final void onAdDestroy(APINativeBase nativeRes) {
        JniLib1729765002.cV(this, nativeRes, 1777);
    }

    /**
     * The constructor forwards the owning ad and its own integer the same way and assigns no field
     * in Java.
     */
    DspInterstitialAd$2(DspInterstitialAd owner) {
        JniLib1729765002.cV(this, owner, 1778);
    }
}
