/*
 * Chooses which DownloadTask implementation serves downloads. The static initializer builds a
 * registry of three built-in tasks keyed by getKey(). selectTask and pickTask walk
 * DownloadConfig's urls in order, look each one up in that registry, and keep the first task whose
 * canDownload() is true as currentTask. When none qualifies, they fall back to a new
 * ResumableDownloadTask. Task creation, the current key and initTask go through JniLib1729765002.
 */
package com.ap.android.trunk.sdk.core.utils.resource.downloader;

import com.ap.android.trunk.sdk.core.utils.LogUtils;
import com.ap.android.trunk.sdk.others.crypto.StringHelper;
import com.ap.android.trunk.sdk.others.download2.FileDownloadTask;
import com.ap.android.trunk.sdk.others.download2.ResumableDownloadTask;
import com.ap.android.trunk.sdk.others.download2.VerifiedDownloadTask;
import com.ap.android.trunk.sdk.others.resource.ResourceFile;
import com.fort.andJni.JniLib1729765002;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class DownloadManager {
    private static final String TAG = StringHelper.bytesToString(new byte[]{}, new byte[]{});
    /**
     * Entries from the config's urls list are used as keys here, so an entry matches only if it
     * equals some task's getKey(). If two tasks share a key, the one put last in HashSet iteration
     * replaces the other.
     */
    private static final Map<String, DownloadTask> registry = new HashMap<>();
    /**
     * Shared by the static methods. Once set, selectTask keeps it by returning early, while
     * pickTask may overwrite it.
     */
    private static DownloadTask currentTask;

    static {
        // The HashSet drops tasks that are equal and gives no fixed order, so the order of
        // registration is unspecified.
        Set<DownloadTask> tasks = new HashSet<>();
        // One try covers all three constructors. If FileDownloadTask throws, VerifiedDownloadTask
        // is never built, but ResumableDownloadTask already added stays registered.
        try {
            tasks.add(new ResumableDownloadTask());
            tasks.add(new FileDownloadTask());
            tasks.add(new VerifiedDownloadTask());
        } catch (Throwable e) {
            LogUtils.e(StringHelper.bytesToString(new byte[]{}, new byte[]{}),
                    StringHelper.bytesToString(new byte[]{}, new byte[]{}), e);
        }
        for (DownloadTask task : tasks) {
            registry.put(task.getKey(), task);
        }
    }

    /**
     * Synchronized on the class, so concurrent callers cannot both pass the null check and pick
     * different tasks.
     */
    synchronized private static void selectTask() {
        if (currentTask != null) {
            LogUtils.w(TAG,
                    StringHelper.bytesToString(new byte[]{}, new byte[]{}));
            return;
        }
        try {
            final List<String> urls = DownloadConfig.getInstance().urls;
            LogUtils.i(TAG,
                    StringHelper.bytesToString(new byte[]{}, new byte[]{}) + urls);
            for (String url : urls) {
                final DownloadTask task = registry.get(url);
                // Skips config entries with no registered task and tasks that report they cannot
                // download now.
                if (task == null || !task.canDownload()) {
                    LogUtils.w(TAG,
                            StringHelper.bytesToString(new byte[]{}, new byte[]{}) + url + StringHelper.bytesToString(new byte[]{}, new byte[]{}));
                    continue;
                }
                currentTask = task;
                LogUtils.i(TAG,
                        StringHelper.bytesToString(new byte[]{}, new byte[]{}) + url);
                break;
            }
            // The fallback guarantees a task after a normal walk. An exception thrown earlier, for
            // instance while reading DownloadConfig, is caught below and leaves currentTask null.
            if (currentTask == null) {
                LogUtils.e(TAG,
                        StringHelper.bytesToString(new byte[]{}, new byte[]{}));
                currentTask = new ResumableDownloadTask();
            }
        } catch (Throwable t) {
            LogUtils.w(TAG,
                    StringHelper.bytesToString(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same walk as selectTask, but it is not synchronized, has no early return and no try. A
     * matching task replaces any current one, and exceptions reach the caller.
     */
    private static void pickTask() {
        final List<String> urls = DownloadConfig.getInstance().urls;
        LogUtils.i(TAG,
                StringHelper.bytesToString(new byte[]{}, new byte[]{}) + urls);
        for (String url : urls) {
            final DownloadTask task = registry.get(url);
            if (task == null || !task.canDownload()) {
                LogUtils.w(TAG,
                        StringHelper.bytesToString(new byte[]{}, new byte[]{}) + url + StringHelper.bytesToString(new byte[]{}, new byte[]{}));
                continue;
            }
            currentTask = task;
            LogUtils.i(TAG,
                    StringHelper.bytesToString(new byte[]{}, new byte[]{}) + url);
            break;
        }
        // Reached with currentTask still null only when no entry matched and nothing was set
        // before.
        if (currentTask == null) {
            LogUtils.e(TAG,
                    StringHelper.bytesToString(new byte[]{}, new byte[]{}));
            currentTask = new ResumableDownloadTask();
        }
    }

    // The following bodies run in native code, selected by index.
    public DownloadManager() {
        JniLib1729765002.cV(this, 3465);
    }

    public static DownloadTask createTask(ResourceFile resource, DownloadListener2 listener) {
        return (DownloadTask) JniLib1729765002.cL(resource, listener, 3466);
    }

    public static String getCurrentTaskKey() {
        return (String) JniLib1729765002.cL(3467);
    }

    private static synchronized void initTask() {
        JniLib1729765002.cV(3468);
    }
}
