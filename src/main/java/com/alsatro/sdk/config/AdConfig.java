/*
 * Holds the ad behaviour settings that the server configuration fills in, as public fields with
 * accessors that other code reads when showing banners, videos and end cards. A few setters
 * correct bad input: a negative slide-in time becomes 1000 ms, and a null end card scope becomes
 * download-only. The close delays are stored in seconds. The millisecond getters turn any value
 * below 1 into 0, so a delay only takes effect after it has been set.
 */
package com.alsatro.sdk.config;

import com.alsatro.sdk.common.core.PlatformSdk;
import com.alsatro.sdk.common.proto.Config;

import java.util.HashMap;
import java.util.Map;

/**
 * 广告配置类
 * 用于存储和管理广告SDK的各项配置参数，包括应用安装检测、服务器配置等
 */
public class AdConfig {

  public boolean ctaBannerEnable = false;

  public int ctaBannerPosition = 0;

  /**
   * Default slide-in time. The setter falls back to the same 1000 ms for negative input, and
   * ConfigRequest also uses it when the server omits the field.
   */
  public int ctaBannerSlideInDurationMs = 1000;

  /**
   * A value of -1 means no delay has been set, and getVideoCloseDelayMs reports 0 for it.
   */
  public int videoCloseDelaySec = -1;

  public int endcardCloseDelaySec = -1;

  public boolean dualEndcardEnable = false;

  public Config.EndcardApplyScope endcardApplyScope = Config.EndcardApplyScope.ENDCARD_APPLY_SCOPE_DOWNLOAD_ONLY;

  public boolean adFinishOnLastEndcardClose = false;

  /**
   * Maps a key to an integer for the installed-app check. updateInstallApps replaces the whole map
   * rather than merging into it.
   */
  public Map<String, Integer> installApp = new HashMap<>();

  /**
   * 缓存开关：默认开启
   */
  public boolean cacheCapabilityEnabled = true;

  /**
   * Banner 加载重构开关，由服务配置控制
   */
  public boolean bannerLoadRefactorEnabled = false;

  @Override
  public String toString() {
    return "AdConfig{" +
      "installApp=" + installApp +
      ", cacheCapabilityEnabled=" + cacheCapabilityEnabled +
      ", ctaBannerEnable=" + ctaBannerEnable +
      ", ctaBannerPosition=" + ctaBannerPosition +
      ", ctaBannerSlideInDurationMs=" + ctaBannerSlideInDurationMs +
      ", videoCloseDelaySec=" + videoCloseDelaySec +
      ", endcardCloseDelaySec=" + endcardCloseDelaySec +
      ", dualEndcardEnable=" + dualEndcardEnable +
      ", endcardApplyScope=" + endcardApplyScope +
      ", adFinishOnLastEndcardClose=" + adFinishOnLastEndcardClose +
      ", bannerLoadRefactorEnabled=" + bannerLoadRefactorEnabled +
      '}';
  }

  public int getCtaBannerSlideInDurationMs() {
    return ctaBannerSlideInDurationMs;
  }

  public boolean isCtaBannerEnable() {
    return ctaBannerEnable;
  }

  public int getCtaBannerPosition() {
    return ctaBannerPosition;
  }

  public void setCtaBannerEnable(boolean ctaBannerEnable) {
    this.ctaBannerEnable = ctaBannerEnable;
  }

  public void setCtaBannerPosition(int ctaBannerPosition) {
    this.ctaBannerPosition = ctaBannerPosition;
  }

  public void setCtaBannerSlideInDurationMs(int ctaBannerSlideInDurationMs) {
    // Only negative input is replaced. For example, -5 becomes 1000, while 0 is kept and means no
    // slide-in time.
    if (ctaBannerSlideInDurationMs < 0) {
      this.ctaBannerSlideInDurationMs = 1000;
    } else {
      this.ctaBannerSlideInDurationMs = ctaBannerSlideInDurationMs;
    }
  }

  public void setVideoCloseDelaySec(int videoCloseDelaySec) {
    this.videoCloseDelaySec = videoCloseDelaySec;
  }

  public void setEndcardCloseDelaySec(int endcardCloseDelaySec) {
    this.endcardCloseDelaySec = endcardCloseDelaySec;
  }

  public void setDualEndcardEnable(boolean dualEndcardEnable) {
    this.dualEndcardEnable = dualEndcardEnable;
  }

  public boolean isDualEndcardEnable() {
    return dualEndcardEnable;
  }

  public void setEndcardApplyScope(Config.EndcardApplyScope applyScope) {
    // Null falls back to the same download-only scope the field starts with, so the getter never
    // returns null through this path.
    if (applyScope == null) {
      this.endcardApplyScope = Config.EndcardApplyScope.ENDCARD_APPLY_SCOPE_DOWNLOAD_ONLY;
    } else {
      this.endcardApplyScope = applyScope;
    }
  }

  public void setAdFinishOnLastEndcardClose(boolean adFinishOnLastEndcardClose) {
    this.adFinishOnLastEndcardClose = adFinishOnLastEndcardClose;
  }

  public Config.EndcardApplyScope getEndcardApplyScope() {
    return endcardApplyScope;
  }

  public boolean isAdFinishOnLastEndcardClose() {
    return adFinishOnLastEndcardClose;
  }

  public int getVideoCloseDelayMs() {
    // Seconds are turned into milliseconds only for values of 1 or more. For example, 3 gives 3000
    // and the default -1 gives 0.
    return videoCloseDelaySec >= 1 ? videoCloseDelaySec * 1000 : 0;
  }

  public int getEndcardCloseDelayMs() {
    return endcardCloseDelaySec >= 1 ? endcardCloseDelaySec * 1000 : 0;
  }

  /**
   * 是否启用缓存
   */
  public boolean isCacheCapabilityEnabled() {
    return cacheCapabilityEnabled;
  }

  /**
   * 设置缓存开关
   */
  public void setCacheCapabilityEnabled(boolean enable) {
    this.cacheCapabilityEnabled = enable;
  }

  public boolean isBannerLoadRefactorEnabled() {
    return bannerLoadRefactorEnabled;
  }

  public void setBannerLoadRefactorEnabled(boolean enabled) {
    this.bannerLoadRefactorEnabled = enabled;
  }


  public Map<String, Integer> getInstallApp() {
    return installApp;
  }

  /**
   * Stores the caller's map itself, so later changes to that map show through getInstallApp. When
   * log is true, it asks the device layer to run the installed-app check with a label.
   */
  public void updateInstallApps(Map<String, Integer> installApp, boolean log) {
    this.installApp = installApp;
    if (log) {
      PlatformSdk.device().checkInstalledApps("服务器配置请求成功后");
    }
  }

  /**
   * 将close_delay_sec 限制在  [1,8]
   */
  public static int clampCloseDelaySec(int value) {
    // For example, 0 gives 1, 12 gives 8, and 5 stays 5. Paired with getVideoCloseDelayMs, a
    // clamped value always yields 1000 to 8000 ms.
    if (value < 1) {
      return 1;
    }

    if (value > 8) {
      return 8;
    }

    return value;
  }
}
