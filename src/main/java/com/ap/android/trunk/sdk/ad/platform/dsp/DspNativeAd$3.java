/*
 * Follows a DspNativeAd's load stages and forwards data, price, failure, end and update events to
 * JniLib1729765002.cV with distinct integers. onLoadSize does its work in Java: it matches the max
 * and current pair against the ad's video progress points and reports matches through
 * DspNativeAd.access$34500.
 */
package com.ap.android.trunk.sdk.ad.platform.dsp;

import com.ap.android.trunk.sdk.ad.api.ClickInfo;
import com.ap.android.trunk.sdk.ad.nativ.feed.APINativeBase;
import com.ap.android.trunk.sdk.ad.nativ.feed.NativeLoadListener;
import com.fort.andJni.JniLib1729765002;

final class DspNativeAd$3 implements NativeLoadListener {
    DspNativeAd dspNativeAd;

    DspNativeAd$3(DspNativeAd dspNativeAd) {
        JniLib1729765002.cV(this, dspNativeAd, 1822);
    }

    @Override
    public final void onLoadStart(APINativeBase ads) {

    }

    @Override
    public final void onLoadData(APINativeBase ads, ClickInfo clickInfo) {
        JniLib1729765002.cV(this, ads, clickInfo, 1817);
    }

    @Override
    public final void onLoadDataPrice(APINativeBase ads, ClickInfo clickInfo, final double price) {
        JniLib1729765002.cV(this, ads, clickInfo, price, 1818);
    }

    @Override
    public final void onLoadFail(APINativeBase ads, String key) {
        JniLib1729765002.cV(this, ads, key, 1819);
    }

    @Override
    public final void onLoadEnd(APINativeBase ads) {
        JniLib1729765002.cV(this, ads, 1820);
    }

    @Override
    public final void onLoadCancel(APINativeBase ads) {

    }

    @Override
    public final void onLoadSize(APINativeBase ads, int max, int current) {
        // Each percent maps to max minus its truncated share of max. For max 30 and percent 25,
        // 30*0.25=7.5 truncates to 7, so a report fires only when current is exactly 23. A current
        // that skips that value is not reported. Two percents with the same truncated share report
        // the same current twice: for max 3, percents 10 and 20 both give 0. The progress sent is
        // current, not the percent.
        final int[] points = dspNativeAd.videoPlayProgressReportPoints;
        for (final Integer percent : points) {
            if (max - (int) (max * (percent / 100f)) == current) {
                DspNativeAd.access$34500(dspNativeAd, current);
            }
        }
    }

    @Override
    public final void onLoadDataUpdate(APINativeBase ads, ClickInfo clickInfo, final double price) {
        JniLib1729765002.cV(this, ads, clickInfo, price, 1821);
    }
}
