/*
 * Adapts the ADX native ad network to AdNativeWrapBase by overriding its hooks: SDK init, ad
 * creation and load, view binding, and the title, description, action text, icon, image,
 * screenshot, video-type and video-controller getters. Each hook forwards this wrap, its arguments
 * and its own integer constant to the static bridge. Void hooks use cV, object getters use cL and
 * cast the result, and the video-type check uses cZ. The listener classes in this package each
 * take this wrap in their constructor, and the load listener calls back into reportVideoProgress.
 */
package com.ap.android.trunk.sdk.ad.platform.adx;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.ap.android.trunk.sdk.ad.base.AdSize;
import com.ap.android.trunk.sdk.ad.base.InitCallback;
import com.ap.android.trunk.sdk.ad.base.nativ.AdNativeWrapBase;
import com.ap.android.trunk.sdk.ad.nativ.APAdNativeAdContainer;
import com.ap.android.trunk.sdk.ad.nativ.APNativeVideoController;
import com.ap.android.trunk.sdk.ad.platform.adx.fit.AdxNative;
import com.ap.android.trunk.sdk.others.annotation.DocumentedMarker;
import com.fort.andJni.JniLib1729765002;

import java.util.List;

@DocumentedMarker
public class AdxNativeAdWrap extends AdNativeWrapBase {
  private AdxNative adxNative;
  private String placementId;

  @Override
  public void createNetworkAd(AdSize adSize) throws Exception {
    JniLib1729765002.cV(this, adSize, 1124);
  }

  @Override
  public void loadNetworkAd() throws Exception {
    JniLib1729765002.cV(this, 1126);
  }

  @Override
  public String realGetTitle() throws Exception {
    // The cast throws ClassCastException if the bridge returns anything but a String, while a null
    // result passes through as null; the Drawable and controller getters below follow the same
    // rule.
    return (String) JniLib1729765002.cL(this, 1134);
  }

  @Override
  public String realGetDesc() throws Exception {
    return (String) JniLib1729765002.cL(this, 1129);
  }

  @Override
  public void realBindAdToView(APAdNativeAdContainer aPAdNativeAdContainer,
      List<View> list) throws Exception {
    JniLib1729765002
        .cV(this, aPAdNativeAdContainer, list, 1127);
  }

  @Override
  public String realGetActionText() throws Exception {
    return (String) JniLib1729765002.cL(this, 1128);
  }

  @Override
  public String realGetIconUrl() throws Exception {
    return (String) JniLib1729765002.cL(this, 1131);
  }

  @Override
  public String realGetImageUrl() throws Exception {
    return (String) JniLib1729765002.cL(this, 1132);
  }

  @Override
  public boolean realIsVideoADType() throws Exception {
    // cZ yields a primitive boolean, so unlike the casting getters this check can never return
    // null.
    return JniLib1729765002.cZ(this, 1136);
  }

  @Override
  public Drawable realGetIcon() throws Exception {
    return (Drawable) JniLib1729765002.cL(this, 1130);
  }

  @Override
  public Drawable realGetScreenshot() throws Exception {
    return (Drawable) JniLib1729765002.cL(this, 1133);
  }

  @Override
  public APNativeVideoController realGetVideoController() throws Exception {
    return (APNativeVideoController) JniLib1729765002.cL(this, 1135);
  }

  @Override
  public void initSdk(String appId, String appKey, InitCallback initCallback) {
    JniLib1729765002.cV(this, appId, appKey, initCallback, 1125);
  }

  // Lets the video listener reach the protected progress report of the base class.
  void reportVideoProgress(double progress) {
    // The first argument is always null here. The value the load listener passes is its int
    // remaining count widened to double, not a percentage.
    reportAdVideoProgress(null, progress);
  }
}
