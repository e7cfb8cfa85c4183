/*
 * Receives download events for the FileDownloadTask it was built with. Completion, error, pause,
 * pending and progress events are each passed to JniLib1729765002 together with their task, their
 * error or their int byte counts. Warn events are ignored.
 */
package com.ap.android.trunk.sdk.others.download2;

import com.ap.android.trunk.sdk.downloader.BaseDownloadTask;
import com.ap.android.trunk.sdk.downloader.FileDownloadListener;
import com.fort.andJni.JniLib1729765002;

final class FileDownloadTask$1 extends FileDownloadListener {
    /**
     * Set once in the constructor and final, so every event on this listener refers back to the
     * same FileDownloadTask.
     */
    final FileDownloadTask fileDownloadTask;

    FileDownloadTask$1(FileDownloadTask fileDownloadTask1) {
        super();
        fileDownloadTask = fileDownloadTask1;
    }

    @Override
    public final void completed(BaseDownloadTask downloadTask) {
        JniLib1729765002.cV(this, downloadTask, 4252);
    }

    @Override
    public final void error(BaseDownloadTask downloadTask, Throwable throwable) {
        JniLib1729765002.cV(this, downloadTask, throwable, 4253);
    }

    @Override
    public final void paused(BaseDownloadTask downloadTask, int soFarBytes, int totalBytes) {
        JniLib1729765002.cV(this, downloadTask, soFarBytes, totalBytes, 4254);
    }

    @Override
    public final void pending(BaseDownloadTask downloadTask, int soFarBytes, int totalBytes) {
        JniLib1729765002.cV(this, downloadTask, soFarBytes, totalBytes, 4255);
    }

    @Override
    public final void progress(BaseDownloadTask downloadTask, int soFarBytes, int totalBytes) {
        JniLib1729765002.cV(this, downloadTask, soFarBytes, totalBytes, 4256);
    }

    @Override
    public final void warn(BaseDownloadTask downloadTask) {
    }
}
