/*
 * Adapts a network banner to AdBannerWrapBase. Init, load and destroy go through JniLib1729765002,
 * and getAdView returns the adView field. The static access$ methods let reported events build the
 * view and fire the fill, click and load-failure callbacks. createNetworkAd does nothing, so the
 * banner's work starts at initSdk and loadNetworkAd.
 */
package com.ap.android.trunk.sdk.ad.platform.c2s.kwai;

import android.view.View;

import com.ap.android.trunk.sdk.ad.base.AdSize;
import com.ap.android.trunk.sdk.ad.base.InitCallback;
import com.ap.android.trunk.sdk.ad.base.banner.AdBannerWrapBase;
import com.ap.android.trunk.sdk.others.crypto.StringHelper;
import com.fort.andJni.JniLib1729765002;

public class BannerAd extends AdBannerWrapBase {

  private static final String AD_CLASS_NAME = SdkConfig.prefixApped(StringHelper.bytesToString(new byte[]{}, new byte[]{}));

  private static final String AD_UNIT_KEY = SdkConfig.prefixApped(StringHelper
      .bytesToString(new byte[]{}, new byte[]{}));

  /**
   * Returned as it is by getAdView, so callers get null while nothing has set it.
   */
  private View adView;

  // Accessors called from the native listener code.
  static void access$34300(BannerAd ad) {
    ad.initView();
  }

  static void access$34400(BannerAd ad) {
    ad.callbackThirdAdFillAndLoadSuccess(null);
  }

  static void access$34500(BannerAd ad) {
    ad.callbackAdClicked(null);
  }

  static void access$34600(BannerAd ad) {
    // This failure callback receives no error text, only the true flag.
    ad.callbackAdRequestOrLoadFailed(null, null, true);
  }

  @Override
  public View getAdView() throws Exception {
    return adView;
  }

  @Override
  public void createNetworkAd(AdSize adSize) throws Exception {

  }

  @Override
  public void initSdk(String appId, String appKey, InitCallback cb) {
    JniLib1729765002.cV(this, appId, appKey, cb, 1547);
  }

  @Override
  public void loadNetworkAd() throws Exception {
    JniLib1729765002.cV(this, 1548);
  }

  private void initView() {
    JniLib1729765002.cV(this, 1550);
  }

  @Override
  public void onDestroy() throws Exception {
    JniLib1729765002.cV(this, 1549);
  }
}
