/*
 * Downloads one url into a file on a new thread and posts each stage of the download to a listener
 * on the main looper. A task comes from FileDownloader.create and is set up with setPath and
 * setListener. start then registers the task in the downloader's shared tasks map under a
 * process-wide id and launches the thread. FileDownloader.pause sets the volatile paused flag,
 * which the copy loop checks after each read. The finally block removes the id whether the
 * download completes, pauses or fails, so a later pause with that id finds nothing.
 */
package com.ap.android.trunk.sdk.downloader;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 一个下载任务：在后台线程把 url 下载到目标文件，回调在主线程
 */
public final class BaseDownloadTask {
    /**
     * Shared by all tasks, so the first task gets 1 and each later task gets the next int.
     */
    private static final AtomicInteger ids = new AtomicInteger();
    /**
     * Every listener callback goes through this handler, so callbacks run on the main thread in
     * the order they were posted.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    private final FileDownloader downloader;
    private final String url;
    private final int id = ids.incrementAndGet();
    private String path;
    private boolean pathAsDirectory;
    private FileDownloadListener listener;
    /**
     * Set by FileDownloader.pause from another thread; volatile, so the download thread sees the
     * change at its next read.
     */
    volatile boolean paused;

    BaseDownloadTask(FileDownloader downloader, String url) {
        this.downloader = downloader;
        this.url = url;
    }

    public BaseDownloadTask setPath(String path, boolean pathAsDirectory) {
        this.path = path;
        this.pathAsDirectory = pathAsDirectory;
        return this;
    }

    public BaseDownloadTask setListener(FileDownloadListener listener) {
        this.listener = listener;
        return this;
    }

    // The file name is the url's last path segment when the path is a directory.
    public String getTargetFilePath() {
        // With a file path, path is returned unchanged, including null when setPath was never
        // called.
        if (!pathAsDirectory) {
            return path;
        }
        // For a url ending in /a/b.apk and a directory /d, the target is /d/b.apk. When the url
        // has no last segment, the url's hashCode in decimal becomes the file name.
        String name = Uri.parse(url).getLastPathSegment();
        return new File(path, name == null ? String.valueOf(url.hashCode()) : name).getPath();
    }

    public int start() {
        // The task is registered before its thread starts, so pause can reach it as soon as start
        // returns.
        downloader.tasks.put(id, this);
        new Thread(new Runnable() {
            @Override
            public void run() {
                download();
            }
        }).start();
        // The caller keeps this id to pass to FileDownloader.pause.
        return id;
    }

    private void download() {
        int soFar = 0;
        // Stays -1 if the response never arrives; getContentLength also gives -1 when the server
        // sends no length.
        int total = -1;
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            // Any status other than 200, redirects included, is thrown here and reaches the
            // listener through error.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IllegalStateException("response code " + connection.getResponseCode() + " for " + url);
            }
            total = connection.getContentLength();
            // pending is posted once, with 0 bytes so far and the advertised total.
            notify(0, soFar, total);
            File file = new File(getTargetFilePath());
            // mkdirs' result is ignored; if the directory can't be made, FileOutputStream throws
            // and the error callback fires.
            if (file.getParentFile() != null) {
                file.getParentFile().mkdirs();
            }
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    // The flag is checked after a read but before the write, so the bytes of that
                    // read are dropped. The file keeps only what was written so far, and paused
                    // receives that count instead of completed.
                    if (paused) {
                        notify(2, soFar, total);
                        return;
                    }
                    out.write(buffer, 0, read);
                    soFar += read;
                    // One progress post per read of up to 8192 bytes; a 20000-byte body gives at
                    // least three posts, with soFar ending at 20000.
                    notify(1, soFar, total);
                }
            }
            // completed is posted only after try-with-resources has closed both streams.
            notify(3, soFar, total);
        } catch (final Exception e) {
            // The exception is captured and delivered on the main thread; no completed or paused
            // follows it.
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.error(BaseDownloadTask.this, e);
                    }
                }
            });
        } finally {
            // Runs on success, pause and failure alike, so the map only holds tasks whose thread
            // is still running.
            downloader.tasks.remove(id);
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    // 0 pending, 1 progress, 2 paused, 3 completed
    private void notify(final int what, final int soFar, final int total) {
        // The listener is read when the runnable runs on the main thread, not when it is posted.
        // The byte counts are captured as they were at posting time.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                if (what == 0) {
                    listener.pending(BaseDownloadTask.this, soFar, total);
                } else if (what == 1) {
                    listener.progress(BaseDownloadTask.this, soFar, total);
                } else if (what == 2) {
                    listener.paused(BaseDownloadTask.this, soFar, total);
                } else {
                    listener.completed(BaseDownloadTask.this);
                }
            }
        });
    }
}
