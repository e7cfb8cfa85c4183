/*
 * Each public loader only supplies a Callable that produces a Bitmap. load runs it on
 * PlatformSdk's executor, then posts the result to the main handler, which sets the view and calls
 * onSuccess or onFailed. A Throwable from the source and a null bitmap both end in onFailed, so
 * callers see a single failure path.
 */
package com.alsatro.sdk.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

import com.alsatro.sdk.common.core.PlatformSdk;
import com.alsatro.sdk.net.http.HttpClient;
import com.bumptech.glide.Glide;

import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.concurrent.Callable;

/**
 * Loads an image, or a video's first frame, into an ImageView off the main thread; the view and
 * the callback are updated on the main thread.
 */
public final class ImageLoader {

    /**
     * The return values are not read.
     */
    public interface ImageLoadCallback {
        boolean onSuccess();

        boolean onFailed(String error);
    }

    public static void loadImage(Context context, String url, ImageView view, ImageLoadCallback callback) {
        load(view, callback, () -> {
            // Only a connect timeout is set, and an error status surfaces as an exception from
            // getInputStream.
            HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(HttpClient.TIMEOUT_MS);
            try (InputStream in = conn.getInputStream()) {
                // decodeStream returns null for data it can't decode, and load reports that as a
                // failure.
                return BitmapFactory.decodeStream(in);
            } finally {
                conn.disconnect();
            }
        });
    }

    public static void loadLocalVideoFrame(Context context, File file, ImageView view, ImageLoadCallback callback) {
        load(view, callback, () -> {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                retriever.setDataSource(file.getAbsolutePath());
                // Takes the frame at or near time 0; the retriever is released in finally even
                // when setDataSource throws.
                return retriever.getFrameAtTime(0);
            } finally {
                retriever.release();
            }
        });
    }

    public static void loadRemoteVideoFrame(Context context, String url, ImageView view, ImageLoadCallback callback) {
        load(view, callback, () -> {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                // The retriever fetches the remote file itself, with no extra headers, on the
                // executor thread.
                retriever.setDataSource(url, new HashMap<>());
                return retriever.getFrameAtTime(0);
            } finally {
                retriever.release();
            }
        });
    }

    /**
     * Fetches an image into Glide's cache ahead of its display.
     */
    public static void preload(Context context, String url) {
        // Only warms Glide's cache; the loaders here decode directly and don't read it.
        Glide.with(context).load(url).preload();
    }

    /**
     * Spins the loading image until the view is hidden or given another animation.
     */
    public static void showLoading(Context context, ImageView view) {
        if (view == null) {
            return;
        }
        // Pivots at the view's centre and makes one turn per second at constant speed, repeated
        // forever.
        RotateAnimation rotate = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(1000);
        rotate.setRepeatCount(Animation.INFINITE);
        rotate.setInterpolator(new LinearInterpolator());
        view.startAnimation(rotate);
    }

    public static void load(ImageView view, ImageLoadCallback callback, Callable<Bitmap> source) {
        PlatformSdk.getExecutor().submit(() -> {
            Bitmap bitmap = null;
            // The reason reported when the source returns null without throwing.
            String error = "图片为空";
            try {
                bitmap = source.call();
            } catch (Throwable e) {
                error = String.valueOf(e);
            }
            final Bitmap result = bitmap;
            final String reason = error;
            PlatformSdk.MainHandlerProvider.getMainHandler().post(() -> {
                // A null view counts as a failure even when a bitmap was loaded.
                if (result != null && view != null) {
                    view.setImageBitmap(result);
                    if (callback != null) {
                        callback.onSuccess();
                    }
                } else if (callback != null) {
                    callback.onFailed(reason);
                }
            });
        });
    }
}
