/*
 * Thin wrappers over android.util.Log, one per level. String.valueOf turns a null tag or message
 * into "null" before it reaches Log.
 */
package com.ap.android.trunk.sdk.core.utils;

import android.util.Log;

/**
 * SDK 日志输出
 */
public final class Logger {
    public static void info(String tag, String msg) {
        Log.i(String.valueOf(tag), String.valueOf(msg));
    }

    public static void debug(String tag, String msg) {
        Log.d(String.valueOf(tag), String.valueOf(msg));
    }

    public static void error(String tag, String msg) {
        Log.e(String.valueOf(tag), String.valueOf(msg));
    }

    public static void warn(String tag, String msg) {
        Log.w(String.valueOf(tag), String.valueOf(msg));
    }

    public static void verbose(String tag, String msg) {
        Log.v(String.valueOf(tag), String.valueOf(msg));
    }

    public static void debugFormat(String tag, String format, Object... args) {
        // A null format logs "null"; a format that doesn't fit its arguments throws from
        // String.format.
        debug(tag, format == null ? null : String.format(format, args));
    }

    public static String getStackTraceString(Throwable e) {
        return Log.getStackTraceString(e);
    }

    /**
     * Only logs at info level, as sLog does below; nothing is written to storage here.
     */
    public static void saveLogToLocal(String tag, String msg) {
        info(tag, msg);
    }

    public static void sLog(String tag, String msg) {
        info(tag, msg);
    }

    public static boolean isDebugEnabled() {
        return LogUtils.isDebug();
    }
}
