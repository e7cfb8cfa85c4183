/*
 * Holds two boolean flags, cacheEnabled and resumable, behind accessors that are all synchronized
 * on the instance. Threads sharing one options object therefore go through its monitor one at a
 * time.
 */
package com.ap.android.trunk.sdk.core.utils.resource.downloader;

import com.fort.andJni.JniLib1729765002;

public final class DownloadOptions {
    private boolean cacheEnabled;
    private boolean resumable;

    public DownloadOptions() {
         JniLib1729765002.cV(this, 3476);
    }

    public final synchronized DownloadOptions setCacheEnabled(boolean flag) {
        return (DownloadOptions) JniLib1729765002.cL(this, flag, 3472);
    }

    public final synchronized boolean isCacheEnabled() {
        return JniLib1729765002.cZ(this, 3473);
    }

    public final synchronized boolean isResumable() {
        return JniLib1729765002.cZ(this, 3474);
    }

    public final synchronized DownloadOptions reset() {
        return (DownloadOptions) JniLib1729765002.cL(this, 3475);
    }
}
