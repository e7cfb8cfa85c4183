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
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Downloads a video into the video cache dir, named after its URL; the file is written under a
 * ".download" name and renamed when complete. The callback runs on the SDK executor.
 */
public final class FileDownloader {

    public static final Set<String> DOWNLOADING = ConcurrentHashMap.newKeySet();

    /**
     * @return false when the same URL is already downloading (no callback then)
     */
    public static boolean download(Context context, String url, DownloadCallback callback) {
        if (!DOWNLOADING.add(url)) {
            return false;
        }
        PlatformSdk.getExecutor().submit(new Runnable() {
            @Override
            public void run() {
                HttpURLConnection conn = null;
                try {
                    File dir = CacheDirUtil.getVideoCacheDir(context);
                    String name = FileNameUtil.fromUrl(url);
                    File temp = new File(dir, name + ".download");
                    File file = new File(dir, name + ".mp4");
                    conn = (HttpURLConnection) new URL(url).openConnection();
                    if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                        callback.onFailed("HTTP " + conn.getResponseCode());
                        return;
                    }
                    try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(temp)) {
                        byte[] buffer = new byte[8192];
                        int n;
                        while ((n = in.read(buffer)) != -1) {
                            out.write(buffer, 0, n);
                        }
                    }
                    if (!temp.renameTo(file)) {
                        callback.onFailed("rename failed");
                        return;
                    }
                    callback.onSuccess(file);
                } catch (Throwable e) {
                    callback.onFailed(String.valueOf(e));
                } finally {
                    DOWNLOADING.remove(url);
                    if (conn != null) {
                        conn.disconnect();
                    }
                }
            }
        });
        return true;
    }
}
