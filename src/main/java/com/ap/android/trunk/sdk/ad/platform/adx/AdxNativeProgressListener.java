/*
 * Turns native load and playback-size events into reports on an AdxVideoAd. Most callbacks forward
 * their arguments with an integer code to JniLib1729765002.cV. onLoadSize is the only one computed
 * in Java: it matches the current value against the ad's inherited videoPlayProgressReportPoints
 * percentages and calls AdxVideoAd.access$34400, which reports video progress with a null
 * ClickInfo. onLoadStart does nothing.
 */
package com.ap.android.trunk.sdk.ad.platform.adx;

import com.ap.android.trunk.sdk.ad.api.ClickInfo;
import com.ap.android.trunk.sdk.ad.nativ.feed.APINativeBase;
import com.ap.android.trunk.sdk.ad.nativ.feed.NativeLoadListener;
import com.fort.andJni.JniLib1729765002;

final class AdxNativeProgressListener implements NativeLoadListener {
    AdxVideoAd adxVideoAd;

    AdxNativeProgressListener(AdxVideoAd adxVideoAd) {
        JniLib1729765002.cV(this, adxVideoAd, 1203);
    }

    @Override
    public final void onLoadStart(APINativeBase apiNativeBase) {
    }

    @Override
    public final void onLoadFail(APINativeBase apiNativeBase, String message) {
        JniLib1729765002.cV(this, apiNativeBase, message, 1199);
    }

    @Override
    public final void onLoadData(APINativeBase apiNativeBase, ClickInfo clickInfo) {
        JniLib1729765002.cV(this, apiNativeBase, clickInfo, 1197);
    }

    @Override
    public final void onLoadDataPrice(APINativeBase apiNativeBase, ClickInfo clickInfo, double position) {
        JniLib1729765002.cV(this, apiNativeBase, clickInfo, position, 1198);
    }

    @Override
    public final void onLoadSize(APINativeBase apiNativeBase, int max, int current) {
        // Report progress whenever the current value hits one of the configured percentage points.
        for (int point : adxVideoAd.videoPlayProgressReportPoints) {
            // t is max minus the truncated percentage share of max. For example, max 30 and point
            // 25 give 30 * 0.25 = 7.5, cast to 7, so t = 23. Dividing by 100f keeps a point such
            // as 25 from becoming 0 through integer division.
            int t = max - (int) (max * (point / 100f));
            // The test is exact equality, so a current value that skips past t reports nothing for
            // that point, and duplicate points report the same value twice.
            if (t == current) {
                // This passes current, not the percentage point, as the progress value; an empty
                // points array reports nothing.
                AdxVideoAd.access$34400(adxVideoAd, current);
            }
        }

    }

    @Override
    public final void onLoadEnd(APINativeBase apiNativeBase) {
        JniLib1729765002.cV(this, apiNativeBase, 1200);
    }

    @Override
    public final void onLoadDataUpdate(APINativeBase apiNativeBase, ClickInfo clickInfo, double position) {
        JniLib1729765002.cV(this, apiNativeBase, clickInfo, position, 1201);
    }

    @Override
    public final void onLoadCancel(APINativeBase apiNativeBase) {
        JniLib1729765002.cV(this, apiNativeBase, 1202);
    }

}
