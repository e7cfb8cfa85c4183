/*
 * Callback contract for the lifecycle events of a DownloadTask: start, progress, speed, response,
 * success, error, retry, pause, cancel and finish. Each callback receives the task concerned, and
 * CompositeDownloadListener implements it by forwarding to many listeners.
 */
package com.ap.android.trunk.sdk.core.utils.resource.downloader;

import com.ap.android.trunk.sdk.others.resource.ResourceFile;

public interface DownloadListener2 {
    void onStart(DownloadTask task);

    void onProgress(DownloadTask task, long progress);

    void onResponse(DownloadTask task, ResourceFile resource);

    void onError(DownloadTask task, String msg);

    void onCancel(DownloadTask task, boolean deleteFiles);

    void onPause(DownloadTask task);

    void onSpeed(DownloadTask task, long speed);

    void onSuccess(DownloadTask task);

    void onRetry(DownloadTask task);

    void onFinish(DownloadTask task);
}
