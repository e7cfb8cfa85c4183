/*
 * Handles native load events. Most callbacks go to the static bridge with this listener, their
 * arguments and an integer constant, but onLoadSize works in Java, turning the wrap's progress
 * points into reports through AdxNativeAdWrap.reportVideoProgress. Start and cancel events are
 * ignored.
 */
package com.ap.android.trunk.sdk.ad.platform.adx;

import com.ap.android.trunk.sdk.ad.api.ClickInfo;
import com.ap.android.trunk.sdk.ad.nativ.feed.APINativeBase;
import com.ap.android.trunk.sdk.ad.nativ.feed.NativeLoadListener;
import com.fort.andJni.JniLib1729765002;

final class AdxNativeLoadListener implements NativeLoadListener {
  AdxNativeAdWrap wrap;

  /**
   * Left empty, like onLoadCancel, so neither event triggers any work.
   */
  @Override
  public final void onLoadStart(APINativeBase aPINativeBase) {
  }

  @Override
  public final void onLoadSize(APINativeBase aPINativeBase, int duration, int remaining) {
    // Report whenever the remaining time matches one of the configured progress points.
    for (Integer reportPoint : this.wrap.videoPlayProgressReportPoints) {
      // Each point is treated as a percentage of duration and truncated to int. With duration 30
      // and point 25, 30 * 0.25 = 7.5 becomes 7, so a report fires when remaining equals 23. A
      // duplicated point reports twice.
      if (duration - ((int) (((float) duration) * (((float) reportPoint.intValue()) / 100.0f))) == remaining) {
        // Passes remaining itself, not the matched point, as the progress value.
        this.wrap.reportVideoProgress(remaining);
      }
    }
  }

  AdxNativeLoadListener(AdxNativeAdWrap adxNativeAdWrap) {
    JniLib1729765002.cV(this, adxNativeAdWrap, 1123);
  }

  @Override
  public final void onLoadEnd(APINativeBase aPINativeBase) {
    JniLib1729765002.cV(this, aPINativeBase, 1121);
  }

  @Override
  public final void onLoadCancel(APINativeBase aPINativeBase) {
  }

  @Override
  public final void onLoadFail(APINativeBase aPINativeBase, String error) {
    JniLib1729765002.cV(this, aPINativeBase, error, 1120);
  }

  @Override
  public final void onLoadData(APINativeBase aPINativeBase, ClickInfo clickInfo) {
    JniLib1729765002.cV(this, aPINativeBase, clickInfo, 1118);
  }

  @Override
  public final void onLoadDataPrice(APINativeBase aPINativeBase, ClickInfo clickInfo, double position) {
    JniLib1729765002.cV(this, aPINativeBase, clickInfo, position, 1119);
  }

  @Override
  public final void onLoadDataUpdate(APINativeBase aPINativeBase, ClickInfo clickInfo, double position) {
    JniLib1729765002.cV(this, aPINativeBase, clickInfo, position, 1122);
  }
}
