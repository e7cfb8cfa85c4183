/*
 * Describes one downloadable resource by url, local path, md5 and file name, and turns its cache
 * key into a local file path. Construction, parse, the ready and finished checks, status, cache
 * key, equals and toString go through JniLib1729765002 calls by id. getLocalFilePath is the only
 * logic written in Java, and it depends on getCacheKey.
 */
package com.ap.android.trunk.sdk.others.resource;

import com.ap.android.trunk.sdk.core.utils.CoreUtils;
import com.ap.android.trunk.sdk.core.utils.FileUtils;
import com.ap.android.trunk.sdk.others.crypto.StringHelper;
import com.fort.andJni.JniLib1729765002;

import java.io.File;

public final class ResourceFile {
    private final static String TAG = StringHelper.bytesToString(new byte[]{}, new byte[]{});
    /**
     * Public and non-final, so other classes can change them after construction.
     */
    public String url;
    public String path;
    public String md5;
    private String fileName;

    private String getUrl() {
        return url;
    }

    private String getPath() {
        return path;
    }

    private String getMd5() {
        return md5;
    }

    private String getFileName() {
        return fileName;
    }

    /**
     * The path is rebuilt from the cache key: the parent directory of FileUtils.getFile(cacheKey)
     * is joined to FileUtils.getFileName(cacheKey) with the platform separator.
     */
    public final String getLocalFilePath() {
        String cacheKey = getCacheKey();
        if (CoreUtils.isEmpty(cacheKey)) {
            // An empty key yields an empty string, not null, so callers test for emptiness.
            return "";
        }
        File parentPath = FileUtils.getFile(cacheKey);
        // With no File or no parent directory, only the bare file name is returned.
        if (parentPath == null || parentPath.getParent() == null) {
            return FileUtils.getFileName(cacheKey);
        }
        String parentPathName = parentPath.getParent();
        return parentPathName + File.separator + FileUtils.getFileName(cacheKey);
    }

    public ResourceFile(String url, String path, String md5, String fileName) {
        JniLib1729765002.cV(this, url, path, md5, fileName, 5037);
    }

    public static ResourceFile parse(String data) {
        return (ResourceFile) JniLib1729765002.cL(data, 5038);
    }

    public final boolean isReady() {
        return JniLib1729765002.cZ(this, 5031);
    }

    public final String getStatus() {
        return (String) JniLib1729765002.cL(this, 5032);
    }

    public final boolean isFinished() {
        return JniLib1729765002.cZ(this, 5033);
    }

    public final String getCacheKey() {
        return (String) JniLib1729765002.cL(this, 5034);
    }

    @Override
    public final boolean equals(Object data) {
        return JniLib1729765002.cZ(this, data, 5035);
    }

    @Override
    public final String toString() {
        return (String) JniLib1729765002.cL(this, 5036);
    }
}
