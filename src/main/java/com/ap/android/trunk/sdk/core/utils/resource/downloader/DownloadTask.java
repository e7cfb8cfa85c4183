/*
 * Abstract base for download jobs. Subclasses supply the key, the download check, the content
 * length, and the prepare and complete steps. This class holds the ResourceFile, listener, state,
 * retry counters and cancel flag. tryDownload consults a DownloadStateRegistry shared by all tasks
 * to decide whether onPrepare must run, rescheduleDownload resubmits the task through
 * DownloadTask$5, and DownloadTask$6 calls tryDownload then onComplete.
 */
package com.ap.android.trunk.sdk.core.utils.resource.downloader;

import com.ap.android.trunk.sdk.core.APCore;
import com.ap.android.trunk.sdk.core.utils.LogUtils;
import com.ap.android.trunk.sdk.others.crypto.StringHelper;
import com.ap.android.trunk.sdk.others.download.DownloadRequest;
import com.ap.android.trunk.sdk.others.resource.ResourceFile;
import com.ap.android.trunk.sdk.others.task.TaskRunner;
import com.fort.andJni.JniLib1729765002;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class DownloadTask implements Cloneable {

    private static final String TAG;
    public static final String STATE_KEY;
    public static final String SIZE_KEY;
    public static final String URL_KEY;
    public static final List<String> VALID_SCHEMES;
    private static final DownloadQueue guard;
    /**
     * Both guard and lock are static, so every task shares one queue and one state registry, and
     * tryDownload synchronizes on lock.
     */
    private static final DownloadStateRegistry lock;
    public ResourceFile info;
    public DownloadListener2 listener;
    public String tag;
    boolean paused;
    private DownloadState state;

    private DownloadRequest request;
    private AtomicBoolean cancelled;
    /**
     * Attempt count and its limit, reported by attemptCounts.
     */
    private int attempts;
    private int maxAttempts;
    static {
        TAG = StringHelper.bytesToString(new byte[]{}, new byte[]{});
        STATE_KEY = StringHelper.bytesToString(new byte[]{}, new byte[]{});
        SIZE_KEY = StringHelper.bytesToString(new byte[]{}, new byte[]{});
        URL_KEY = StringHelper.bytesToString(new byte[]{}, new byte[]{});
        VALID_SCHEMES = Arrays.asList(new String[]{});
        guard = new DownloadQueue();
        lock = new DownloadStateRegistry();
    }

    public DownloadTask() {
        JniLib1729765002.cV(this, 3444);
    }

    /**
     * Cloning goes through copy(), so the result is whatever copy builds rather than
     * Object.clone's field-by-field copy.
     */
    public Object clone() throws CloneNotSupportedException {
        return copy();
    }

    private ResourceFile getInfo() {
        return this.info;
    }

    private DownloadListener2 getListener() {
        return this.listener;
    }

    // Runs onPrepare() once per key and remembers whether it succeeded.
    final boolean tryDownload() {
        boolean result;
        boolean bIsResumable;

        // Holding the shared lock across check, reset, onPrepare and record stops two tasks with
        // the same key from preparing at once. It also stalls tasks with other keys while
        // onPrepare runs.
        synchronized (lock) {
            bIsResumable = lock.isResumable(getKey());
            // For a key the registry reports as resumable, the stored outcome is reused and
            // onPrepare is not called.
            if (bIsResumable) {
                result = lock.isCacheEnabled(getKey());
            }
            else {
                // Otherwise the key's record is cleared, onPrepare runs, and the outcome is
                // stored. For example, when onPrepare throws, false is stored and returned, and
                // DownloadTask$6 then reports onError.
                lock.reset(getKey());
                result = true;
                try {
                    onPrepare();
                }
                catch (Throwable tr) {
                    LogUtils.w(this.tag, StringHelper.bytesToString(new byte[]{}, new byte[]{}), tr);
                    result = false;
                }
                lock.setCacheEnabled(getKey(), result);
            }
        }
        return result;
    }

    /**
     * Returns a new HashMap with two boxed Integers, the current attempts and the maximum, under
     * keys built by StringHelper.
     */
    static Map attemptCounts(DownloadTask task) {
        Map map = new HashMap<>();
        map.put(StringHelper.bytesToString(new byte[]{}, new byte[]{}), task.attempts);
        map.put(StringHelper.bytesToString(new byte[]{}, new byte[]{}), task.maxAttempts);
        return map;
    }

    // Schedules another run of the task; marks it failed when scheduling is not possible.
    static void rescheduleDownload(DownloadTask task) {
        LogUtils.w(task.tag, StringHelper.bytesToString(new byte[]{}, new byte[]{}));
        try {
            // DownloadTask$5 calls run() on this same object, so fields such as attempts and
            // listener carry into the new run.
            TaskRunner.submit(APCore.getContext(), new DownloadTask$5(task), DownloadExecutor.getInstance().executor);
        } catch (Throwable tr) {
            LogUtils.e(task.tag, StringHelper.bytesToString(new byte[]{}, new byte[]{}), tr);
            task.setState(DownloadState.FAILED);
        }
    }

    public abstract boolean canDownload();

    /**
     * Read several times inside tryDownload's lock, so it must return the same value throughout
     * one call.
     */
    public abstract String getKey();

    /**
     * Declared to throw Throwable, so callers have to catch broadly.
     */
    public abstract long getContentLength() throws Throwable;

    /**
     * Called by tryDownload while the registry lock is held; throwing makes tryDownload return
     * false and records false for the key.
     */
    protected abstract void onPrepare();

    /**
     * DownloadTask$6 calls it only after tryDownload returned true and after getElapsed was read.
     */
    protected abstract void onComplete();


    private static String keyOf(ResourceFile resourceFile) {
        return (String) JniLib1729765002.cL(resourceFile, 3447);
    }

    private void updateState(DownloadState downloadState) {
        JniLib1729765002.cV(this, downloadState, 3448);
    }

    private void prepare(ResourceFile resourceFile, DownloadListener2 downloadListener2) {
        JniLib1729765002.cV(this, resourceFile, downloadListener2, 3449);
    }

    private Map<String, Object> buildStatusMap() {
        return (Map<String, Object>) JniLib1729765002.cL(this, 3450);
    }

    private void reset() {
        JniLib1729765002.cV(this, 3451);
    }

    private void release() {
        JniLib1729765002.cV(this, 3452);
    }

    private boolean isCancelled() {
        return JniLib1729765002.cZ(this, 3453);
    }

    /**
     * Package-private; rescheduleDownload uses it to mark the task FAILED when submission throws.
     */
    final void setState(DownloadState downloadState) {
        JniLib1729765002.cV(this, downloadState, 3436);
    }

    public final void notifyState(DownloadState downloadState, Map<String, Object> map) {
        JniLib1729765002.cV(this, downloadState, map, 3437);
    }

    final void init(ResourceFile resourceFile, DownloadListener2 downloadListener2) {
        JniLib1729765002.cV(this, resourceFile, downloadListener2, 3438);
    }

    private DownloadListener2 resolveListener(DownloadListener2 listener) {
        return (DownloadListener2) JniLib1729765002.cL(this, listener, 3445);
    }

    public static boolean isValidUrl(String url) {
        return JniLib1729765002.cZ(url, 3446);
    }

    public final long getElapsed() {
        return JniLib1729765002.cJ(this, 3439);
    }

    final boolean isFinished() {
        return JniLib1729765002.cZ(this, 3440);
    }

    /**
     * Entry point that DownloadTask$5 calls on the executor thread.
     */
    public final void run() {
        JniLib1729765002.cV(this, 3441);
    }

    /**
     * Backs clone().
     */
    public final DownloadTask copy() {
        return (DownloadTask) JniLib1729765002.cL(this, 3442);
    }

    public String toString() {
        return (String) JniLib1729765002.cL(this, 3443);
    }


}
