/*
 * Serializable value that pairs a downloaded byte count with a total byte count;
 * ProgressListener.onProgress receives it.
 */
package com.ap.android.trunk.sdk.downloaderpr;

import com.fort.andJni.JniLib1729765002;

import java.io.Serializable;

public class Progress implements Serializable {

    public long downloadedBytes;
    public long totalBytes;

    public Progress(long downloadedBytes, long totalBytes) {
        JniLib1729765002.cV(this, downloadedBytes, totalBytes, 4179);
    }

    @Override
    public String toString() {
        return (String) JniLib1729765002.cL(this, 4178);
    }
}
