/*
 * Only onFinish is handled. It passes the finished task's info to ResourceDownloader.download,
 * along with a nested listener that holds this adapter and the task.
 */
package com.ap.android.trunk.sdk.core.utils.resource;

import com.ap.android.trunk.sdk.core.utils.resource.downloader.DownloadTask;
import com.ap.android.trunk.sdk.core.utils.resource.downloader.ResourceDownloader;

// Once a resource's download task finishes, the resource downloader puts its file in place.
final class APResourceManager$1 extends DownloadListenerAdapter {
    @Override
    public void onFinish(DownloadTask downloadTask) {
        ResourceDownloader.download(downloadTask.info, new APResourceManager$1$1(this, downloadTask));
    }
}
