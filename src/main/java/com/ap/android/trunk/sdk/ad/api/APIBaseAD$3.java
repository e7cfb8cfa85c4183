/*
 * Download listener bound to an APIBaseAD owner and the Context it was created with. Each of the
 * six FileDownloadListener handlers passes the task to JniLib1729765002.cV, together with any byte
 * counts or throwable and a fixed integer.
 */
package com.ap.android.trunk.sdk.ad.api;

import android.content.Context;

import com.ap.android.trunk.sdk.downloader.BaseDownloadTask;
import com.ap.android.trunk.sdk.downloader.FileDownloadListener;
import com.fort.andJni.JniLib1729765002;

public final class APIBaseAD$3 extends FileDownloadListener {
    final APIBaseAD owner;
    final Context context;

    /**
     * Unlike the sibling callbacks, this constructor stores both values itself, so owner and
     * context are set once construction returns, and they never change because both fields are
     * final.
     */
    public APIBaseAD$3(APIBaseAD owner, Context context) {
        this.owner = owner;
        this.context = context;
    }

    @Override
    public final void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
        JniLib1729765002.cV(this, task, soFarBytes, totalBytes, 366);
    }

    @Override
    public final void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
        JniLib1729765002.cV(this, task, soFarBytes, totalBytes, 367);
    }

    @Override
    public final void completed(BaseDownloadTask task) {
        JniLib1729765002.cV(this, task, 363);
    }

    @Override
    public final void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
        JniLib1729765002.cV(this, task, soFarBytes, totalBytes, 365);
    }

    @Override
    public final void error(BaseDownloadTask task, Throwable e) {
        // The throwable is passed on as received; nothing in this handler catches or logs it.
        JniLib1729765002.cV(this, task, e, 364);
    }

    @Override
    public final void warn(BaseDownloadTask task) {
        JniLib1729765002.cV(this, task, 368);
    }
}
