/*
 * Forwards each native event callback to the static bridge: loaded, show and click, plus the show
 * and click variants that carry an extra double. Each call passes this listener, the arguments and
 * a per-method integer constant, with no work done in Java.
 */
package com.ap.android.trunk.sdk.ad.platform.adx;

import com.ap.android.trunk.sdk.ad.nativ.feed.APINativeBase;
import com.ap.android.trunk.sdk.ad.nativ.feed.NativeEventListener;
import com.fort.andJni.JniLib1729765002;

final class AdxNativeEventListener implements NativeEventListener {
  /**
   * No Java line in this class assigns this field; the constructor only passes the wrap to the
   * bridge.
   */
  AdxNativeAdWrap wrap;

  AdxNativeEventListener(AdxNativeAdWrap adxNativeAdWrap) {
    JniLib1729765002.cV(this, adxNativeAdWrap, 1117);
  }

  @Override
  public final void onAdLoaded(APINativeBase aPINativeBase) {
    JniLib1729765002.cV(this, aPINativeBase, 1112);
  }

  @Override
  public final void onAdShow(String url, String packageName) {
    JniLib1729765002.cV(this, url, packageName, 1113);
  }

  @Override
  public final void onAdClick(String url, String packageName) {
    JniLib1729765002.cV(this, url, packageName, 1115);
  }

  @Override
  public final void onAdShowPrice(String url, String packageName, double progress) {
    JniLib1729765002.cV(this, url, packageName, progress, 1114);
  }

  @Override
  public final void onAdClickPrice(String url, String packageName, double progress) {
    JniLib1729765002.cV(this, url, packageName, progress, 1116);
  }
}
