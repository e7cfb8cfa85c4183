/*
 * Fetches the SDK configuration from the server and copies it into one shared AdConfig. init must
 * run first: it stores the context, creates a default AdConfig and reads the locally saved
 * configuration on the executor. requestConfig sends a protobuf request built from device, app and
 * preference data. On an OK reply it records the version and fetch time in Prefs, applies the
 * configuration, and saves the raw reply bytes asynchronously. All state is static and shared
 * through the Holder instance.
 */
package com.alsatro.sdk.config;

import android.content.Context;
import android.text.TextUtils;

import com.alsatro.sdk.l.Ad;
import com.alsatro.sdk.common.core.PlatformSdk;
import com.alsatro.sdk.common.error.AdError;
import com.alsatro.sdk.common.proto.Config;
import com.alsatro.sdk.common.proto.Configuration;
import com.alsatro.sdk.common.proto.Status;
import com.alsatro.sdk.constants.ApiConstants;
import com.alsatro.sdk.common.ErrorLogger;
import com.alsatro.sdk.net.ResponseCallback;
import com.alsatro.sdk.net.http.HttpClient;
import com.google.protobuf.GeneratedMessage;
import com.alsatro.sdk.util.CacheDirUtil;
import com.alsatro.sdk.util.Logger2;
import com.alsatro.sdk.util.Prefs;

import java.text.SimpleDateFormat;
import java.util.Map;
import java.util.UUID;

public class ConfigRequest {

  /**
   * 服务器版本号
   */
  public static String configVersion;

  /**
   * Null until init runs. While it is null, applyConfiguration does nothing.
   */
  public static AdConfig adConfig;

  public static Context appContext;

  public static String getConfigVersion() {
    return configVersion;
  }

  /**
   * Assigns the static field and returns the new value.
   */
  public static String setConfigVersion(String configVersionServer) {
    return configVersion = configVersionServer;
  }

  public static Context getAppContext() {
    return appContext;
  }


  public static ConfigRequest getInstance() {

    return ConfigRequest.Holder.getInstance();
  }

  public static class Holder {

    public static final ConfigRequest instance = new ConfigRequest();

    public static ConfigRequest getInstance() {
      return instance;
    }
  }

  /**
   * Before init (or while it has not run), the defaults.
   */
  public AdConfig getAdConfig() {
    // When init has not run, each call returns a new default instance, so changes made to it are
    // not kept.
    return adConfig != null ? adConfig : new AdConfig();
  }

  public String getConfigVersionOrEmpty() {
    // Both null and empty give an empty string.
    return TextUtils.isEmpty(configVersion) ? "" : configVersion;
  }

  public void requestConfig() {
    try {
      // With no stored context, it falls back to ConfigImpl's context and runs init. Only when
      // neither context exists is no request sent.
      if (appContext == null) {
        Context contextCurrent = ConfigImpl.getInstance().getAppContext();
        Logger2.error("发送配置请求,Context为空: " + (contextCurrent == null));
        if (contextCurrent == null) {
          return;
        } else {
          Logger2.error("发送配置请求,Context重新获取,开始重新初始化");
          // init also replaces adConfig with a new default instance and starts the local config
          // read again.
          init(contextCurrent);
        }
      }

      long requestTime = System.currentTimeMillis();
      // Formatted in the device's default time zone. The raw millisecond value is sent alongside
      // it.
      String formatedRequestTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(requestTime);
      if (TextUtils.isEmpty(formatedRequestTime)) {
        formatedRequestTime = "";
      }
      String requestId = UUID.randomUUID().toString();

      Configuration.ConfigurationRequest.Builder requestBuilder = Configuration.ConfigurationRequest.newBuilder();
      requestBuilder.setSdkVersion(ConfigImpl.getInstance().getSdkVersion());
      requestBuilder.setIsDebug(ConfigImpl.getInstance().isDebug());
      // Sends the stored start id, or an empty string when none has been saved.
      requestBuilder.setBootUid((String) Prefs.get(
              appContext, "BLUE_X_ADS_START_ID", ""));
      requestBuilder.setRequestId(requestId);
      requestBuilder.setDevice(PlatformSdk.device().getDeviceInfo());
      requestBuilder.setApp(PlatformSdk.getAppInfo(appContext));
      requestBuilder.setConfigEffectiveInfo(PlatformSdk.getConfigEffectiveInfo(appContext));
      requestBuilder.setRequestTime(formatedRequestTime);
      requestBuilder.setRequestTimeTs(requestTime);
      Logger2.debug("配置请求参数 : " + requestBuilder);

      GeneratedMessage requestBody = requestBuilder.build();
      HttpClient.getInstance().post(ApiConstants.CONFIG_URL, requestBody.toByteArray(), new ResponseCallback() {
        @Override
        public void onSuccess(byte[] response) {
          try {
            Configuration.ConfigurationResponse responseBody = Configuration.ConfigurationResponse.parseFrom(response);
            Logger2.info("配置请求完成 : " + responseBody.toString());
            Status.StatusCode statusCode = responseBody.getCode();
            if (statusCode == Status.StatusCode.OK) {
              Config.Configuration configuration = responseBody.getConfiguration();

              // Overwrites the static version even when the server sends an empty one.
              configVersion = configuration.getVersion();
              if (TextUtils.isEmpty(configVersion)) {
                Logger2.error("=======服务器配置版本号获取为空======");

                String configVersionLoad = (String) Prefs.get(appContext,
                  "BLUE_X_ADS_CONFIG_VERSION", "");

                // With no version from the server and none saved before, the fetch time is reset
                // to 0. If a version was saved earlier, the stored time is kept.
                if (TextUtils.isEmpty(configVersionLoad)) {
                  Prefs.put(appContext, "BLUE_X_ADS_CONFIG_TIME", 0L);
                }
              } else {
                // A non-empty version is saved together with the current time as the last
                // successful fetch.
                Prefs.put(appContext, "BLUE_X_ADS_CONFIG_VERSION", configVersion);
                Prefs.put(appContext, "BLUE_X_ADS_CONFIG_TIME", System.currentTimeMillis());
              }

              // log is true here, so a non-empty install-app map also starts the installed-app
              // check. Applying comes before the save task, so a failure while applying skips
              // saving the reply.
              applyConfiguration(configuration, true);

              //配置请求保存异步任务
              PlatformSdk.getExecutor().submit(
                new CacheDirUtil.ConfigSaveTask(appContext, response));
            } else {
              Logger2.error("配置请求失败,StatusCode = " + statusCode);
            }
          } catch (Throwable e) {
            // Any parse or apply failure ends here. Settings applied before the failure stay in
            // place.
            Logger2.error("配置请求成功,数据解析异常");
          }
        }

        @Override
        public void onError(AdError error) {
          Logger2.error("配置请求失败 : " + error.getErrorMessage());
        }
      });
    } catch (Throwable t) {
      ErrorLogger.log("配置请求异常 : ", t);
    }
  }

