/*
 * Forwards a native feed ad's load, show and click events for an AdxBanner, including the variants
 * that carry a price. Each method passes this, its arguments and a distinct integer constant to
 * JniLib1729765002.cV.
 */
package com.ap.android.trunk.sdk.ad.platform.adx;

import com.ap.android.trunk.sdk.ad.nativ.feed.APINativeBase;
import com.ap.android.trunk.sdk.ad.nativ.feed.NativeEventListener;
import com.fort.andJni.JniLib1729765002;

final class AdxBanner$3 implements NativeEventListener {
    /**
     * Not assigned by any Java statement; the constructor gives the banner only to the native
     * call.
     */
    AdxBanner adxBanner;

    AdxBanner$3(AdxBanner aAdxBanner) {
        JniLib1729765002.cV(this, aAdxBanner, 1051);
    }

    @Override
    public final void onAdLoaded(APINativeBase aApiNativeBase) {
        JniLib1729765002.cV(this, aApiNativeBase, 1046);
    }

    @Override
    public final void onAdShow(String aPlatformCode, String aPlacementId) {
        JniLib1729765002.cV(this, aPlatformCode, aPlacementId, 1047);
    }

    @Override
    public final void onAdShowPrice(String aPlatformCode, String aPlacementId, double aPrice) {
        // Same forwarding as onAdShow, with the price added as an extra argument before the
        // constant.
        JniLib1729765002.cV(this, aPlatformCode, aPlacementId, aPrice, 1048);
    }

    @Override
    public final void onAdClick(String aPlatformCode, String aPlacementId) {
        JniLib1729765002.cV(this, aPlatformCode, aPlacementId, 1049);
    }

    @Override
    public final void onAdClickPrice(String aPlatformCode, String aPlacementId, double aPrice) {
        JniLib1729765002.cV(this, aPlatformCode, aPlacementId, aPrice, 1050);
    }
}
