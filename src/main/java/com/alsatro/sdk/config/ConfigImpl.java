/*
 * Keeps SDK-wide switches and privacy consent strings (TCF, GPP, GDPR applies, purpose consents)
 * in static fields that a single Holder instance exposes through getters and setters. init stores
 * the context and fills the IAB consent fields from SharedPreferences on the shared executor.
 * Those fields are only filled while still empty or -1, so values given earlier through the
 * setters win over stored preferences. Because the fields are static, every ConfigImpl instance
 * reads and writes the same state.
 */
package com.alsatro.sdk.config;

import android.content.Context;
import android.text.TextUtils;

import com.alsatro.sdk.common.code.Mode;
import com.alsatro.sdk.common.core.PlatformSdk;
import com.alsatro.sdk.common.interfaces.ConfigInterface;
import com.alsatro.sdk.common.ErrorLogger;
import com.alsatro.sdk.util.Logger2;

/**
 * 配置管理实现类
 * 单例模式实现，负责管理SDK的各种配置信息，包括广告开关、调试模式、GDPR/TCF设置等
 */
public class ConfigImpl implements ConfigInterface {

  /**
   * Every field here is static, so the instance accessors below all act on one shared state,
   * whichever instance calls them.
   */
  public static boolean sdkEnabled = true;

  public static boolean debug = false;

  public static int modeCode = Mode.RELEASE.getCode();

  public static boolean consentFlag = false;

  public static boolean adEnabled = true;


  public static boolean configUpdated = false;

  /**
   * Starts true. setInitialized also sets configUpdated, whatever value it is given.
   */
  public static boolean initialized = true;

  public static Context appContext;

  /** TCF 字符串 */
  public static String tcfString = "";

  /** 频率控制是否已被设置 */
  public static boolean consentChanged = false;

  public static boolean frequencyCapEnabled = true;

  /** GDPR/GPP 相关 */
  public static String gppString = "";

  /**
   * -1 means the value is not yet known. readIabPreferences only reads the stored value while it
   * is still -1.
   */
  public static int gdprApplies = -1;

  public static ConfigImpl getInstance() {

    return Holder.getInstance();
  }

  public static class Holder {

    /**
     * Built once, when Holder is first loaded, and returned by both getInstance methods.
     */
    public static ConfigImpl instance = new ConfigImpl();

    public static ConfigImpl getInstance() {
      return instance;
    }
  }

  public Context getAppContext() {
    return appContext;
  }

  @Override
  public String getSdkVersion() {
    return "2.3.14";
  }

  public boolean isSdkEnabled() {
    return sdkEnabled;
  }

  public boolean isInitialized() {
    return initialized;
  }

  public boolean isConfigUpdated() {
    return configUpdated;
  }

  public boolean isDebug() {
    return debug;
  }

  public boolean isConsentFlag() {
    return consentFlag;
  }

  @Override
  public int getModeCode() {
    return modeCode;
  }

  public boolean isAdEnabled() {
    return adEnabled;
  }

  public boolean isFrequencyCapEnabled() {
    return frequencyCapEnabled;
  }

  /**
   * 设置频率控制启用状态
   *
   * @param enabled 是否启用频率控制
   */
  public void setFrequencyCapEnabled(boolean enabled) {
    // Also sets consentChanged to true. Nothing in this class clears it again, so it stays true
    // after the first call.
    this.frequencyCapEnabled = enabled;
    consentChanged = true;
  }

  public String getTcfString() {
    return tcfString;
  }

  public boolean isConsentChanged() {
    return consentChanged;
  }

  /**
   * 获取GPP字符串
   *
   * @return gppString
   */
  public String getGppString() {
    return gppString;
  }

  /**
   * 获取GDPR适用性标志
   *
   * @return gdprApplies
   */
  public int getGdprApplies() {
    return gdprApplies;
  }

  public void setSdkEnabled(boolean sdkEnabled) {
    this.sdkEnabled = sdkEnabled;
  }


  public void setConsentFlag(boolean consentFlag) {
    this.consentFlag = consentFlag;
  }

  /**
   * Keeps the context exactly as passed, unlike initContext, which stores the application context.
   * The preferences read runs on the executor so the caller is not blocked, and any failure there
   * is only logged.
   */
  public void init(Context context) {
    this.appContext = context;
    PlatformSdk.getExecutor().submit(new Runnable() {
      @Override
      public void run() {
        try {
          readIabPreferences(context);
        } catch (Throwable t) {
          Logger2.error("ConfigImpl: 从SharedPreferences读取IAB字段异常: " + t.getMessage());
        }
      }
    });
  }

  /**
   * A null context is ignored, keeping whatever context was stored before.
   */
  public void initContext(Context context) {
    if (null != context) {
      this.appContext = context.getApplicationContext();
    }
  }

