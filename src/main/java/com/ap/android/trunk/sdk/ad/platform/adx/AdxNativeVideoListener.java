/*
 * Forwards native event callbacks for an AdxVideoAd to JniLib1729765002.cV. These cover load, show
 * and click events carrying package and app names, plus a progress value in the Price variants.
 * Each method adds its own integer code from 1191 to 1195, and the constructor uses 1196.
 */
package com.ap.android.trunk.sdk.ad.platform.adx;

import com.ap.android.trunk.sdk.ad.nativ.feed.APINativeBase;
import com.ap.android.trunk.sdk.ad.nativ.feed.NativeEventListener;
import com.fort.andJni.JniLib1729765002;

final class AdxNativeVideoListener implements NativeEventListener {

    /**
     * No Java statement here assigns this field; the constructor only passes the ad to cV.
     */
    AdxVideoAd adxVideoAd;

    AdxNativeVideoListener(AdxVideoAd adxVideoAd) {
        JniLib1729765002.cV(this, adxVideoAd, 1196);
    }

    @Override
    public final void onAdLoaded(APINativeBase apiNativeBase) {
        JniLib1729765002.cV(this, apiNativeBase, 1191);
    }

    @Override
    public final void onAdShow(String packageName, String appName) {
        JniLib1729765002.cV(this, packageName, appName, 1192);
    }

    @Override
    public final void onAdShowPrice(String packageName, String appName, double progress) {
        JniLib1729765002.cV(this, packageName, appName, progress, 1193);
    }

    @Override
    public final void onAdClick(String packageName, String appName) {
        JniLib1729765002.cV(this, packageName, appName, 1194);
    }

    @Override
    public final void onAdClickPrice(String packageName, String appName, double progress) {
        JniLib1729765002.cV(this, packageName, appName, progress, 1195);
    }

}
