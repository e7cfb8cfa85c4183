/*
 * Adapts a network video ad to AdVideoWrapBase in the same way as the interstitial adapter in this
 * package. Init, create, load, ready and show each pass this object to JniLib1729765002, and the
 * static access$ methods turn reported events into base-class callbacks. Unlike the interstitial,
 * this class does not override isVideo, so the base class decides it.
 */
package com.ap.android.trunk.sdk.ad.platform.c2s.is;

import com.ap.android.trunk.sdk.ad.base.AdSize;
import com.ap.android.trunk.sdk.ad.base.InitCallback;
import com.ap.android.trunk.sdk.ad.base.video.AdVideoWrapBase;
import com.fort.andJni.JniLib1729765002;

public class VideoAd extends AdVideoWrapBase {

  /**
   * Network ad instance, handled only through the JniLib1729765002 calls.
   */
  private Object ad;

  // Accessors called from the native listener code.
  static void access$34300(VideoAd ad) {
    ad.callbackThirdAdFillAndLoadSuccess(null);
  }

  static void access$34400(VideoAd ad, String error) {
    ad.callbackAdRequestOrLoadFailed(null, error, true);
  }

  static void access$34500(VideoAd ad) {
    ad.callbackAdExposure(null);
  }

  static void access$34600(VideoAd ad, String error) {
    ad.callbackAdExposureFailed(error);
  }

  static void access$34700(VideoAd ad) {
    ad.callbackAdClicked(null);
  }

  static void access$34800(VideoAd ad) {
    ad.callbackAdClose(null);
  }

  static String access$34900(VideoAd ad) {
    return ad.TAG;
  }

  @Override
  public void initSdk(String appId, String appKey, InitCallback cb) {
    JniLib1729765002.cV(this, appId, appKey, cb, 1534);
  }

  @Override
  public boolean realIsReady() {
    return JniLib1729765002.cZ(this, 1536);
  }

  @Override
  public void createNetworkAd(AdSize a) throws Exception {
    JniLib1729765002.cV(this, a, 1533);
  }

  @Override
  public void showNetworkAd() throws Exception {
    JniLib1729765002.cV(this, 1537);
  }

  @Override
  public void loadNetworkAd() throws Exception {
    JniLib1729765002.cV(this, 1535);
  }
}
