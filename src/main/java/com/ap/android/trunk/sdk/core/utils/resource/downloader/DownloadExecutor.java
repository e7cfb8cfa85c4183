/*
 * Keeps one process-wide thread pool, created lazily by getInstance and sized from
 * DownloadConfig's retryCount. The private execute submits a runnable to that pool and then logs
 * the pool's current thread count.
 */
package com.ap.android.trunk.sdk.core.utils.resource.downloader;

import com.ap.android.trunk.sdk.core.utils.LogUtils;
import com.ap.android.trunk.sdk.others.crypto.StringHelper;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class DownloadExecutor {
    static final String TAG = StringHelper.bytesToString(new byte[]{}, new byte[]{});
    private static DownloadExecutor instance;

    /**
     * Core and maximum size are both retryCount, so the pool never grows past it; the
     * LinkedBlockingQueue is unbounded, so extra tasks wait in the queue instead of being
     * rejected.
     */
    final ThreadPoolExecutor executor = new ThreadPoolExecutor(DownloadConfig.getInstance().retryCount, DownloadConfig.getInstance().retryCount, 10, TimeUnit.SECONDS, new LinkedBlockingQueue());

    private DownloadExecutor() {
        // Lets core threads also end after the 10-second idle time, so an idle pool holds no
        // threads.
        executor.allowCoreThreadTimeOut(true);
    }

    /**
     * Synchronized so concurrent first calls build only one instance and one pool.
     */
    public static synchronized DownloadExecutor getInstance() {
        if (instance == null) {
            instance = new DownloadExecutor();
        }
        return instance;
    }

    private void execute(Runnable runnable) throws Throwable {
        this.executor.execute(runnable);
        // The pool size is read after submission, so it can include a thread just started for this
        // task.
        LogUtils.i(TAG, StringHelper.bytesToString(new byte[]{}, new byte[]{}) + this.executor.getPoolSize());
    }
}
