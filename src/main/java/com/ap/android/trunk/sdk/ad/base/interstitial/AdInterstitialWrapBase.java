/*
 * Base for interstitial ad wrappers built on WrapADBase with InterstitialAdListener as the
 * listener type. Readiness comes from the subclass through realIsReady, and a mute flag is stored
 * for subclasses. The video start, skip and completion callbacks run through JniLib1729765002
 * calls keyed by index.
 */
package com.ap.android.trunk.sdk.ad.base.interstitial;

import com.ap.android.trunk.sdk.ad.api.ClickInfo;
import com.ap.android.trunk.sdk.ad.base.WrapADBase;
import com.fort.andJni.JniLib1729765002;

/**
 * 插屏广告包装类基类。
 */
public abstract class AdInterstitialWrapBase extends WrapADBase<InterstitialAdListener> {
  // 是否静音播放
  private boolean isMute;

  public boolean isReady() {
    return realIsReady();
  }

  protected abstract boolean realIsReady();

  public boolean isMute() {
    return isMute;
  }

  public void setMute(boolean isMute) {
    this.isMute = isMute;
  }

  /**
   * 是否为视频广告
   */
  protected abstract boolean isVideo();

  /**
   * Adds nothing beyond the base exposure callback.
   */
  @Override
  public void callbackAdExposure(ClickInfo clickInfo) {
    super.callbackAdExposure(clickInfo);
  }

  /**
   * 视频播放完成回调
   */
  public void callbackAdVideoComplete() {
    JniLib1729765002.cV(this, 594);
  }

  /**
   * 视频跳过的回调
   */
  public void callbackAdVideoSkip() {
    JniLib1729765002.cV(this, 595);
  }

  /**
   * 视频开始回调
   */
  public void callbackAdVideoStart(ClickInfo clickInfo) {
    JniLib1729765002.cV(this, clickInfo, 596);
  }
}
