/*
 * Load listener that FbNativeAd hands to FbNativeAdHelper: success, click and exposure call
 * FbNativeAd's access$ methods for fill-and-success, click and exposure, while failure goes with
 * its message to JniLib1729765002.cV.
 */
package com.ap.android.trunk.sdk.ad.platform.c2s.facebook;

import com.fort.andJni.JniLib1729765002;

final class FbNativeAd$1 implements FbNativeAdHelper.LoadCallback {
    FbNativeAd nativeAd;
    FbNativeAd$1(FbNativeAd fbNativeAd) { JniLib1729765002.cV(this, fbNativeAd, 1433); }
    @Override
    public final void onAdLoaded() { FbNativeAd.access$34300(nativeAd); }
    @Override
    public final void onAdFailed(String message) { JniLib1729765002.cV(this, message, 1432); }
    @Override
    public final void onAdClicked() { FbNativeAd.access$34500(nativeAd); }
    @Override
    public final void onAdExposed() { FbNativeAd.access$34600(nativeAd); }
}
