/*
 * Adapts a network interstitial to the AdInterstitialWrapBase lifecycle. The overridden init,
 * create, load, ready, show and isVideo steps each pass this object to JniLib1729765002. The
 * static access$ methods let that side report events back, and each one maps a single event to a
 * single base-class callback. Where a callback takes a first argument it gets null, so load and
 * exposure failures carry only the error text.
 */
package com.ap.android.trunk.sdk.ad.platform.c2s.is;

import com.ap.android.trunk.sdk.ad.base.AdSize;
import com.ap.android.trunk.sdk.ad.base.InitCallback;
import com.ap.android.trunk.sdk.ad.base.interstitial.AdInterstitialWrapBase;
import com.fort.andJni.JniLib1729765002;

public class InterstitialAd2 extends AdInterstitialWrapBase {

  /**
   * Network ad instance; the Java here never reads or writes it, so only the JniLib1729765002
   * calls work with it.
   */
  private Object ad;

  // Accessors called from the native listener code.
  static void access$34300(InterstitialAd2 ad) {
    ad.callbackThirdAdFillAndLoadSuccess(null);
  }

  static void access$34400(InterstitialAd2 ad, String error) {
    // Every load failure from this adapter passes true as the last flag.
    ad.callbackAdRequestOrLoadFailed(null, error, true);
  }

  static void access$34500(InterstitialAd2 ad) {
    ad.callbackAdExposure(null);
  }

  static void access$34600(InterstitialAd2 ad, String error) {
    ad.callbackAdExposureFailed(error);
  }

  static void access$34700(InterstitialAd2 ad) {
    ad.callbackAdClicked(null);
  }

  static void access$34800(InterstitialAd2 ad) {
    ad.callbackAdClose(null);
  }

  static String access$34900(InterstitialAd2 ad) {
    return ad.TAG;
  }

  @Override
  public boolean isVideo() {
    return JniLib1729765002.cZ(this, 1527);
  }

  @Override
  public void initSdk(String appId, String appKey, InitCallback cb) {
    JniLib1729765002.cV(this, appId, appKey, cb, 1526);
  }

  @Override
  public boolean realIsReady() {
    return JniLib1729765002.cZ(this, 1529);
  }

  @Override
  public void createNetworkAd(AdSize adSize) throws Exception {
    JniLib1729765002.cV(this, adSize, 1525);
  }

  @Override
  public void showNetworkAd() throws Exception {
    JniLib1729765002.cV(this, 1530);
  }

  @Override
  public void loadNetworkAd() throws Exception {
    JniLib1729765002.cV(this, 1528);
  }
}
