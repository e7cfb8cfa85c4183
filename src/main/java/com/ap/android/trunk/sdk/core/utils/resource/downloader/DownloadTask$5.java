/*
 * Runnable that calls run() on its DownloadTask; rescheduleDownload submits one to the download
 * executor.
 */
package com.ap.android.trunk.sdk.core.utils.resource.downloader;

import com.fort.andJni.JniLib1729765002;

final class DownloadTask$5 implements Runnable {
    DownloadTask task;

    @Override
    public final void run() {
        task.run();
    }

    DownloadTask$5(DownloadTask queueEntry) {
        JniLib1729765002.cV(this, queueEntry, 3434);
    }
}
