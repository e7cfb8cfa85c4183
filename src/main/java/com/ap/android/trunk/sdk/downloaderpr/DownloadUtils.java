/*
 * Static entry points that configure and drive the download engine through shared singletons.
 * startTask and startTaskWithDefaults copy a DownloadConfig into the GlobalConfig singleton and
 * choose persistent or in-memory storage. They initialise ReceiverKeeper only when persistence is
 * on, and call TaskManager.init last. resumeTask, cancelByTag and cancelAll then act on whatever
 * tasks TaskManager's integer-keyed task map holds.
 */
package com.ap.android.trunk.sdk.downloaderpr;

import android.content.Context;

import com.ap.android.trunk.sdk.others.crypto.LogLevel;
import com.ap.android.trunk.sdk.others.model.DownloadRequest;
import com.ap.android.trunk.sdk.others.model.DownloadTask;
import com.ap.android.trunk.sdk.others.receiver.ReceiverKeeper;
import com.ap.android.trunk.sdk.others.storage.ContextStorage;
import com.ap.android.trunk.sdk.others.storage.MemoryStorage;
import com.ap.android.trunk.sdk.others.task.GlobalConfig;
import com.ap.android.trunk.sdk.others.task.TaskManager;
import com.ap.android.trunk.sdk.others.task.TaskRunnable;
import com.ap.android.trunk.sdk.others.thread.ThreadPoolHolder;
import com.fort.andJni.JniLib1729765002;

import java.util.Map;

public final class DownloadUtils {

    private DownloadUtils() {
    }

    private static void startTask(Context context, DownloadConfig config, int level) {
        LogLevel.setLevel(level);

        GlobalConfig globalConfig = GlobalConfig.getInstance();
        globalConfig.maxThreads = config.maxThreads;
        globalConfig.retryTimes = config.retryTimes;
        globalConfig.savePath = config.savePath;
        globalConfig.policy = config.policy;
        // Persistent configs get Context-backed storage and also trigger the ReceiverKeeper setup
        // below; otherwise storage is a MemoryStorage.
        globalConfig.storage = config.persistent ? new ContextStorage(context) : new MemoryStorage();

        if (config.persistent) {
            ReceiverKeeper.init();
        }

        // TaskManager is initialised only after every GlobalConfig field has been assigned, so
        // anything init reads from GlobalConfig already holds the new settings.
        TaskManager.init();
    }

    private static DownloadRequest createRequest(String url, String fileName, String filePath) {
        return new DownloadRequest(url, fileName, filePath);
    }

    /**
     * An id that is not in the map is ignored. For a known task, the status is set to RUNNING
     * before the runnable is submitted, and the returned Future is stored on the task.
     */
    private static void resumeTask(int id) {
        DownloadTask task = TaskManager.getInstance().tasks.get(id);
        if (task != null) {
            task.status = Status.RUNNING;
            task.future = ThreadPoolHolder.getInstance().executorSupplier.getExecutor().submit(new TaskRunnable(task));
        }
    }

    /**
     * String tags are compared by content; other tags use the task tag's equals. A task whose tag
     * is null never matches. For example, the argument "a" cancels every task whose tag is the
     * string "a", and leaves tasks tagged with other strings or with null.
     */
    private static void cancelByTag(Object tag) {
        TaskManager manager = TaskManager.getInstance();
        for (Map.Entry<Integer, DownloadTask> entry : manager.tasks.entrySet()) {
            DownloadTask task = entry.getValue();
            if (task.tag instanceof String && tag instanceof String) {
                if (((String) task.tag).equals((String) tag)) {
                    manager.cancel(task);
                }
            } else if (task.tag != null && task.tag.equals(tag)) {
                manager.cancel(task);
            }
        }
    }

    /**
     * Calls cancel on each task in the manager's map, in the map's iteration order.
     */
    private static void cancelAll() {
        TaskManager manager = TaskManager.getInstance();
        for (Map.Entry<Integer, DownloadTask> entry : manager.tasks.entrySet()) {
            manager.cancel(entry.getValue());
        }
    }

    /**
     * Runs the same steps as startTask, but with a config built from a fresh Builder on which no
     * with-method has been called. The installed settings are therefore whatever the Builder holds
     * right after construction.
     */
    private static void startTaskWithDefaults(Context context, int level) {
        DownloadConfig.Builder builder = new DownloadConfig.Builder();
        DownloadConfig config = new DownloadConfig(builder, (byte) 0);

        LogLevel.setLevel(level);

        GlobalConfig globalConfig = GlobalConfig.getInstance();
        globalConfig.maxThreads = config.maxThreads;
        globalConfig.retryTimes = config.retryTimes;
        globalConfig.savePath = config.savePath;
        globalConfig.policy = config.policy;
        globalConfig.storage = config.persistent ? new ContextStorage(context) : new MemoryStorage();

        if (config.persistent) {
            ReceiverKeeper.init();
        }

        TaskManager.init();
    }

    private static void stopTask(int id) {
        JniLib1729765002.cV(id, 4184);
    }

    private static void initialize() {
        JniLib1729765002.cV(4185);
    }

    private static void shutdown() {
        JniLib1729765002.cV(4186);
    }

    private static void pauseTask(int id) {
        JniLib1729765002.cV(id, 4187);
    }

    private static Status getStatus(int id) {
        return (Status) JniLib1729765002.cL(id, 4188);
    }
}
