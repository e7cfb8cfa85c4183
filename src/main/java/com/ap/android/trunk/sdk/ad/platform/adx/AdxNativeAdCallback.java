/*
 * Receives the native ad lifecycle callbacks for an AdxNativeAdWrap: ready, shown, destroy, expose
 * and close, plus the string and list notifications. Each handler forwards this callback, its
 * arguments and an integer constant of its own to the static JniLib1729765002 bridge. No handler
 * does work in Java, so all behaviour lies behind the bridge, and the click callback is left
 * empty.
 */
package com.ap.android.trunk.sdk.ad.platform.adx;

import com.ap.android.trunk.sdk.ad.nativ.feed.APINativeBase;
import com.ap.android.trunk.sdk.ad.nativ.feed.NativeAdCallback;
import com.fort.andJni.JniLib1729765002;

import java.util.List;

final class AdxNativeAdCallback implements NativeAdCallback {
  /**
   * Package-private link to the owning wrap; no Java line in this class assigns it, since the
   * constructor only hands the wrap to the bridge.
   */
  AdxNativeAdWrap wrap;

  AdxNativeAdCallback(AdxNativeAdWrap adxNativeAdWrap) {
    JniLib1729765002.cV(this, adxNativeAdWrap, 1111);
  }

  @Override
  public final void onAdReady(APINativeBase aPINativeBase) {
    JniLib1729765002.cV(this, aPINativeBase, 1100);
  }

  @Override
  public final void onAdShown(APINativeBase aPINativeBase) {
    JniLib1729765002.cV(this, aPINativeBase, 1105);
  }

  /**
   * Empty body, so a click reported through this interface has no effect here.
   */
  @Override
  public final void onAdClicked(APINativeBase aPINativeBase) {
  }

  @Override
  public final void onAdDestroy(APINativeBase aPINativeBase) {
    JniLib1729765002.cV(this, aPINativeBase, 1110);
  }

  @Override
  public final void onAdExpose() {
    JniLib1729765002.cV(this, 1099);
  }

  @Override
  public final void onAdClose() {
    JniLib1729765002.cV(this, 1104);
  }

  @Override
  public final void onAdEvent(String url, String packageName) {
    JniLib1729765002.cV(this, url, packageName, 1102);
  }

  @Override
  public final void onAdInfo(String url, String packageName) {
    JniLib1729765002.cV(this, url, packageName, 1107);
  }

  @Override
  public final void onAdError(String deeplink) {
    JniLib1729765002.cV(this, deeplink, 1101);
  }

  @Override
  public final void onAdWarn(String deeplink) {
    JniLib1729765002.cV(this, deeplink, 1106);
  }

  @Override
  public final void onAdNotice(String deeplink) {
    JniLib1729765002.cV(this, deeplink, 1109);
  }

  @Override
  public final void onAdEventList(String url, List<String> list) {
    JniLib1729765002.cV(this, url, list, 1103);
  }

  @Override
  public final void onAdInfoList(String url, List<String> list) {
    JniLib1729765002.cV(this, url, list, 1108);
  }
}
