/*
 * Fetches a URL on the shared SDK executor and streams the body into a temp file in the video
 * cache dir. It then moves that file to the URL-derived name plus ".mp4" and tells the callback.
 * Every path ends in the finally block, which closes the connection and removes a leftover temp
 * file. The caller learns only whether a task was queued; the result arrives later on the executor
 * thread.
 */
package com.alsatro.sdk.download;

import android.content.Context;

import com.alsatro.sdk.common.core.PlatformSdk;
import com.alsatro.sdk.util.CacheDirUtil;
import com.alsatro.sdk.util.FileNameUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads a video into the video cache dir, named after its URL; the file is written under a
 * temporary ".download" name and renamed when complete. The callback runs on the SDK executor.
 */
public final class FileDownloader {

    /**
     * @return false when there is nothing to download (no callback then)
     */
    public static boolean download(Context context, String url, DownloadCallback callback) {
        // Returning false means the callback is never called, so the caller must handle this case
        // itself.
        if (context == null || url == null || url.isEmpty()) {
            return false;
        }
        // Everything below runs later on the executor, so download returns true before any network
        // work starts.
        PlatformSdk.getExecutor().submit(new Runnable() {
            @Override
            public void run() {
                HttpURLConnection conn = null;
                File temp = null;
                try {
                    File dir = CacheDirUtil.getVideoCacheDir(context);
                    String name = FileNameUtil.fromUrl(url);
                    // createTempFile inserts a generated part between name and the ".download"
                    // suffix, so two downloads of the same URL never write into one temp file.
                    temp = File.createTempFile(name, ".download", dir);
                    File file = new File(dir, name + ".mp4");
                    conn = (HttpURLConnection) new URL(url).openConnection();
                    // Any status other than 200 fails, for example 206 or 404; the empty temp file
                    // is then deleted in finally.
                    if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                        callback.onFailed("HTTP " + conn.getResponseCode());
                        return;
                    }
                    // Both streams close before the rename, so the data is flushed when the file
                    // appears under its final name.
                    try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(temp)) {
                        byte[] buffer = new byte[8192];
                        int n;
                        while ((n = in.read(buffer)) != -1) {
                            out.write(buffer, 0, n);
                        }
                    }
                    // renameTo reports failure by its return value, not by an exception, so it is
                    // checked here.
                    if (!temp.renameTo(file)) {
                        callback.onFailed("rename failed");
                        return;
                    }
                    callback.onSuccess(file);
                } catch (Throwable e) {
                    // Catching Throwable also turns errors and malformed URLs into onFailed with
                    // the exception's toString; an exception thrown by onSuccess itself also lands
                    // here.
                    callback.onFailed(String.valueOf(e));
                } finally {
                    if (conn != null) {
                        conn.disconnect();
                    }
                    // Left only by a failed download.
                    if (temp != null) {
                        // After a successful rename the temp path no longer exists, so delete does
                        // nothing; its result is ignored.
                        temp.delete();
                    }
                }
            }
        });
        return true;
    }
}