  public void applyConfiguration(Config.Configuration configuration, boolean log) {
    // Before init creates adConfig, the server values are dropped without being applied.
    if (adConfig == null) {
      return;
    }
    Map<String, Integer> installAppsMap = configuration.getInstallAppsMap();
    int size = installAppsMap.size();
    // An empty map keeps the previous install-app list instead of clearing it.
    if (size > 0) {
      adConfig.updateInstallApps(installAppsMap, log);
    }
    String logoClickUrl = configuration.getLogoClickUrl();
    if (!TextUtils.isEmpty(logoClickUrl)) {
      Ad.logoClickUrl = logoClickUrl;
    }

    FeatureGate.getInstance().setMetricsLogRate(configuration.getMetricsLogRate());

    // Set on every call. The protobuf getter returns false when the field is unset, so a reply
    // without it turns caching off, even though AdConfig starts with it on.
    adConfig.setCacheCapabilityEnabled(configuration.getCacheCapabilityEnabled());

    // When the field is absent, the earlier value is kept, unlike the end card switches below,
    // which reset to false.
    if (configuration.hasCtaBannerEnable()) {
      adConfig.setCtaBannerEnable(configuration.getCtaBannerEnable());
    }

    // Stores the enum's number. An unset field yields 0.
    adConfig.setCtaBannerPosition(configuration.getCtaBannerPositionValue());

    // When the field is absent, the slide-in time is reset to 1000 ms, not kept.
    if (configuration.hasCtaBannerSlideInDurationMs()) {
      adConfig.setCtaBannerSlideInDurationMs(configuration.getCtaBannerSlideInDurationMs());
    } else {
      adConfig.setCtaBannerSlideInDurationMs(1000);
    }

    // For example, a server value of 0 becomes 1 (1000 ms), and 20 becomes 8 (8000 ms). When the
    // field is absent, the previous value stays, and the -1 default keeps reporting 0 ms.
    if (configuration.hasVideoCloseDelaySec()) {
      adConfig.setVideoCloseDelaySec(
        AdConfig.clampCloseDelaySec(configuration.getVideoCloseDelaySec()));
    }

    if (configuration.hasEndcardCloseDelaySec()) {
      adConfig.setEndcardCloseDelaySec(
        AdConfig.clampCloseDelaySec(configuration.getEndcardCloseDelaySec()));
    }

    // When the field is absent, the switch is reset to false, so an older true value does not
    // carry over.
    if (configuration.hasDualEndcardEnable()) {
      adConfig.setDualEndcardEnable(configuration.getDualEndcardEnable());
    } else {
      adConfig.setDualEndcardEnable(false);
    }
    adConfig.setEndcardApplyScope(configuration.getEndcardApplyScope());

    if (configuration.hasAdFinishOnLastEndcardClose()) {
      adConfig.setAdFinishOnLastEndcardClose(configuration.getAdFinishOnLastEndcardClose());
    } else {
      adConfig.setAdFinishOnLastEndcardClose(false);
    }

    if (configuration.hasBannerLoadRefactorEnabled()) {
      adConfig.setBannerLoadRefactorEnabled(configuration.getBannerLoadRefactorEnabled());
    } else {
      adConfig.setBannerLoadRefactorEnabled(false);
    }

  }

  /**
   * This must run before applyConfiguration, which needs a non-null adConfig. Each call discards
   * the previous AdConfig. Reading the saved config happens on the executor, and any failure there
   * is only logged.
   */
  public void init(Context context) {
    appContext = context;
    adConfig = new AdConfig();

    PlatformSdk.getExecutor().submit(new Runnable() {
      @Override
      public void run() {
        try {
          CacheDirUtil.readLocalConfig(context);
        } catch (Throwable t) {
          Logger2.error("ConfigRequest 初始化读取本地配置异常: " + t.getMessage());
        }
      }
    });
  }
}
