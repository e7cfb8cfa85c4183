/*
 * Download callback built from an enclosing APResourceManager$1 and the DownloadTask it reports
 * on. Its constructor and its result and error handlers each pass this and their arguments to
 * JniLib1729765002.cV, along with a fixed integer.
 */
package com.ap.android.trunk.sdk.core.utils.resource;

import com.ap.android.trunk.sdk.core.utils.resource.downloader.DownloadTask;
import com.ap.android.trunk.sdk.core.utils.resource.downloader.ResourceDownloader;
import com.fort.andJni.JniLib1729765002;

final class APResourceManager$1$1 implements ResourceDownloader.DownloadCallback {

    DownloadTask downloadTask;
    APResourceManager$1 outer;

    APResourceManager$1$1(APResourceManager$1 outer, DownloadTask downloadTask) {
        JniLib1729765002.cV(this, outer, downloadTask, 3383);
    }

    @Override
    public final void onResult(boolean z) {
        JniLib1729765002.cV(this, z, 3382);
    }

    @Override
    public final void onError(int i, String str) {
        JniLib1729765002.cV(this, i, str, 3381);
    }
}
