/*
 * DownloadListenerAdapter subclass bound to a DownloadTask that overrides only onError. Every
 * other callback keeps the adapter's handling.
 */
package com.ap.android.trunk.sdk.core.utils.resource.downloader;

import com.ap.android.trunk.sdk.core.utils.resource.DownloadListenerAdapter;
import com.fort.andJni.JniLib1729765002;

final class DownloadTask$2 extends DownloadListenerAdapter {
    final DownloadTask task;


    DownloadTask$2(DownloadTask task) {
        super();
        this.task = task;
    }

    @Override
    public final void onError(DownloadTask downloadTask, String str) {
        JniLib1729765002.cV(this, downloadTask, str, 3422);
    }
}
