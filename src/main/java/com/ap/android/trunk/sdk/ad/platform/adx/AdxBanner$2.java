/*
 * Implements every NativeAdCallback method for an AdxBanner, covering readiness, errors, warnings,
 * notices, exposure, show, click, close and destroy, plus key/content events in single and list
 * form. Each method forwards this, its arguments and its own integer constant to
 * JniLib1729765002.cV and returns nothing, so no callback changes Java state directly.
 */
package com.ap.android.trunk.sdk.ad.platform.adx;

import com.ap.android.trunk.sdk.ad.nativ.feed.APINativeBase;
import com.ap.android.trunk.sdk.ad.nativ.feed.NativeAdCallback;
import com.fort.andJni.JniLib1729765002;

import java.util.List;

final class AdxBanner$2 implements NativeAdCallback {
    /**
     * Never written in Java here; the constructor passes the banner to the native call instead of
     * storing it.
     */
    AdxBanner adxBanner;

    AdxBanner$2(AdxBanner aAdxBanner) {
        JniLib1729765002.cV(this, aAdxBanner, 1045);
    }

    @Override
    public final void onAdExpose() {
        JniLib1729765002.cV(this, 1032);
    }

    @Override
    public final void onAdReady(APINativeBase aApiNativeBase) {
        JniLib1729765002.cV(this, aApiNativeBase, 1033);
    }

    @Override
    public final void onAdError(String aErrorMessage) {
        JniLib1729765002.cV(this, aErrorMessage, 1034);
    }

    @Override
    public final void onAdEvent(String aKey, String aContent) {
        JniLib1729765002.cV(this, aKey, aContent, 1035);
    }

    @Override
    public final void onAdEventList(String key, List<String> contentList) {
        // List form of onAdEvent: the whole list object goes through as one argument, so a null or
        // empty list reaches the native call as it is.
        JniLib1729765002.cV(this, key, contentList, 1036);
    }

    @Override
    public final void onAdClose() {
        JniLib1729765002.cV(this, 1037);
    }

    @Override
    public final void onAdShown(APINativeBase aApiNativeBase) {
        JniLib1729765002.cV(this, aApiNativeBase, 1038);
    }

    @Override
    public final void onAdWarn(String aErrorMessage) {
        JniLib1729765002.cV(this, aErrorMessage, 1039);
    }

    @Override
    public final void onAdInfo(String aKey, String aContent) {
        JniLib1729765002.cV(this, aKey, aContent, 1040);
    }

    @Override
    public final void onAdInfoList(String aKey, List<String> aContent) {
        JniLib1729765002.cV(this, aKey, aContent, 1041);
    }

    @Override
    public final void onAdClicked(APINativeBase aApiNativeBase) {
        JniLib1729765002.cV(this, aApiNativeBase, 1042);
    }

    @Override
    public final void onAdNotice(String aMessage) {
        JniLib1729765002.cV(this, aMessage, 1043);
    }

    @Override
    public final void onAdDestroy(APINativeBase aApiNativeBase) {
        JniLib1729765002.cV(this, aApiNativeBase, 1044);
    }
}
