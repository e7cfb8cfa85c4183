/*
 * Runnable that reports success on a task's listener, then runs the task's preparation check and
 * either completes the task and reports the elapsed time or reports an error.
 */
package com.ap.android.trunk.sdk.core.utils.resource.downloader;

import com.ap.android.trunk.sdk.core.utils.LogUtils;
import com.ap.android.trunk.sdk.others.crypto.StringHelper;
import com.fort.andJni.JniLib1729765002;

final class DownloadTask$6 implements Runnable {
    DownloadTask task;

    /**
     * onSuccess fires before tryDownload, so listeners see success even when preparation then
     * fails and onError follows. When tryDownload returns true, elapsed is captured before
     * onComplete runs and is then passed to onProgress. Any Throwable, including one from a
     * listener call, is logged and turned into onError carrying the message and the throwable's
     * text.
     */
    @Override
    public final void run() {
        try {
            task.listener.onSuccess(task);
            if (task.tryDownload()) {
                long elapsed = task.getElapsed();
                task.onComplete();
                task.listener.onProgress(task, elapsed);
                LogUtils.i(task.tag, StringHelper.bytesToString(new byte[]{}, new byte[]{}) + elapsed);
                return;
            }
            task.listener.onError(task, StringHelper.bytesToString(new byte[]{}, new byte[]{}));
        } catch (Throwable tr) {
            String message = StringHelper.bytesToString(new byte[]{}, new byte[]{});
            LogUtils.w(task.tag, message, tr);
            task.listener.onError(task, message + " " + tr);
        }
    }

    DownloadTask$6(DownloadTask queueEntry) {
        JniLib1729765002.cV(this, queueEntry, 3435);
    }
}
