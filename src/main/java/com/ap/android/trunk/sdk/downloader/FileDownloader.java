/*
 * Single shared entry point that creates tasks bound to itself and pauses them through the tasks
 * map they join on start.
 */
package com.ap.android.trunk.sdk.downloader;

import android.content.Context;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 文件下载入口：创建下载任务，按任务 id 暂停
 */
public final class FileDownloader {
    private static final FileDownloader impl = new FileDownloader();
    /**
     * Concurrent because each task adds and removes itself from its own thread while pause reads
     * the map from the caller's thread.
     */
    final Map<Integer, BaseDownloadTask> tasks = new ConcurrentHashMap<>();

    public static void setup(Context context) {
    }

    public static FileDownloader getImpl() {
        return impl;
    }

    public BaseDownloadTask create(String url) {
        return new BaseDownloadTask(this, url);
    }

    public void pause(int id) {
        BaseDownloadTask task = tasks.get(id);
        // An unknown id, or the id of a task that has finished, is ignored.
        if (task != null) {
            task.paused = true;
        }
    }
}
