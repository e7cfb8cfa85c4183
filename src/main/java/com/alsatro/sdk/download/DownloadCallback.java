/*
 * Receives the outcome of a download: the finished file, or an error message.
 */
package com.alsatro.sdk.download;

import java.io.File;

/**
 * Result of a file download.
 */
public interface DownloadCallback {
    void onSuccess(File file);

    void onFailed(String errorMessage);
}
