/*
 * Declares a tag filter for monitoring, defaulting to zero max events, 2000 ms delay and 30-minute
 * cooldown.
 */
package com.alsatro.sdk.policy;

public interface MonitorPolicy {

    boolean accept(String tag);

    default int getMaxEvents() { return 0; }

    default long getDelayMs() { return 2000; }

    // 默认 30 分钟
    default long getCooldownMs() { return 30 * 60 * 1000; }
}
