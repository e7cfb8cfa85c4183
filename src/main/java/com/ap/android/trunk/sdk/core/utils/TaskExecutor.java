/*
 * Runs an AsyncTask on the shared thread pool, so several tasks run in parallel instead of one
 * after another on the default serial executor.
 */
package com.ap.android.trunk.sdk.core.utils;

import android.os.AsyncTask;

/**
 * 在线程池中执行 AsyncTask
 */
public final class TaskExecutor {
    @SafeVarargs
    public static <P> void execute(AsyncTask<P, ?, ?> task, P... params) {
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, params);
    }
}
