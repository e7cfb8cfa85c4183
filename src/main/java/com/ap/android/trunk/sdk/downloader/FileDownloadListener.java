/*
 * Callbacks a BaseDownloadTask posts on the main looper: pending once with the content length,
 * progress for each chunk, then one of completed, paused or error.
 */
package com.ap.android.trunk.sdk.downloader;

/**
 * 下载任务的回调，在主线程调用
 */
public abstract class FileDownloadListener {
    public abstract void pending(BaseDownloadTask task, int soFarBytes, int totalBytes);

    public abstract void progress(BaseDownloadTask task, int soFarBytes, int totalBytes);

    public abstract void completed(BaseDownloadTask task);

    public abstract void paused(BaseDownloadTask task, int soFarBytes, int totalBytes);

    public abstract void error(BaseDownloadTask task, Throwable e);

    public abstract void warn(BaseDownloadTask task);
}
