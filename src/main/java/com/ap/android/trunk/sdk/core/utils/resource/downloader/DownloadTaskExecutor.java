/*
 * Keeps a lazily created single thread pool set up like DownloadExecutor's. Core and maximum
 * threads both equal retryCount, the queue is unbounded, and the 10-second idle timeout also
 * applies to core threads.
 */
package com.ap.android.trunk.sdk.core.utils.resource.downloader;

import com.fort.andJni.JniLib1729765002;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class DownloadTaskExecutor {
    private static DownloadTaskExecutor instance;
    final ThreadPoolExecutor executor = new ThreadPoolExecutor(DownloadConfig.getInstance().retryCount,
            DownloadConfig.getInstance().retryCount, 10, TimeUnit.SECONDS,
            new LinkedBlockingQueue());


    private DownloadTaskExecutor() {
        executor.allowCoreThreadTimeOut(true);
    }

    /**
     * The pool is built with the first instance, so it reads DownloadConfig at that moment.
     */
    public static synchronized DownloadTaskExecutor getInstance() {
        if (instance == null) {
            instance = new DownloadTaskExecutor();
        }
        return instance;
    }

    private void execute(Runnable runnable) throws Throwable {
         JniLib1729765002.cV(this, runnable, 3483);
    }
}
