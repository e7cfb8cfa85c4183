package com.alsatro.sdk.constants;

import java.util.concurrent.TimeUnit;

/**
 * API相关常量定义
 */
public class ApiConstants {

  // === 基础配置 ===
  public static final int DEFAULT_RETRY_COUNT = 4;

  // UA、缓存时长相关
  public static final String USER_AGENT_HEADER = "User-Agent";

  /**
   * Fifteen days in milliseconds: 15 * 86,400,000 = 1,296,000,000.
   */
  public static final long CACHE_TTL_MS = TimeUnit.DAYS.toMillis(15);

  /**
   * The system property alsatro.config.url points it at another server, such as the local stand-in.
   */
  public static String CONFIG_URL = System.getProperty("alsatro.config.url",
      "https://sdk-config.adplatform.example/api/configuration");

  /**
   * The bid endpoint, beside the config endpoint on the same server; alsatro.config.url moves it too.
   */
  public static String BID_URL = CONFIG_URL.replace("/api/configuration", "/api/bid");
}