  /**
   * 从SharedPreferences读取尚未设置的IAB字段
   */
  public final void readIabPreferences(Context appContext) {
    // This parameter hides the static appContext field, so the read uses the context passed in,
    // not the stored one.
    if (null == appContext) {
      Logger2.debug("ConfigImpl: Context为空，跳过从SharedPreferences读取IAB字段");
      return;
    }

    try {
      // Skips the lookup when a value is already present. For example, after setTcfString with a
      // non-empty string, the stored TC string is ignored.
      if (TextUtils.isEmpty(tcfString)) {
        String tc = appContext
          .getSharedPreferences("IABTCF", Context.MODE_PRIVATE)
          .getString("IABTCF_TCString", "");

        // When the first key is absent or empty, the second key is tried before giving up.
        if (TextUtils.isEmpty(tc)) {
          tc = appContext
            .getSharedPreferences("IABTCF", Context.MODE_PRIVATE)
            .getString("IABTCF_ConsentString", "");
        }

        if (!TextUtils.isEmpty(tc)) {
          tcfString = tc;
          Logger2.debug("ConfigImpl: 从SharedPreferences读取TCF字符串");
        }
      }

      // The preference default is also -1, so a missing key leaves the value unknown.
      if (gdprApplies == -1) {
        int gdr = appContext
          .getSharedPreferences("IABTCF", Context.MODE_PRIVATE)
          .getInt("IABTCF_gdprApplies", -1);
        if (gdr != -1) {
          gdprApplies = gdr;
          Logger2.debug("ConfigImpl: 从SharedPreferences读取GDPR适用性: " + gdprApplies);
        }
      }

      if (TextUtils.isEmpty(purposeConsents)) {
        String pc = appContext
          .getSharedPreferences("IABTCF", Context.MODE_PRIVATE)
          .getString("IABTCF_PurposeConsents", "");
        if (!TextUtils.isEmpty(pc)) {
          purposeConsents = pc;
          Logger2.debug("ConfigImpl: 从SharedPreferences读取PurposeConsents");
        }
      }

      if (TextUtils.isEmpty(purposeLegitimateInterests)) {
        String pl = appContext
          .getSharedPreferences("IABTCF", Context.MODE_PRIVATE)
          .getString("IABTCF_PurposeLegitimateInterests", "");
        if (!TextUtils.isEmpty(pl)) {
          purposeLegitimateInterests = pl;
          Logger2.debug("ConfigImpl: 从SharedPreferences读取PurposeLegitimateInterests");
        }
      }

      if (TextUtils.isEmpty(gppString)) {
        String gpp = appContext
          .getSharedPreferences("IABGPP", Context.MODE_PRIVATE)
          .getString("IABGPP_GppString", "");
        if (!TextUtils.isEmpty(gpp)) {
          gppString = gpp;
          Logger2.debug("ConfigImpl: 从SharedPreferences读取GPP字符串");
        }
      }
    } catch (Exception e) {
      // An exception in one lookup, such as getInt on a key stored as another type, lands here and
      // skips every lookup after it.
      ErrorLogger.logException(e, new StringBuilder("ConfigImpl: 从SharedPreferences读取IAB字段异常: "));
    }
  }

  /**
   * These are static like the fields above, so they are shared in the same way and filled by
   * readIabPreferences only while empty.
   */
  public static String purposeConsents = "";
  public static String purposeLegitimateInterests = "";

  public String getPurposeConsents() {
    return purposeConsents;
  }

  public String getPurposeLegitimateInterests() {
    return purposeLegitimateInterests;
  }

  public void setInitialized(boolean initialized) {
    ConfigImpl.initialized = initialized;
    // Marks the configuration as updated on every call, including when initialized is set to
    // false.
    configUpdated = true;
  }

  public void setDebug(boolean debug) {
    this.debug = debug;
  }

  public void setModeCode(int modeCode) {
    this.modeCode = modeCode;
  }

  public void setAdEnabled(boolean adEnabled) {
    this.adEnabled = adEnabled;
  }

  public void setTcfString(String tcfString) {
    // Null is stored as an empty string. An empty value is treated as unset, so a later
    // readIabPreferences run fills it from preferences again.
    this.tcfString = tcfString == null ? "" : tcfString;
  }

  public void setPurposeConsents(String purposeConsents) {
    this.purposeConsents = purposeConsents == null ? "" : purposeConsents;
  }

  public void setPurposeLegitimateInterests(String purposeLegitimateInterests) {
    this.purposeLegitimateInterests = purposeLegitimateInterests == null ? "" : purposeLegitimateInterests;
  }

  public void setGppString(String gppString) {
    this.gppString = gppString == null ? "" : gppString;
  }

  public void setGdprApplies(int gdprApplies) {
    // No range check is made. Setting -1 makes the next readIabPreferences run read the stored
    // value again.
    this.gdprApplies = gdprApplies;
  }

  /**
   * True for an adult user, whom COPPA does not cover; BlueXSdk.init sets it from BXConfig.
   */
  public static boolean coppaExempt = true;

  public boolean isCoppaExempt() {
    return coppaExempt;
  }

  public void setCoppaExempt(boolean coppaExempt) {
    ConfigImpl.coppaExempt = coppaExempt;
  }
}
