/*
 * Set of string entries seeded from a list. add and isEmpty are synchronized on the instance, so
 * calls from several threads run one at a time, and all three bodies go through JniLib1729765002.
 */
package com.ap.android.trunk.sdk.core.utils.resource.downloader;

import com.fort.andJni.JniLib1729765002;

import java.util.List;
import java.util.Set;

public final class DownloadBlacklist {
    private Set<String> entries;
    public DownloadBlacklist(List<String> list) {
        JniLib1729765002.cV(this, list, 3456);
    }

    public final synchronized void add(String str) {
        JniLib1729765002.cV(this, str, 3454);
    }

    public final synchronized boolean isEmpty() {
        return JniLib1729765002.cZ(this, 3455);
    }
}
