/*
 * Callback that receives a Progress holding the downloaded and total byte counts.
 */
package com.ap.android.trunk.sdk.downloaderpr;

public interface ProgressListener {
    void onProgress(Progress progress);
}
