/*
 * Event listener for a DspBannerAd that reports load, show and click events, with show and click
 * each in a plain and a priced form. Each override passes this object, its arguments and a fixed
 * integer to JniLib1729765002.cV.
 */
package com.ap.android.trunk.sdk.ad.platform.dsp;

import com.ap.android.trunk.sdk.ad.nativ.feed.APINativeBase;
import com.ap.android.trunk.sdk.ad.nativ.feed.NativeEventListener;
import com.fort.andJni.JniLib1729765002;

final class DspBannerAd$3 implements NativeEventListener {
    DspBannerAd dspBannerAd;

    DspBannerAd$3(DspBannerAd dspBanner) {
        JniLib1729765002.cV(this, dspBanner, 1750);
    }

    @Override
    public final void onAdLoaded(APINativeBase aPINativeBase) {
        JniLib1729765002.cV(this, aPINativeBase, 1745);
    }

    @Override
    public final void onAdShow(String extInfo, String adSource) {
        JniLib1729765002.cV(this, extInfo, adSource, 1746);
    }

    @Override
    public final void onAdShowPrice(String extInfo, String adSource, double price) {
        // Priced form of onAdShow: it takes the same arguments plus the price and forwards them
        // unchanged, with no range or sign check.
        JniLib1729765002.cV(this, extInfo, adSource, price, 1747);
    }

    @Override
    public final void onAdClick(String extInfo, String adSource) {
        JniLib1729765002.cV(this, extInfo, adSource, 1748);
    }

    @Override
    public final void onAdClickPrice(String extInfo, String adSource, double price) {
        JniLib1729765002.cV(this, extInfo, adSource, price, 1749);
    }
}
