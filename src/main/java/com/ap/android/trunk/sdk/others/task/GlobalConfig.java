/*
 * One shared, mutable holder of download settings; its fields keep Java defaults (0 and null)
 * until callers set them.
 */
package com.ap.android.trunk.sdk.others.task;

import com.ap.android.trunk.sdk.others.policy.FilePolicy;
import com.ap.android.trunk.sdk.others.storage.MemoryStorage;

/**
 * 下载的全局设置
 */
public final class GlobalConfig {
    private static final GlobalConfig instance = new GlobalConfig();

    /**
     * Read once, when ThreadPoolHolder first builds its pool; a value of 0 or less gives one
     * thread.
     */
    public int maxThreads;
    public int retryTimes;
    public String savePath;
    public FilePolicy policy;
    public MemoryStorage storage;

    public static GlobalConfig getInstance() {
        return instance;
    }
}
