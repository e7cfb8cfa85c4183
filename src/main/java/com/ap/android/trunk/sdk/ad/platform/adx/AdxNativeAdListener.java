/*
 * Adapts native-feed ad events for an AdxVideoAd. Each callback passes its receiver, its arguments
 * and its own integer code to JniLib1729765002.cV, so no event is handled in Java. The twelve
 * forwarding methods use codes 1178 to 1189, one each, and the constructor uses 1190. onAdShown is
 * the only callback that does nothing.
 */
package com.ap.android.trunk.sdk.ad.platform.adx;

import com.ap.android.trunk.sdk.ad.nativ.feed.APINativeBase;
import com.ap.android.trunk.sdk.ad.nativ.feed.NativeAdCallback;
import com.fort.andJni.JniLib1729765002;

import java.util.List;

final class AdxNativeAdListener implements NativeAdCallback {
    /**
     * No Java statement here writes this field; the constructor only passes the ad to cV.
     */
    AdxVideoAd adxVideoAd;

    AdxNativeAdListener(AdxVideoAd adxVideoAd) {
        JniLib1729765002.cV(this, adxVideoAd, 1190);
    }

    @Override
    public final void onAdExpose() {
        JniLib1729765002.cV(this, 1178);
    }

    @Override
    public final void onAdReady(APINativeBase apiNativeBase) {
        JniLib1729765002.cV(this, apiNativeBase, 1179);
    }

    @Override
    public final void onAdError(String message) {
        JniLib1729765002.cV(this, message, 1180);
    }

    @Override
    public final void onAdEvent(String event, String detail) {
        JniLib1729765002.cV(this, event, detail, 1181);
    }

    @Override
    public final void onAdEventList(String event, List<String> details) {
        // Differs from onAdEvent only in carrying a list of details, and it uses a separate code.
        JniLib1729765002.cV(this, event, details, 1182);
    }

    @Override
    public final void onAdClose() {
        JniLib1729765002.cV(this, 1183);
    }

    @Override
    public final void onAdShown(APINativeBase apiNativeBase) {
    }

    @Override
    public final void onAdWarn(String message) {
        JniLib1729765002.cV(this, message, 1184);
    }

    @Override
    public final void onAdInfo(String event, String detail) {
        JniLib1729765002.cV(this, event, detail, 1185);
    }

    @Override
    public final void onAdInfoList(String event, List<String> details) {
        // Differs from onAdInfo in the same way, taking a list of details under its own code.
        JniLib1729765002.cV(this, event, details, 1186);
    }

    @Override
    public final void onAdClicked(APINativeBase apiNativeBase) {
        JniLib1729765002.cV(this, apiNativeBase, 1187);
    }

    @Override
    public final void onAdNotice(String message) {
        JniLib1729765002.cV(this, message, 1188);
    }

    @Override
    public final void onAdDestroy(APINativeBase apiNativeBase) {
        JniLib1729765002.cV(this, apiNativeBase, 1189);
    }

}
