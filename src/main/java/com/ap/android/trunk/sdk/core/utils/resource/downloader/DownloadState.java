/*
 * The stages a resource download can be in: started, completed or failed.
 */
package com.ap.android.trunk.sdk.core.utils.resource.downloader;

public enum DownloadState {
    STARTED,
    COMPLETED,
    FAILED
}
