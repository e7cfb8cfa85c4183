/*
 * Listens to load events of the native ad behind a DspInterstitialAd. Every callback except
 * onLoadSize forwards this listener, its arguments and a fixed integer to JniLib1729765002.cV.
 * onLoadSize is handled in Java: it turns size updates into video progress reports through the
 * owner's access$34500 bridge.
 */
package com.ap.android.trunk.sdk.ad.platform.dsp;

import com.ap.android.trunk.sdk.ad.api.ClickInfo;
import com.ap.android.trunk.sdk.ad.nativ.feed.APINativeBase;
import com.ap.android.trunk.sdk.ad.nativ.feed.NativeLoadListener;
import com.fort.andJni.JniLib1729765002;

final class DspInterstitialAd$3 implements NativeLoadListener {
    DspInterstitialAd owner;

    @Override
    public final void onLoadStart(APINativeBase nativeRes) {
        JniLib1729765002.cV(this, nativeRes, 1779);
    }

    @Override
    public final void onLoadData(APINativeBase nativeRes, ClickInfo clickInfo) {
        JniLib1729765002.cV(this, nativeRes, clickInfo, 1780);
    }

    @Override
    public final void onLoadDataPrice(APINativeBase nativeRes, ClickInfo clickInfo, double price) {
        // The price is forwarded as a double alongside the ad and its ClickInfo.
        JniLib1729765002.cV(this, nativeRes, clickInfo, price, 1781);
    }

    @Override
    public final void onLoadFail(APINativeBase nativeRes, String code) {
        JniLib1729765002.cV(this, nativeRes, code, 1782);
    }

    @Override
    public final void onLoadEnd(APINativeBase nativeRes) {
        JniLib1729765002.cV(this, nativeRes, 1783);
    }

    @Override
    public final void onLoadSize(APINativeBase nativeRes, int total, int now) {
        // Report progress whenever the current value hits one of the configured report points
        for (int point : this.owner.videoPlayProgressReportPoints) {
            // A point p matches when now equals total minus p percent of total, truncated toward
            // zero. With total 200 and point 25 that is 200 - 50 = 150, so progress is reported
            // only when now is 150. Each matching point reports separately, so duplicate points
            // report twice. An empty point list reports nothing, and a total of 0 matches only
            // when now is 0.
            if (total - (int) ((((float) total)) * ((((float) point)) * 1.0f / 100.0f)) == now) {
                // The raw now value, not a percentage, is sent as the progress.
                DspInterstitialAd.access$34500(this.owner, now);
            }

        }

    }

    @Override
    public final void onLoadDataUpdate(APINativeBase nativeRes, ClickInfo clickInfo, double price) {
        JniLib1729765002.cV(this, nativeRes, clickInfo, price, 1784);
    }

    @Override
    public final void onLoadCancel(APINativeBase nativeRes) {
        JniLib1729765002.cV(this, nativeRes, 1785);
    }

    DspInterstitialAd$3(DspInterstitialAd owner) {
        JniLib1729765002.cV(this, owner, 1786);
    }
}
