/*
 * Relays the fill and load outcomes of a native ad to the static bridge, passing this listener,
 * the ad, any error string and a per-method integer constant. Successes are filled, loaded and
 * served; failures are fill failed and load failed.
 */
package com.ap.android.trunk.sdk.ad.platform.adx;

import com.ap.android.trunk.sdk.ad.nativ.feed.APINativeBase;
import com.ap.android.trunk.sdk.ad.nativ.feed.APNativeFitListener;
import com.fort.andJni.JniLib1729765002;

class AdxNativeFitListener implements APNativeFitListener {
  AdxNativeAdWrap wrap;

  AdxNativeFitListener(AdxNativeAdWrap adxNativeAdWrap) {
    JniLib1729765002.cV(this, adxNativeAdWrap, 1013);
  }

  @Override
  public final void onAdFilled(APINativeBase aPINativeBase) {
    JniLib1729765002.cV(this, aPINativeBase, 1008);
  }

  @Override
  public final void onAdLoaded(APINativeBase aPINativeBase) {
    JniLib1729765002.cV(this, aPINativeBase, 1010);
  }

  @Override
  public final void onAdServed(APINativeBase aPINativeBase) {
    JniLib1729765002.cV(this, aPINativeBase, 1012);
  }

  @Override
  public final void onAdFillFailed(APINativeBase aPINativeBase, String error) {
    // Failure callbacks hand the error string on unchanged, together with the ad that failed.
    JniLib1729765002.cV(this, aPINativeBase, error, 1009);
  }

  @Override
  public final void onAdLoadFailed(APINativeBase aPINativeBase, String error) {
    JniLib1729765002.cV(this, aPINativeBase, error, 1011);
  }
}
