/*
 * Callback that receives native ad events on behalf of a DspBannerAd: ad info, clicks, notices,
 * destroy, exposure, readiness, errors, warnings, close and shown. Each method, like the
 * constructor, only forwards this object, its parameters and its own integer to
 * JniLib1729765002.cV. No Java logic or state sits between the event and the native call.
 */
package com.ap.android.trunk.sdk.ad.platform.dsp;

import com.ap.android.trunk.sdk.ad.nativ.feed.APINativeBase;
import com.ap.android.trunk.sdk.ad.nativ.feed.NativeAdCallback;
import com.fort.andJni.JniLib1729765002;

import java.util.List;

final class DspBannerAd$2 implements NativeAdCallback {
    /**
     * Banner reference; the constructor passes its argument to the native call and does not store
     * it here.
     */
    DspBannerAd dspBannerAd;

    @Override
    public final void onAdInfo(String sourceName, String sourceId) {
        JniLib1729765002.cV(this, sourceName, sourceId, 1739);
    }

    @Override
    public final void onAdInfoList(String sourceName, List<String> sourceIdList) {
        // List form of onAdInfo; the list goes to the native call as received, and no Java check
        // guards against a null or empty list.
        JniLib1729765002.cV(this, sourceName, sourceIdList, 1740);
    }

    @Override
    public final void onAdClicked(final APINativeBase aPINativeBase) {
        JniLib1729765002.cV(this, aPINativeBase, 1741);
    }

    @Override
    public final void onAdNotice(String sourceName) {
        JniLib1729765002.cV(this, sourceName, 1742);
    }

    @Override
    public final void onAdDestroy(APINativeBase aPINativeBase) {
        JniLib1729765002.cV(this, aPINativeBase, 1743);
    }

    DspBannerAd$2(DspBannerAd dspBanner) {
        JniLib1729765002.cV(this, dspBanner, 1744);
    }

    @Override
    public final void onAdExpose() {
        JniLib1729765002.cV(this, 1731);
    }

    @Override
    public final void onAdReady(final APINativeBase aPINativeBase) {
        JniLib1729765002.cV(this, aPINativeBase, 1732);
    }

    @Override
    public final void onAdError(String sourceName) {
        JniLib1729765002.cV(this, sourceName, 1733);
    }

    @Override
    public final void onAdEvent(String sourceName, String sourceId) {
        JniLib1729765002.cV(this, sourceName, sourceId, 1734);
    }

    @Override
    public final void onAdEventList(String sourceName, List<String> sourceIdList) {
        JniLib1729765002.cV(this, sourceName, sourceIdList, 1735);
    }

    @Override
    public final void onAdClose() {
        JniLib1729765002.cV(this, 1736);
    }

    @Override
    public final void onAdShown(APINativeBase aPINativeBase) {
        JniLib1729765002.cV(this, aPINativeBase, 1737);
    }

    @Override
    public final void onAdWarn(String sourceName) {
        JniLib1729765002.cV(this, sourceName, 1738);
    }
}
