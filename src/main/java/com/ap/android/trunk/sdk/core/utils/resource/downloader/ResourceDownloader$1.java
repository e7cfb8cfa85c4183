/*
 * Provides a runnable bound to one resource file and callback that completes a request from the
 * local disk, using the cached copy when the target file is absent.
 */
package com.ap.android.trunk.sdk.core.utils.resource.downloader;

import com.ap.android.trunk.sdk.core.utils.FileUtils;
import com.ap.android.trunk.sdk.others.crypto.StringHelper;
import com.ap.android.trunk.sdk.others.resource.ResourceFile;
import com.fort.andJni.JniLib1729765002;

final class ResourceDownloader$1 implements Runnable {
    ResourceFile resourceFile;
    ResourceDownloader.DownloadCallback callback;

    @Override
    public final void run() {
        try {
            // An empty result from getExistingPath means no file is at the local path yet, so the
            // cached copy is copied there and copyCachedFile reports onResult(false); otherwise
            // onResult(true) is sent directly.
            if (FileUtils.getExistingPath(this.resourceFile.getLocalFilePath()).isEmpty()) {
                ResourceDownloader.copyCachedFile(this.resourceFile, this.callback);
                return;
            }
            this.callback.onResult(true);
        } catch (Throwable e) {
            this.callback.onError(1, StringHelper.bytesToString(new byte[]{}, new byte[]{}) + e);
        }
    }

    ResourceDownloader$1(ResourceFile resourceFile, ResourceDownloader.DownloadCallback downloadCallback) {
        JniLib1729765002.cV(this, resourceFile, downloadCallback, 3484);
    }
}
