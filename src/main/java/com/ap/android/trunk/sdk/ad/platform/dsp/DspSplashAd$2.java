/*
 * Receives NativeEventListener notifications for a DspSplashAd: load, show and click, where show
 * and click each have a variant that also carries a double price. Every method forwards the
 * receiver, its arguments and its own constant to JniLib1729765002.cV.
 */
package com.ap.android.trunk.sdk.ad.platform.dsp;

import com.ap.android.trunk.sdk.ad.nativ.feed.APINativeBase;
import com.ap.android.trunk.sdk.ad.nativ.feed.NativeEventListener;
import com.fort.andJni.JniLib1729765002;

final class DspSplashAd$2 implements NativeEventListener {
    DspSplashAd this$0;

    DspSplashAd$2(DspSplashAd splashAd) {
        JniLib1729765002.cV(this, splashAd, 1855);
    }

    @Override
    public final void onAdLoaded(APINativeBase nativeAd) {
        JniLib1729765002.cV(this, nativeAd, 1850);
    }

    @Override
    public final void onAdShow(String first, String second) {
        JniLib1729765002.cV(this, first, second, 1851);
    }

    /**
     * Takes the same two strings as onAdShow, plus the price, which goes to the native call beside
     * them.
     */
    @Override
    public final void onAdShowPrice(String first, String second, double price) {
        JniLib1729765002.cV(this, first, second, price, 1852);
    }

    @Override
    public final void onAdClick(String first, String second) {
        JniLib1729765002.cV(this, first, second, 1853);
    }

    @Override
    public final void onAdClickPrice(String first, String second, double price) {
        JniLib1729765002.cV(this, first, second, price, 1854);
    }
}
