/*
 * A lazily created singleton that keeps download tasks in a concurrent map keyed by int.
 */
package com.ap.android.trunk.sdk.others.task;

import com.ap.android.trunk.sdk.downloaderpr.Status;
import com.ap.android.trunk.sdk.others.model.DownloadTask;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 下载任务表：按 id 保存，取消时停止并移出
 */
public final class TaskManager {
    private static TaskManager instance;

    public final Map<Integer, DownloadTask> tasks = new ConcurrentHashMap<>();

    /**
     * Synchronized, so concurrent first callers still create a single instance.
     */
    public static synchronized void init() {
        if (instance == null) {
            instance = new TaskManager();
        }
    }

    public static synchronized TaskManager getInstance() {
        init();
        return instance;
    }

    public void cancel(DownloadTask task) {
        task.status = Status.CANCELLED;
        if (task.future != null) {
            // cancel(true) interrupts the worker thread if the task is already running.
            task.future.cancel(true);
        }
        // Removes the first entry whose value is this task, found by identity because DownloadTask
        // doesn't override equals; a task not in the map leaves it unchanged.
        tasks.values().remove(task);
    }
}
