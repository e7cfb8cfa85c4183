/*
 * Debug logging switched by the static flag a: the source's string form becomes the tag and the
 * formatted text is sent to Log.d.
 */
package com.ap.android.trunk.sdk.downloader.util;

import android.util.Log;

/**
 * 下载组件的日志：a 为 true 时输出
 */
public final class d {
    public static boolean a;

    public static void c(Object source, String format, Object... args) {
        if (a) {
            Log.d(String.valueOf(source), String.valueOf(FileDownloadUtils.formatString(format, args)));
        }
    }
}
