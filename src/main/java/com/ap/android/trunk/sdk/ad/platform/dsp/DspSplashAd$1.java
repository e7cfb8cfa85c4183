/*
 * Receives the NativeAdCallback notifications for a DspSplashAd. These cover expose, ready, shown,
 * clicked, close and destroy, plus the string-valued error, warn, notice, event and info messages.
 * The constructor takes the owning DspSplashAd, and every callback passes the receiver, its
 * arguments and a constant of its own to JniLib1729765002.cV. No callback does any work in Java.
 */
package com.ap.android.trunk.sdk.ad.platform.dsp;

import com.ap.android.trunk.sdk.ad.nativ.feed.APINativeBase;
import com.ap.android.trunk.sdk.ad.nativ.feed.NativeAdCallback;
import com.fort.andJni.JniLib1729765002;

import java.util.List;

final class DspSplashAd$1 implements NativeAdCallback {
    DspSplashAd this$0;

    /**
     * The outer DspSplashAd reaches only the native call; no Java statement here assigns this$0.
     */
    DspSplashAd$1(DspSplashAd splashAd) {
        JniLib1729765002.cV(this, splashAd, 1849);
    }

    @Override
    public final void onAdExpose() {
        JniLib1729765002.cV(this, 1836);
    }

    @Override
    public final void onAdReady(APINativeBase nativeAd) {
        JniLib1729765002.cV(this, nativeAd, 1837);
    }

    @Override
    public final void onAdError(String message) {
        JniLib1729765002.cV(this, message, 1838);
    }

    @Override
    public final void onAdEvent(String event, String value) {
        JniLib1729765002.cV(this, event, value, 1839);
    }

    @Override
    public final void onAdEventList(String event, List<String> values) {
        JniLib1729765002.cV(this, event, values, 1840);
    }

    @Override
    public final void onAdClose() {
        JniLib1729765002.cV(this, 1841);
    }

    @Override
    public final void onAdShown(APINativeBase nativeAd) {
        JniLib1729765002.cV(this, nativeAd, 1842);
    }

    @Override
    public final void onAdWarn(String message) {
        JniLib1729765002.cV(this, message, 1843);
    }

    @Override
    public final void onAdInfo(String info, String value) {
        JniLib1729765002.cV(this, info, value, 1844);
    }

    @Override
    public final void onAdInfoList(String info, List<String> values) {
        JniLib1729765002.cV(this, info, values, 1845);
    }

    @Override
    public final void onAdClicked(APINativeBase nativeAd) {
        JniLib1729765002.cV(this, nativeAd, 1846);
    }

    @Override
    public final void onAdNotice(String message) {
        JniLib1729765002.cV(this, message, 1847);
    }

    @Override
    public final void onAdDestroy(APINativeBase nativeAd) {
        JniLib1729765002.cV(this, nativeAd, 1848);
    }
}
