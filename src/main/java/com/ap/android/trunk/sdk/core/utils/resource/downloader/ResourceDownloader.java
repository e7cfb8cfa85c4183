/*
 * Handles resource files and reports the outcome through DownloadCallback. copyCachedFile copies
 * the file stored under a resource's cache key to its local file path, then calls onResult(false);
 * the runnable in ResourceDownloader$1 calls it when the local file is absent. STATE_IDLE,
 * STATE_DOWNLOADING and STATE_DONE are 0, 1 and 2.
 */
package com.ap.android.trunk.sdk.core.utils.resource.downloader;

import com.ap.android.trunk.sdk.core.utils.FileUtils;
import com.ap.android.trunk.sdk.core.utils.IoUtils;
import com.ap.android.trunk.sdk.core.utils.LogUtils;
import com.ap.android.trunk.sdk.core.utils.Logger;
import com.ap.android.trunk.sdk.others.crypto.StringHelper;
import com.ap.android.trunk.sdk.others.resource.ResourceFile;
import com.fort.andJni.JniLib1729765002;

import java.io.IOException;

public final class ResourceDownloader {
    static final String TAG = StringHelper.bytesToString(new byte[]{}, new byte[]{});

    private static final int STATE_DONE = 2;
    private static final int STATE_DOWNLOADING = 1;
    private static final int STATE_IDLE = 0;

    /**
     * The onResult flag tells where the file came from: ResourceDownloader$1 passes true when the
     * local file already exists, and copyCachedFile passes false after copying from cache. onError
     * carries a numeric code and a message.
     */
    public interface DownloadCallback {
        void onError(int i, String str);
        void onResult(boolean z);
    }

    /**
     * The cache key is used directly as a file path, both for the MD5 check and as the copy
     * source. Exceptions from the copy propagate to the caller, and onResult is then not called.
     */
    static void copyCachedFile(ResourceFile resourceFile, DownloadCallback downloadCallback) throws IOException {
        String cacheKey = resourceFile.getCacheKey();
        String localFilePath = resourceFile.getLocalFilePath();
        // The MD5 of the cached file is computed only when debug logging is on, because hashing
        // reads the whole file. The match with resourceFile.md5 is only logged and doesn't stop
        // the copy.
        if (Logger.isDebugEnabled()) {
            String cacheMd5 = FileUtils.getFileMd5(cacheKey);
            LogUtils.i(TAG, StringHelper.bytesToString(new byte[]{}, new byte[]{}) + resourceFile.url + StringHelper.bytesToString(new byte[]{}, new byte[]{}) + cacheMd5.equalsIgnoreCase(resourceFile.md5));
        }
        LogUtils.i(TAG, StringHelper.bytesToString(new byte[]{}, new byte[]{}) + cacheKey + StringHelper.bytesToString(new byte[]{}, new byte[]{}) + localFilePath);
        IoUtils.copyFile(FileUtils.getFile(cacheKey), FileUtils.getFile(localFilePath));
        downloadCallback.onResult(false);
    }

    public ResourceDownloader() {
        JniLib1729765002.cV(this, 3485);
    }

    public static final void download(ResourceFile resourceFile, DownloadCallback downloadCallback) {
        JniLib1729765002.cV(resourceFile, downloadCallback, 3486);
    }

    private static void downloadFile(ResourceFile resourceFile, DownloadCallback downloadCallback) throws IOException {
         JniLib1729765002.cV(resourceFile, downloadCallback, 3487);
    }
}
