/*
 * DownloadListener2 tied to one DownloadTask, keeping an EntryQueue and a long position alongside
 * it. The constructor and every callback pass this and their arguments to JniLib1729765002.cV,
 * each with its own integer. Whatever the listener does with its queue and position happens inside
 * those calls, since no Java statement here reads or writes them.
 */
package com.ap.android.trunk.sdk.core.utils.resource.downloader;

import com.ap.android.trunk.sdk.others.download.EntryQueue;
import com.ap.android.trunk.sdk.others.resource.ResourceFile;
import com.fort.andJni.JniLib1729765002;

final class DownloadTask$1 implements DownloadListener2 {
    DownloadTask task;
    EntryQueue queue;
    /**
     * Long value kept between callbacks, next to the queue.
     */
    long position;

    @Override
    public final void onStart(DownloadTask downloadTask) {
        JniLib1729765002.cV(this, downloadTask, 3411);
    }

    @Override
    public final void onProgress(DownloadTask downloadTask, long j) {
        JniLib1729765002.cV(this, downloadTask, j, 3412);
    }

    @Override
    public final void onResponse(DownloadTask downloadTask, ResourceFile resourceFile) {
        JniLib1729765002.cV(this, downloadTask, resourceFile, 3413);
    }

    @Override
    public final void onError(DownloadTask downloadTask, String str) {
        JniLib1729765002.cV(this, downloadTask, str, 3414);
    }

    @Override
    public final void onCancel(DownloadTask downloadTask, boolean z) {
        JniLib1729765002.cV(this, downloadTask, z, 3415);
    }

    @Override
    public final void onPause(DownloadTask downloadTask) {
        JniLib1729765002.cV(this, downloadTask, 3416);
    }

    @Override
    public final void onSpeed(DownloadTask downloadTask, long j) {
        JniLib1729765002.cV(this, downloadTask, j, 3417);
    }

    @Override
    public final void onSuccess(DownloadTask downloadTask) {
        JniLib1729765002.cV(this, downloadTask, 3418);
    }

    @Override
    public final void onRetry(DownloadTask downloadTask) {
        JniLib1729765002.cV(this, downloadTask, 3419);
    }

    @Override
    public final void onFinish(DownloadTask downloadTask) {
        JniLib1729765002.cV(this, downloadTask, 3420);
    }


    /**
     * The owning task is passed to the JniLib call rather than assigned in Java.
     */
    DownloadTask$1(DownloadTask task) {
        JniLib1729765002.cV(this, task, 3421);
    }
}
