/*
 * Second implementation of the download callback, with no fields of its own. Its constructor and
 * both callbacks each make one JniLib1729765002.cV call, passing the instance, any arguments and a
 * fixed id.
 */
package com.ap.android.trunk.sdk.others.download;

import com.ap.android.trunk.sdk.core.utils.resource.downloader.DownloadState;
import com.ap.android.trunk.sdk.others.resource.ResourceFile;
import com.fort.andJni.JniLib1729765002;

import java.util.Map;

// Listener whose callbacks are handled in native code.
public final class NoopDownloadListener implements DownloadListener2 {
    public NoopDownloadListener() {
        JniLib1729765002.cV(this, 5041);
    }

    @Override
    public final void onStateChanged(DownloadState state, Map<String, Object> data) {
        JniLib1729765002.cV(this, state, data, 5039);
    }

    @Override
    public final void onFileReady(ResourceFile file, String path) {
        JniLib1729765002.cV(this, file, path, 5040);
    }
}
