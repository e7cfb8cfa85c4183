/*
 * Keeps DownloadTask objects in two queues alongside an int limit. poll and every public method
 * are synchronized on the instance, so calls from different threads run one at a time.
 */
package com.ap.android.trunk.sdk.core.utils.resource.downloader;

import com.ap.android.trunk.sdk.others.crypto.StringHelper;
import com.fort.andJni.JniLib1729765002;

import java.util.Queue;

// Method bodies run in native code, selected by index.
public final class DownloadQueue {
    private static final String TAG = StringHelper.bytesToString(new byte[]{}, new byte[]{});
    private Queue<DownloadTask> waitingQueue;
    private Queue<DownloadTask> runningQueue;
    private int limit;

    public DownloadQueue() {
        JniLib1729765002.cV(this, 3462);
    }

    /**
     * Unlike poll and the public methods, this one carries no synchronized modifier of its own.
     */
    private boolean hasCapacity() {
        return JniLib1729765002.cZ(this, 3463);
    }

    private synchronized DownloadTask poll() {
        return (DownloadTask) JniLib1729765002.cL(this, 3464);
    }

    public final synchronized void addTask(DownloadTask task) {
        JniLib1729765002.cV(this, task, 3457);
    }

    public final synchronized void cancelTag(String tag) {
        JniLib1729765002.cV(this, tag, 3458);
    }

    public final synchronized void remove(DownloadTask task) {
        JniLib1729765002.cV(this, task, 3459);
    }

    public final synchronized void enqueue(DownloadTask task) {
        JniLib1729765002.cV(this, task, 3460);
    }

    public final synchronized void finish(DownloadTask task) {
        JniLib1729765002.cV(this, task, 3461);
    }
}
