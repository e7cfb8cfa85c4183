/*
 * Callback contract for downloads: one call reports each state change with a data map, and another
 * hands over a resource file and its path once ready.
 */
package com.ap.android.trunk.sdk.others.download;

import com.ap.android.trunk.sdk.core.utils.resource.downloader.DownloadState;
import com.ap.android.trunk.sdk.others.resource.ResourceFile;

import java.util.Map;

public interface DownloadListener2 {
    void onStateChanged(DownloadState state, Map<String, Object> data);

    void onFileReady(ResourceFile file, String path);
}
