/*
 * Base DownloadListener2 whose constructors and callbacks each pass this and their arguments to
 * JniLib1729765002.cV with a per-method integer. DownloadTask$2, $3 and $4 extend it and override
 * some callbacks. onStart, onError, onCancel, onPause, onRetry and onFinish can be overridden.
 * onProgress, onResponse, onSpeed and onSuccess are final, so every subclass keeps this class's
 * handling for them.
 */
package com.ap.android.trunk.sdk.core.utils.resource;

import com.ap.android.trunk.sdk.core.utils.resource.downloader.DownloadListener2;
import com.ap.android.trunk.sdk.core.utils.resource.downloader.DownloadTask;
import com.ap.android.trunk.sdk.others.resource.ResourceFile;
import com.fort.andJni.JniLib1729765002;

public class DownloadListenerAdapter implements DownloadListener2 {
    /**
     * A second DownloadListener2 held by the adapter. No Java statement in this class assigns it.
     */
    private DownloadListener2 listener;

    public DownloadListenerAdapter() {
        JniLib1729765002.cV(this, 3394);
    }

    /**
     * Private overload told apart from the public constructor only by its byte parameter. It hands
     * that byte and a different integer to the same call.
     */
    private DownloadListenerAdapter(byte b) {
        JniLib1729765002.cV(this, b, 3395);
    }

    @Override
    public void onStart(DownloadTask downloadTask) {
        JniLib1729765002.cV(this, downloadTask, 3384);
    }

    @Override
    public final void onProgress(DownloadTask downloadTask, long j) {
        JniLib1729765002.cV(this, downloadTask, j, 3385);
    }

    @Override
    public final void onResponse(DownloadTask downloadTask, ResourceFile resourceFile) {
        JniLib1729765002.cV(this, downloadTask, resourceFile, 3386);
    }

    @Override
    public void onError(DownloadTask downloadTask, String str) {
        JniLib1729765002.cV(this, downloadTask, str, 3387);
    }

    @Override
    public void onCancel(DownloadTask downloadTask, boolean z) {
        JniLib1729765002.cV(this, downloadTask, z, 3388);
    }

    @Override
    public void onPause(DownloadTask downloadTask) {
        JniLib1729765002.cV(this, downloadTask, 3389);
    }

    @Override
    public final void onSpeed(DownloadTask downloadTask, long j) {
        JniLib1729765002.cV(this, downloadTask, j, 3390);
    }

    @Override
    public final void onSuccess(DownloadTask downloadTask) {
        JniLib1729765002.cV(this, downloadTask, 3391);
    }

    @Override
    public void onRetry(DownloadTask downloadTask) {
        JniLib1729765002.cV(this, downloadTask, 3392);
    }

    @Override
    public void onFinish(DownloadTask downloadTask) {
        JniLib1729765002.cV(this, downloadTask, 3393);
    }
}
