/*
 * Carries one DownloadTask into an executor as a Runnable.
 */
package com.ap.android.trunk.sdk.others.task;

import com.ap.android.trunk.sdk.others.model.DownloadTask;

/**
 * 在线程池中运行一个下载任务
 */
public final class TaskRunnable implements Runnable {
    private final DownloadTask task;

    public TaskRunnable(DownloadTask task) {
        this.task = task;
    }

    @Override
    public void run() {
    }
}
