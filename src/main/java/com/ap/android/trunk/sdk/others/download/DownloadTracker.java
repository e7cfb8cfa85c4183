/*
 * Implements the download callback by passing each call, including construction, to a
 * JniLib1729765002.cV or cL call with the instance, the arguments and a fixed numeric id. The Java
 * side holds only fields for a resource file, url, path, state, name and start time. The private
 * buildParams and reportState helpers take the same state and data pair that onStateChanged
 * receives.
 */
package com.ap.android.trunk.sdk.others.download;

import com.ap.android.trunk.sdk.core.utils.resource.downloader.DownloadState;
import com.ap.android.trunk.sdk.others.crypto.StringHelper;
import com.ap.android.trunk.sdk.others.resource.ResourceFile;
import com.fort.andJni.JniLib1729765002;

import java.util.Map;

public final class DownloadTracker implements DownloadListener2 {
    private final static String TAG = StringHelper.bytesToString(new byte[]{}, new byte[]{});
    /**
     * Public, unlike TAG, so classes outside this one can read it.
     */
    public final static String PREFIX = StringHelper.bytesToString(new byte[]{}, new byte[]{});
    private ResourceFile resourceFile;
    private String url;
    private String path;
    private DownloadState state;
    private String name;
    private long startTime;

    public DownloadTracker() {
        JniLib1729765002.cV(this, 5044);
    }

    /**
     * The result of cL is cast unchecked to Map<String, Object>, so a wrong element type shows up
     * only when entries are read.
     */
    private Map<String, Object> buildParams(DownloadState state, Map<String, Object> data) {
        return (Map) JniLib1729765002.cL(this, state, data, 5045);
    }

    private void reportState(DownloadState state, Map<String, Object> data) {
        JniLib1729765002.cV(this, state, data, 5046);
    }

    @Override
    public final void onStateChanged(DownloadState state, Map<String, Object> data) {
        JniLib1729765002.cV(this, state, data, 5042);
    }

    @Override
    public final void onFileReady(ResourceFile file, String path) {
        JniLib1729765002.cV(this, file, path, 5043);
    }
}
