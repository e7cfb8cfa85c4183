/*
 * Shared holder of a fixed-size download pool that is built on first request.
 */
package com.ap.android.trunk.sdk.others.thread;

import com.ap.android.trunk.sdk.others.task.GlobalConfig;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 下载线程池，线程数取自 GlobalConfig
 */
public final class ThreadPoolHolder {
    private static final ThreadPoolHolder instance = new ThreadPoolHolder();

    public final ExecutorSupplier executorSupplier = new ExecutorSupplier();

    public static ThreadPoolHolder getInstance() {
        return instance;
    }

    public static final class ExecutorSupplier {
        private ExecutorService executor;

        /**
         * Synchronized, so the first callers build only one pool. maxThreads is read only then: 0
         * gives 1 thread and 4 gives 4, and later changes to GlobalConfig don't resize the pool.
         */
        public synchronized ExecutorService getExecutor() {
            if (executor == null) {
                executor = Executors.newFixedThreadPool(Math.max(1, GlobalConfig.getInstance().maxThreads));
            }
            return executor;
        }
    }
}
