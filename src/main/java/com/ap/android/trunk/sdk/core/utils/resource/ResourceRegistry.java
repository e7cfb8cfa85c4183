/*
 * Keeps a process-wide map from URL to ResourceFile. The map is restored from JSON in
 * SharedPrefsStore when the single instance is first created, and saveResources writes it back.
 * Only resources whose isReady() returns true are restored or saved. cleanUnusedResources compares
 * the files in APResourceManager's resource directory with the cache keys of a given map and
 * deletes the leftovers through a ResourceRegistry$1 filter.
 */
package com.ap.android.trunk.sdk.core.utils.resource;

import com.ap.android.trunk.sdk.core.APCore;
import com.ap.android.trunk.sdk.core.utils.CoreUtils;
import com.ap.android.trunk.sdk.core.utils.FileUtils;
import com.ap.android.trunk.sdk.core.utils.JsonUtils;
import com.ap.android.trunk.sdk.core.utils.LogUtils;
import com.ap.android.trunk.sdk.core.utils.SharedPrefsStore;
import com.ap.android.trunk.sdk.others.crypto.StringHelper;
import com.ap.android.trunk.sdk.others.resource.ResourceFile;
import com.fort.andJni.JniLib1729765002;

import java.io.File;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public final class ResourceRegistry {

    private static final String TAG;
    private static final String CACHE_KEY;

    /**
     * Holds either a ConcurrentHashMap of restored entries or a plain HashMap when nothing was
     * stored or loading failed, so concurrent use depends on which path produced it.
     */
    public Map<String, ResourceFile> resources;
    private static ResourceRegistry instance;

    /**
     * Creation happens under the class lock, so concurrent first calls build one instance and read
     * preferences once.
     */
    public static synchronized ResourceRegistry getInstance() {
        if (instance == null) {
            instance = new ResourceRegistry();
        }

        return instance;
    }

    private ResourceRegistry() {
        this.resources = loadSavedResources();
    }

    /**
     * Parses the stored JSON, turns each value into a ResourceFile and keeps the ready ones under
     * their JSON key. For example, stored {a:…, b:…} where b is not ready gives a map holding only
     * a. An empty string, or any Throwable during parsing, yields an empty HashMap.
     */
    private static Map<String, ResourceFile> loadSavedResources() {
        try {
            ResourceFile resourceFile;
            Map<String, ResourceFile> results = new ConcurrentHashMap<>();
            String json = SharedPrefsStore.getString(APCore.getContext(), CACHE_KEY, "");
            if (CoreUtils.isNotEmpty(json)) {
                Map jsonMap = JsonUtils.toMap(new JSONObject(json));
                for (String key : (Set<String>) jsonMap.keySet()) {
                    resourceFile = ResourceFile.parse(jsonMap.get(key).toString());
                    if (resourceFile != null && resourceFile.isReady()) {
                        results.put(key, resourceFile);
                    }
                }
                return results;
            }
        } catch (Throwable th) {
        }
        return new HashMap<>();
    }

    /**
     * Writes url to status for each non-null, ready resource with a non-null status, replacing the
     * whole stored object. A null collection stores an empty JSON object, an entry whose put
     * throws is dropped, and a repeated url keeps its last status.
     */
    public final void saveResources(Collection<ResourceFile> resources) {
        JSONObject rObj = new JSONObject();
        if (resources != null) {
            for (ResourceFile res : resources) {
                if (res != null && res.isReady() && res.getStatus() != null) {
                    try {
                        rObj.put(res.url, res.getStatus());
                    } catch (Throwable th) {
                    }
                }
            }
        }
        SharedPrefsStore.saveString(APCore.getContext(), CACHE_KEY, rObj.toString());
        // The in-memory map is emptied while the saved JSON keeps the entries; they are only read
        // back by loadSavedResources in the constructor.
        this.resources.clear();
    }

    /**
     * Builds one set of file keys found on disk and another of file names derived from each
     * resource's cache key, then deletes what is on disk but not kept. For example, disk {x, y, z}
     * and kept {y} pass {x, z} to deleteFiles. Null map values are skipped.
     */
    public static void cleanUnusedResources(Map<String, ResourceFile> resourceMap) {
        List<File> files = FileUtils.listFiles(APResourceManager.getResourceDir());
        Set fileNames = new HashSet();
        Iterator it = files.iterator();
        while (it.hasNext()) {
            fileNames.add(FileUtils.getFileKey((File) it.next()));
        }
        Set keep = new HashSet();
        for (String url : resourceMap.keySet()) {
            ResourceFile res = resourceMap.get(url);
            if (res != null) {
                keep.add(FileUtils.toFileName(res.getCacheKey()));
            }
        }
        fileNames.removeAll(keep);
        // A new HashSet is made, so the filter gets its own set.
        deleteFiles(new HashSet(fileNames));
    }

    /**
     * Logs the count and the names, then lets FileUtils.deleteFiltered walk the resource
     * directory. ResourceRegistry$1.accept decides which files are removed.
     */
    private static void deleteFiles(final Set<String> fileNames) {
        final int size = fileNames.size();
        LogUtils.i(TAG, StringHelper.bytesToString(new byte[]{}, new byte[]{}) + size + StringHelper.bytesToString(new byte[]{}, new byte[]{}) + fileNames);

        ResourceRegistry$1 filter = new ResourceRegistry$1(fileNames);
        FileUtils.deleteFiltered(APResourceManager.getResourceDir(), filter);
    }

    static {

        TAG = StringHelper.bytesToString(new byte[]{}, new byte[]{});
        CACHE_KEY = StringHelper.bytesToString(new byte[]{}, new byte[]{});
    }

    private boolean isUsable(ResourceFile resourceFile) {
        return JniLib1729765002.cZ(this, resourceFile, 3410);
    }

    public final ResourceFile getResource(String str) {
        return (ResourceFile) JniLib1729765002.cL(this, str, 3409);
    }
}
