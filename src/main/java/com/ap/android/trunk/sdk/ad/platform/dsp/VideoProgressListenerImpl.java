/*
 * Receives load lifecycle events for a native ad. The start event is ignored. Data, price, update,
 * failure, end and cancel events go to JniLib1729765002.cV. Size events are turned into playback
 * progress reports on the DspVideoAd through reportVideoProgress, using the ad's configured report
 * points.
 */
package com.ap.android.trunk.sdk.ad.platform.dsp;

import com.ap.android.trunk.sdk.ad.api.ClickInfo;
import com.ap.android.trunk.sdk.ad.nativ.feed.APINativeBase;
import com.ap.android.trunk.sdk.ad.nativ.feed.NativeLoadListener;
import com.fort.andJni.JniLib1729765002;

final class VideoProgressListenerImpl implements NativeLoadListener {
    DspVideoAd videoAd;

    @Override
    public final void onLoadStart(APINativeBase nativeBase) {
    }

    @Override
    public final void onLoadData(APINativeBase nativeBase, ClickInfo clickInfo) {
        JniLib1729765002.cV(this, nativeBase, clickInfo, 1896);
    }

    @Override
    public final void onLoadDataPrice(APINativeBase nativeBase, ClickInfo clickInfo, double price) {
        JniLib1729765002.cV(this, nativeBase, clickInfo, price, 1897);
    }

    @Override
    public final void onLoadFail(APINativeBase nativeBase, String info) {
        JniLib1729765002.cV(this, nativeBase, info, 1898);
    }

    @Override
    public final void onLoadEnd(APINativeBase nativeBase) {
        JniLib1729765002.cV(this, nativeBase, 1899);
    }

    @Override
    public final void onLoadDataUpdate(APINativeBase nativeBase, ClickInfo clickInfo, double price) {
        JniLib1729765002.cV(this, nativeBase, clickInfo, price, 1900);
    }

    @Override
    public final void onLoadCancel(APINativeBase nativeBase) {
        JniLib1729765002.cV(this, nativeBase, 1901);
    }

    // Reports progress whenever the position matches one of the configured percentage points.
    @Override
    public final void onLoadSize(APINativeBase nativeBase, int duration, int position) {
        // videoAd must be non-null or this throws; an empty point list yields no report.
        for (int reportPoints : videoAd.videoPlayProgressReportPoints) {
            // Example: duration 200 and point 25 give 200 - (int)(200 * 0.25f) = 150, so only
            // position 150 reports. The match is exact, so a skipped position yields no report,
            // and a duplicated point reports once per copy.
            if (duration - (int) (duration * (reportPoints / 100f)) == position) {
                videoAd.reportVideoProgress(position);
            }
        }
    }

    VideoProgressListenerImpl(DspVideoAd dspNativeVideoAd)
    { JniLib1729765002.cV(this, dspNativeVideoAd, 1902); }
}
