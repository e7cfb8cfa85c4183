/*
 * Lifecycle marks for a DownloadTask; TaskManager.cancel sets CANCELLED.
 */
package com.ap.android.trunk.sdk.downloaderpr;

public enum Status {
    RUNNING,
    CANCELLED
}
