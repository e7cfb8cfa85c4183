/*
 * Immutable url, file name and directory for one download; none of them is checked for null here.
 */
package com.ap.android.trunk.sdk.others.model;

public final class DownloadRequest {
    public final String url;
    public final String fileName;
    public final String path;

    public DownloadRequest(String url, String fileName, String path) {
        this.url = url;
        this.fileName = fileName;
        this.path = path;
    }
}
