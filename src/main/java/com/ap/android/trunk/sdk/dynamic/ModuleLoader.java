/*
 * Makes a dynamic module's file present on a background thread and tells its listeners the
 * outcome. The volatile state moves from IDLE to LOADING, then to SUCCEEDED or FAILED. load starts
 * a thread only from IDLE or FAILED, so a failed load can be run again. Listeners added before the
 * outcome are kept in a list, called on the worker thread, then cleared; one added after success
 * is called at once on the caller's thread.
 */
package com.ap.android.trunk.sdk.dynamic;

import com.ap.android.trunk.sdk.core.utils.FileUtils;
import com.ap.android.trunk.sdk.core.utils.LogUtils;
import com.ap.android.trunk.sdk.others.base.DynamicConfig;

import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 加载一个动态模块：本地路径已有文件则直接成功，否则先从下载地址下载到本地路径
 */
public final class ModuleLoader {
    private static final String TAG = "ModuleLoader";

    private final DynamicConfig config;
    /**
     * Copy-on-write, so addListener can add while the worker thread is iterating and notifying.
     */
    private final List<IModuleLoaderListener> listeners = new CopyOnWriteArrayList<>();
    volatile State state = State.IDLE;

    public ModuleLoader(DynamicConfig config) {
        this.config = config;
    }

    public void addListener(IModuleLoaderListener listener) {
        if (listener == null) {
            return;
        }
        // After FAILED, the listener is queued and hears only the result of a later load call.
        if (state == State.SUCCEEDED) {
            listener.onSuccess();
            return;
        }
        listeners.add(listener);
    }

    public void load() {
        if (state == State.LOADING || state == State.SUCCEEDED) {
            return;
        }
        // LOADING is set before the thread starts, so a second load call that arrives meanwhile
        // returns early.
        state = State.LOADING;
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    download();
                    // The state is set before listeners run, so a listener that calls addListener
                    // is answered at once.
                    state = State.SUCCEEDED;
                    for (IModuleLoaderListener listener : listeners) {
                        listener.onSuccess();
                    }
                } catch (Exception e) {
                    // The exception is logged with the module name and then reported to each
                    // listener as its toString text.
                    LogUtils.w(TAG, config.getModuleName(), e);
                    state = State.FAILED;
                    for (IModuleLoaderListener listener : listeners) {
                        listener.onFailure(e.toString());
                    }
                }
                // Listeners are dropped after either outcome, so each registration is notified at
                // most once.
                listeners.clear();
            }
        }).start();
    }

    private void download() throws Exception {
        String localPath = config.getLocalPath();
        // A null local path is a failure, since there is nowhere to put the file.
        if (localPath == null) {
            throw new IllegalStateException("no local path: " + config.getModuleName());
        }
        // An existing file counts as success without any network request; the config's version is
        // not checked.
        if (FileUtils.exists(localPath)) {
            return;
        }
        File file = new File(localPath);
        if (file.getParentFile() != null) {
            file.getParentFile().mkdirs();
        }
        // The parent directories are made before connecting, so a write into a new directory
        // doesn't fail.
        HttpURLConnection connection = (HttpURLConnection) new URL(config.getDownloadUrl()).openConnection();
        try {
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IllegalStateException("download failed: " + connection.getResponseCode());
            }
            InputStream inputStream = connection.getInputStream();
            // A false result from the write becomes an exception, which the caller reports as
            // FAILED.
            if (!FileUtils.writeStreamToFile(localPath, inputStream)) {
                throw new IllegalStateException("write failed: " + localPath);
            }
        } finally {
            // The connection is closed on success, on a bad status and on a failed write.
            connection.disconnect();
        }
    }
}
