/*
 * Finds the video for a VAST InLine ad on the SDK executor and delivers it through VideoCallback.
 * The background task walks creatives, then linear, then media files, and stops at the first media
 * file whose type starts with "video" and whose URL is non-empty. It reuses a cached file when one
 * matches; otherwise it either hands the URL to playOnline or marks it for download, and in both
 * cases calls fetchVideo. ResourceMetrics receives load start, success and failure records for
 * each asset. fetchVideo and notifyError read the fields that the constructor's task assigns, so
 * they depend on that task having run first.
 */
package com.alsatro.sdk.adload;

import android.content.Context;
import android.text.TextUtils;

import com.alsatro.sdk.ads.bean.VAST;
import com.alsatro.sdk.common.core.PlatformSdk;
import com.alsatro.sdk.common.error.AdError;
import com.alsatro.sdk.common.error.BxErrorCode;
import com.alsatro.sdk.download.DownloadCallback;
import com.alsatro.sdk.download.FileDownloader;
import com.alsatro.sdk.metrics.ResourceMetrics;
import com.alsatro.sdk.tracking.ThirdPartyTracker;
import com.alsatro.sdk.util.CacheDirUtil;
import com.alsatro.sdk.util.FileNameUtil;
import com.alsatro.sdk.util.Logger2;

import java.io.File;
import java.util.List;

public class VideoResourceLoader {

    /**
     * These fields are assigned inside the background task rather than in the constructor body, so
     * they stay null until the task starts.
     */
    public Context context;
    public VideoCallback callback;
    public ResourceMetrics listener;

    /**
     * onVideoCached reports a local cache hit. onVideoDownloaded receives, as its boolean, the
     * shouldPlay flag that was passed to fetchVideo. playOnline hands over the URL to stream.
     */
    public interface VideoCallback {
        void onVideoCached(File file);

        void onVideoDownloaded(File file, boolean isFailed);

        void onError(String errorMessage);

        void playOnline(String url);
    }

