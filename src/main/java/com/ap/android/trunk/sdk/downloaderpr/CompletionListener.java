/*
 * Callback with two hooks: onResult receives a TaskResult, and onComplete carries no data.
 */
package com.ap.android.trunk.sdk.downloaderpr;

public interface CompletionListener {
    void onResult(TaskResult result);

    void onComplete();
}
