/*
 * Asks a fixed content provider for a Bundle of debug settings and copies them into ConfigImpl
 * when it answers. queryProviderBundle turns any failure into null, so with no provider installed
 * the constructor changes nothing.
 */
package com.alsatro.sdk.config;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import com.alsatro.sdk.common.code.Mode;
import com.alsatro.sdk.common.ErrorLogger;
import com.alsatro.sdk.util.Logger2;

public class ProviderConfig {

  /**
   * 日志打印开关
   */
  public static final String LOG_SWITCH_KEY = "DM_SDK_PROVIDER_LOG_SWITCH";

  /**
   * SDK环境
   */
  public static final String MODE_SWITCH_KEY = "DM_SDK_PROVIDER_MODE_SWITCH";

  /**
   * 内容提供者调用的方法名
   */
  public static final String CONTEXT_SWITCH_PROVIDER_KEY = "DM_SDK_CONTEXT_SWITCH_PROVIDER";

  public ProviderConfig(Context context) {
    try {
      Bundle providerBundle = queryProviderBundle(context);
      if (null != providerBundle) {
        // Missing keys give false and 0.
        boolean logSwitch = providerBundle.getBoolean(LOG_SWITCH_KEY, false);
        int modeSwitch = providerBundle.getInt(MODE_SWITCH_KEY, 0);
        ConfigImpl.getInstance().setConsentFlag(logSwitch);
        // Any mode code other than the release code turns debug on.
        ConfigImpl.getInstance().setDebug(modeSwitch != Mode.RELEASE.getCode());
        ConfigImpl.getInstance().setModeCode(modeSwitch);
        Logger2.info("内容提供者环境 : " + Mode.valueOf(modeSwitch).getValue()
          + " ,日志开关 : " + logSwitch);
      }
    } catch (Throwable t) {
      ErrorLogger.log("ProviderConfig初始化异常: ", t);
    }
  }

  /**
   * Returns null instead of throwing when the call fails, for example when no provider answers.
   */
  public static Bundle queryProviderBundle(Context context) {
    try {
      Uri uri = Uri.parse("content://com.domob.sdk.contextswitch.provider.ContextSwitchProvider");
      return context.getContentResolver().call(uri, CONTEXT_SWITCH_PROVIDER_KEY, null, null);
    } catch (Throwable t) {
      return null;
    }
  }
}
