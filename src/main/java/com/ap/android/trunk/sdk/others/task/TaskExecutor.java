/*
 * Runs work on one shared cached pool, which adds threads on demand and reuses idle ones.
 */
package com.ap.android.trunk.sdk.others.task;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 后台任务执行
 */
public final class TaskExecutor {
    private static final ExecutorService executor = Executors.newCachedThreadPool();

    public static void execute(Runnable runnable) {
        executor.execute(runnable);
    }
}