    /**
     * Returns at once and does all work on the executor; if submitting the task itself throws, the
     * error goes straight to callback.onError.
     */
    public VideoResourceLoader(final Context context, final VAST.Ad.InLine inLine, final String tag,
                               final VideoCallback callback, final ResourceMetrics listener) {
        try {
            PlatformSdk.getExecutor().submit(new Runnable() {
                @Override
                public void run() {
                    try {
                        Logger2.info(tag + "开始渲染");
                        // The fields must be set before any fetchVideo or notifyError call,
                        // because both read them.
                        VideoResourceLoader.this.context = context;
                        VideoResourceLoader.this.callback = callback;
                        VideoResourceLoader.this.listener = listener;
                        VAST.Ad.InLine.Creatives creatives = inLine.getCreatives();
                        // A missing creatives node and an empty creative list both end the load
                        // with the same error as finding no video URL.
                        if (creatives == null) {
                            notifyError(AdError.create(BxErrorCode.AD_LOAD_FAILED, "视频链接为空"), tag);
                            return;
                        }
                        List<VAST.Ad.InLine.Creatives.Creative> createList = creatives.getCreativeList();
                        if (createList == null || createList.size() <= 0) {
                            notifyError(AdError.create(BxErrorCode.AD_LOAD_FAILED, "视频链接为空"), tag);
                            return;
                        }
                        // Stays false when online play is supported, so the download that follows
                        // is a background prefetch whose failures are only recorded in metrics; it
                        // becomes true when the download is needed for playback.
                        boolean shouldDownload = false;
                        // Only the first usable video media file is handled, because every branch
                        // below that reaches it returns.
                        for (int i = 0; i < createList.size(); i++) {
                            VAST.Ad.InLine.Creatives.Creative.Linear linear = createList.get(i).getLinear();
                            if (linear == null) {
                                continue;
                            }
                            VAST.Ad.InLine.Creatives.Creative.Linear.MediaFiles mediaFiles = linear.getMediaFiles();
                            if (mediaFiles == null) {
                                continue;
                            }
                            List<VAST.Ad.InLine.Creatives.Creative.Linear.MediaFiles.MediaFile> json_array = mediaFiles.getMediaFileList();
                            if (json_array == null || json_array.size() <= 0) {
                                continue;
                            }
                            for (int j = 0; j < json_array.size(); j++) {
                                VAST.Ad.InLine.Creatives.Creative.Linear.MediaFiles.MediaFile jsonObj = json_array.get(j);
                                if (jsonObj == null) {
                                    continue;
                                }
                                String type = jsonObj.getType();
                                // Only MIME-style types beginning with "video", such as
                                // "video/mp4", are considered.
                                if (type.startsWith("video")) {
                                    String videoUrl = jsonObj.getVideoUrl();
                                    if (!TextUtils.isEmpty(videoUrl)) {
                                        try {
                                            String fileName = FileNameUtil.fromUrl(videoUrl);
                                            if (!TextUtils.isEmpty(fileName)) {
                                                File dir = CacheDirUtil.getVideoCacheDir(context);
                                                if (dir != null && dir.exists() && dir.isDirectory()) {
                                                    File[] files = dir.listFiles();
                                                    if (files != null && files.length > 0) {
                                                        for (File file : files) {
                                                            if (file != null && file.exists()) {
                                                                String name = file.getName();
                                                                // Names ending in ".download" are skipped. Any other
                                                                // file whose name begins with the name derived from
                                                                // the URL counts as cached.
                                                                if (!TextUtils.isEmpty(name) && !name.endsWith(".download")) {
                                                                    if (name.startsWith(fileName)) {
                                                                        Logger2.debug(tag + "视频文件存在,不需要重新下载 : " + file.getAbsolutePath());
                                                                        // 本地命中也算一次素材加载成功
                                                                        if (listener != null) {
                                                                            listener.onLoadStart("video", videoUrl, true);
                                                                            listener.onLoadSuccess("video", videoUrl, true);
                                                                        }
                                                                        if (callback != null) {
                                                                            callback.onVideoCached(file);
                                                                        }
                                                                        return;
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                            // When online play is supported, playOnline is called
                                            // and the file is still downloaded afterwards with
                                            // shouldDownload false.
                                            if (callback != null && ThirdPartyTracker.supportsOnlinePlay(videoUrl, tag)) {
                                                Logger2.debug(tag + "支持在线播放");
                                                callback.playOnline(videoUrl);
                                            } else {
                                                shouldDownload = true;
                                            }
                                        } catch (Throwable e) {
                                            // If the cache lookup fails, the loader falls back to
                                            // a download whose failures are reported to the
                                            // callback.
                                            Logger2.error("查找本地激励视频文件时出现异常 : " + e);
                                            fetchVideo(videoUrl, true, tag);
                                            return;
                                        }
                                        // If fetchVideo throws, it is called once more with the
                                        // same arguments.
                                        try {
                                            fetchVideo(videoUrl, shouldDownload, tag);
                                        } catch (Throwable e) {
                                            Logger2.error("查找本地激励视频文件时出现异常 : " + e);
                                            fetchVideo(videoUrl, shouldDownload, tag);
                                        }
                                        return;
                                    }
                                }
                            }
                        }
                        // Reached only when no media file gave a video URL.
                        notifyError(AdError.create(BxErrorCode.AD_LOAD_FAILED, "视频链接为空"), tag);
                    } catch (Throwable e) {
                        // Any unexpected exception in the task becomes a load-failed error that
                        // carries the cause.
                        notifyError(AdError.create(BxErrorCode.AD_LOAD_FAILED, "视频处理异常: " + e).withCause(e), tag);
                    }
                }
            });
        } catch (Throwable e) {
            if (callback != null) {
                callback.onError("视频资源处理异常: " + e);
            }
        }
    }

    /**
     * Starts a download through FileDownloader. Every failure is recorded in metrics with a local
     * code: -1 for a missing file, -2 for an error while handling success, -3 for a downloader
     * failure and -4 for an error while starting. shouldPlay decides whether failures also reach
     * callback.onError.
     */
    public final void fetchVideo(final String url, final boolean shouldPlay, final String tag) {
        try {
            boolean isDownloading = FileDownloader.download(context, url, new DownloadCallback() {
                @Override
                public void onSuccess(File file) {
                    try {
                        // A null or nonexistent file is treated as a failed download, even though
                        // the downloader reported success.
                        if (file != null && file.exists()) {
                            Logger2.debug(tag + "视频下载成功 : " + file.getAbsolutePath());
                            // 素材加载成功（来自网络下载）
                            if (listener != null) {
                                listener.onLoadSuccess("video", url, false);
                            }
                            if (callback != null) {
                                callback.onVideoDownloaded(file, shouldPlay);
                            }
                        } else {
                            Logger2.error(tag + "视频文件下载失败");
                            // 文件不存在，视为下载失败
                            if (listener != null) {
                                AdError error = AdError.create(
                                        -1,
                                        "下载的视频资源为空"
                                );
                                listener.onLoadFailed("video", url, error);
                            }
                            if (shouldPlay) {
                                notifyError(AdError.create(BxErrorCode.AD_LOAD_FAILED, "下载的视频资源为空"), tag);
                            }
                        }
                    } catch (Throwable e) {
                        if (listener != null) {
                            AdError error = AdError.create(
                                    -2,
                                    "视频下载完成后处理异常: " + e.getMessage()
                            ).withCause(e);
                            listener.onLoadFailed("video", url, error);
                        }
                        if (shouldPlay) {
                            notifyError(AdError.create(BxErrorCode.AD_LOAD_FAILED, "视频下载完成后处理异常: " + e).withCause(e), tag);
                        }
                    }
                }

                @Override
                public void onFailed(String errorMessage) {
                    // The downloader's message is carried into both the metrics error and the
                    // callback error.
                    if (listener != null) {
                        AdError error = AdError.create(
                                -3,
                                "视频下载失败: " + errorMessage
                        );
                        listener.onLoadFailed("video", url, error);
                    }
                    if (shouldPlay) {
                        notifyError(AdError.create(BxErrorCode.AD_LOAD_FAILED, "视频下载失败 :" + errorMessage), tag);
                    }
                }
            });
            // Start is recorded only when download returns true; a false result records no start.
            if (isDownloading && listener != null) {
                // 已发起下载，记录素材开始加载
                listener.onLoadStart("video", url, false);
            }
        } catch (Throwable e) {
            // 发起下载时出现异常
            if (listener != null) {
                AdError error = AdError.create(
                        -4,
                        "视频下载异常: " + e.getMessage()
                ).withCause(e);
                listener.onLoadFailed("video", url, error);
            }
            if (shouldPlay) {
                notifyError(AdError.create(BxErrorCode.AD_LOAD_FAILED, "视频下载异常: " + e).withCause(e), tag);
            }
        }
    }

    /**
     * Only the error message is forwarded, so the code and the cause are dropped. Without a
     * callback, the failure is only logged.
     */
    public final void notifyError(AdError errInfo, final String tag) {
        if (callback != null) {
            callback.onError(errInfo.getErrorMessage());
        } else {
            Logger2.error(tag + "视频下载失败,无法回调,callback为空");
        }
    }
}
