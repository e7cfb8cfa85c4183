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

  public static final String CONFIG_URL =
      "https://sdk-config.adplatform.example/api/configuration";
}
