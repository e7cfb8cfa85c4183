/*
 * Finds downloaded resources through ResourceRegistry, the only source of truth here. getFilePath
 * gives a local path only when the resource is registered and its file exists, and getStatus maps
 * each registered url to its status. All files live under a fixed folder in the app's files
 * directory.
 */
package com.ap.android.trunk.sdk.core.utils.resource;

import com.ap.android.trunk.sdk.core.APCore;
import com.ap.android.trunk.sdk.core.utils.FileUtils;
import com.ap.android.trunk.sdk.others.resource.ResourceFile;

import org.json.JSONObject;

import java.io.File;

/**
 * 已下载资源的查找：资源目录、资源的本地文件、各资源的状态
 */
public final class APResourceManager {
    private static APResourceManager instance;

    /**
     * Synchronized lazy creation, so concurrent first calls build only one instance.
     */
    public static synchronized APResourceManager getInstance() {
        if (instance == null) {
            instance = new APResourceManager();
        }
        return instance;
    }

    public static File getResourceDir() {
        // Needs APCore to hold a context; the folder isn't created here.
        return new File(APCore.getContext().getFilesDir(), "ap_resources");
    }

    // The local file of a registered resource, when it is there.
    public String getFilePath(String url) {
        ResourceFile resourceFile = ResourceRegistry.getInstance().getResource(url);
        if (resourceFile == null) {
            return null;
        }
        String path = resourceFile.getLocalFilePath();
        // A registered resource whose file is gone gives null, the same as an unregistered url.
        return FileUtils.exists(path) ? path : null;
    }

    // Each registered resource's status by its url, as ResourceRegistry saves them.
    public JSONObject getStatus() {
        JSONObject status = new JSONObject();
        for (ResourceFile resourceFile : ResourceRegistry.getInstance().resources.values()) {
            try {
                status.put(resourceFile.url, resourceFile.getStatus());
            } catch (Exception e) {
                // a resource without url is left out
            }
        }
        return status;
    }
}
