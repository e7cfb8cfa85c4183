/*
 * DownloadListenerAdapter subclass bound to a DownloadTask. It replaces the adapter's handling of
 * the lifecycle events (start, error, cancel, pause, retry and finish) but not progress, response,
 * speed or success, which the adapter declares final. Each override, and the private cleanup
 * helper, hands this and its arguments to JniLib1729765002.cV with a distinct integer.
 */
package com.ap.android.trunk.sdk.core.utils.resource.downloader;

import com.ap.android.trunk.sdk.core.utils.resource.DownloadListenerAdapter;
import com.fort.andJni.JniLib1729765002;

final class DownloadTask$3 extends DownloadListenerAdapter {
    final DownloadTask task;


    DownloadTask$3(DownloadTask task) {
        super();
        // The task is stored after super(), so the adapter constructor's call sees this field
        // still null.
        this.task = task;
    }

    @Override
    public final void onStart(DownloadTask downloadTask) {
        JniLib1729765002.cV(this, downloadTask, 3423);
    }

    @Override
    public final void onError(DownloadTask downloadTask, String str) {
        JniLib1729765002.cV(this, downloadTask, str, 3424);
    }

    @Override
    public final void onCancel(DownloadTask downloadTask, boolean z) {
        JniLib1729765002.cV(this, downloadTask, z, 3425);
    }

    @Override
    public final void onPause(DownloadTask downloadTask) {
        JniLib1729765002.cV(this, downloadTask, 3426);
    }

    @Override
    public final void onRetry(DownloadTask downloadTask) {
        JniLib1729765002.cV(this, downloadTask, 3427);
    }

    @Override
    public final void onFinish(DownloadTask downloadTask) {
        JniLib1729765002.cV(this, downloadTask, 3428);
    }

    private void cleanup() {
        JniLib1729765002.cV(this, 3429);
    }
}
