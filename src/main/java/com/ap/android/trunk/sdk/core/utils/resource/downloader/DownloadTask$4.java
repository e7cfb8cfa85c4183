/*
 * DownloadListenerAdapter subclass that carries a DownloadTask, a CompositeDownloadListener and
 * another DownloadListener2, all fixed at construction. It overrides only onStart, onCancel and
 * onPause, each forwarding through JniLib1729765002.cV. The other callbacks keep the adapter's
 * handling.
 */
package com.ap.android.trunk.sdk.core.utils.resource.downloader;

import com.ap.android.trunk.sdk.core.utils.resource.DownloadListenerAdapter;
import com.fort.andJni.JniLib1729765002;

final class DownloadTask$4 extends DownloadListenerAdapter {
    final DownloadTask task;
    final CompositeDownloadListener composite;
    final DownloadListener2 listener;

    @Override
    public final void onStart(DownloadTask downloadTask) {
        JniLib1729765002.cV(this, downloadTask, 3430);
    }

    @Override
    public final void onCancel(DownloadTask downloadTask, boolean z) {
        JniLib1729765002.cV(this, downloadTask, z, 3431);
    }

    @Override
    public final void onPause(DownloadTask downloadTask) {
        JniLib1729765002.cV(this, downloadTask, 3432);
    }

    /**
     * The parameter named queueEntry is the DownloadTask stored in task. super() runs the
     * adapter's public constructor before the three fields are set.
     */
    DownloadTask$4(DownloadTask queueEntry, CompositeDownloadListener compositeDownloadListener,
                   DownloadListener2 downloadListener2) {
        super();
        this.task = queueEntry;
        this.composite = compositeDownloadListener;
        this.listener = downloadListener2;
    }

    private void cleanup() {
        JniLib1729765002.cV(this, 3433);
    }
}
