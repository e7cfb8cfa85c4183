/*
 * Keeps a map from string keys to DownloadOptions in entries. Every method takes the key and is
 * synchronized on the registry, so calls from several threads are serialized through one lock.
 */
package com.ap.android.trunk.sdk.core.utils.resource.downloader;

import com.fort.andJni.JniLib1729765002;

import java.util.Map;

public final class DownloadStateRegistry {
    private Map<String, DownloadOptions> entries;

    public DownloadStateRegistry() {
         JniLib1729765002.cV(this, 3481);
    }

    /**
     * Synchronized like the public methods; Java monitors are reentrant, so it can be called while
     * the lock is already held.
     */
    private synchronized void clearEntry(String str) {
         JniLib1729765002.cV(this, str, 3482);
    }

    public final synchronized void setCacheEnabled(String str, boolean z) {
         JniLib1729765002.cV(this, str, z, 3477);
    }

    public final synchronized boolean isCacheEnabled(String str) {
        return JniLib1729765002.cZ(this, str, 3478);
    }

    public final synchronized boolean isResumable(String str) {
        return JniLib1729765002.cZ(this, str, 3479);
    }

    public final synchronized void reset(String str) {
         JniLib1729765002.cV(this, str, 3480);
    }
}
